/*
 * Wraps the exercise_activity_connect_interrupt layout, whose root must be a BLLinearLayout, with
 * typed fields for its three required children connect, later and tv_content. inflate produces the
 * root, and bind looks the children up in that order. The first one not found aborts with a
 * NullPointerException naming its id; otherwise the private constructor stores all four views.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ExerciseActivityConnectInterruptBinding implements ViewBinding {
  /**
   * Typed as BLLinearLayout, and getRoot returns that type, so the cast in bind requires the
   * inflated root to be one.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView connect;

  @NonNull
  public final BLTextView later;

  @NonNull
  public final TextView tvContent;

  private ExerciseActivityConnectInterruptBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView connect, @NonNull BLTextView later, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.connect = connect;
    this.later = later;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityConnectInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityConnectInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's top view that bind casts; any attaching
    // happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_activity_connect_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityConnectInterruptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If connect and later resolve but tv_content does not, id ends as R.id.tv_content and that
    // name is reported.
    missingId: {
      id = R.id.connect;
      BLTextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.later;
      BLTextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ExerciseActivityConnectInterruptBinding((BLLinearLayout) rootView, connect, later,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
