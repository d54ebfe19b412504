/*
 * Binds the exercise_dialog_bluetooth_squeeze_no_data layout to a LinearLayout root with four
 * children: ivClose, a BLTextView tvAssessment, tvContent and tvTitle. inflate creates the tree
 * and hands the root to bind. bind looks up each child in that order and stops at the first
 * missing one with an exception naming it. Only when all four are found does the private
 * constructor store them in final fields.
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
import com.noober.background.view.BLTextView;

public final class ExerciseDialogBluetoothSqueezeNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvAssessment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ExerciseDialogBluetoothSqueezeNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull BLTextView tvAssessment, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAssessment = tvAssessment;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDialogBluetoothSqueezeNoDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; placing getRoot() in a container is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogBluetoothSqueezeNoDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind expects.
    // The parent contributes only layout params. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.exercise_dialog_bluetooth_squeeze_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogBluetoothSqueezeNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of the block skips the return, so the only way past it is a failed lookup. For
    // example, a tree lacking iv_close stops at the first check and is reported as iv_close, even
    // if the other three exist.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_assessment;
      // The generic lookup casts to BLTextView at this assignment, so a view of another class with
      // this id throws ClassCastException.
      BLTextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExerciseDialogBluetoothSqueezeNoDataBinding((LinearLayout) rootView, ivClose,
          tvAssessment, tvContent, tvTitle);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
