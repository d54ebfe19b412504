/*
 * Binds the exercise_dialog_connect_interrupt layout to a LinearLayout root and five children: the
 * image view ivClose and four text views whose ids begin with tv_interrupt_. inflate creates the
 * tree and hands its root to bind. bind looks up each child in a fixed order, and the first one
 * not found ends the call with an exception naming its id. Only a complete set reaches the private
 * constructor, which stores the views in final public fields.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;

public final class ExerciseDialogConnectInterruptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInterruptContent;

  @NonNull
  public final TextView tvInterruptNoDevice;

  @NonNull
  public final TextView tvInterruptReconnect;

  @NonNull
  public final TextView tvInterruptTitle;

  /**
   * Private, so every instance is built by bind after all five lookups have returned non-null
   * views.
   */
  private ExerciseDialogConnectInterruptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvInterruptContent,
      @NonNull TextView tvInterruptNoDevice, @NonNull TextView tvInterruptReconnect,
      @NonNull TextView tvInterruptTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInterruptContent = tvInterruptContent;
    this.tvInterruptNoDevice = tvInterruptNoDevice;
    this.tvInterruptReconnect = tvInterruptReconnect;
    this.tvInterruptTitle = tvInterruptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDialogConnectInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attaching off; the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogConnectInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, so bind gets
    // the right view. The parent only supplies layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.exercise_dialog_connect_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogConnectInterruptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_close, content, no_device, reconnect, title. For example, if
    // tv_interrupt_reconnect and tv_interrupt_title are both missing, only tv_interrupt_reconnect
    // is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_content;
      TextView tvInterruptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptContent == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_no_device;
      TextView tvInterruptNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptNoDevice == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_reconnect;
      TextView tvInterruptReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptReconnect == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_title;
      TextView tvInterruptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all five
      // children were found.
      return new ExerciseDialogConnectInterruptBinding((LinearLayout) rootView, ivClose,
          tvInterruptContent, tvInterruptNoDevice, tvInterruptReconnect, tvInterruptTitle);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
