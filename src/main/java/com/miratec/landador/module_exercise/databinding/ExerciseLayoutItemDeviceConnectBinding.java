/*
 * Gives typed access to the exercise_layout_item_device_connect layout, a ConstraintLayout root
 * with two required children, one of them an ExerciseWaveView. inflate builds the tree and passes
 * it to bind. bind resolves both children before the private constructor runs and throws
 * NullPointerException naming the first missing ID.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.miratec.landador.module_exercise.view.ExerciseWaveView;

public final class ExerciseLayoutItemDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ExerciseWaveView wvDemo;

  private ExerciseLayoutItemDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull ExerciseWaveView wvDemo) {
    this.rootView = rootView;
    this.iv = iv;
    this.wvDemo = wvDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLayoutItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLayoutItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root for bind; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.exercise_layout_item_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLayoutItemDeviceConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.wv_demo;
      // The cast to ExerciseWaveView happens at this assignment, so a different view class under
      // wv_demo throws ClassCastException, not the missing-view error.
      ExerciseWaveView wvDemo = ViewBindings.findChildViewById(rootView, id);
      if (wvDemo == null) {
        break missingId;
      }

      return new ExerciseLayoutItemDeviceConnectBinding((ConstraintLayout) rootView, iv, wvDemo);
    }
    // With wv_demo absent, the first lookup passes, id is R.id.wv_demo, and the message ends in
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
