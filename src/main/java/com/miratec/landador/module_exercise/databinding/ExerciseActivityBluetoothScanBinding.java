/*
 * Gives typed access to the three required views of the exercise_activity_bluetooth_scan layout,
 * whose root must be a ConstraintLayout. inflate builds the tree and delegates to bind, which
 * finds bg, bv and tv_title in that order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.miratec.landador.widgets.BmLottieAnimView;

public final class ExerciseActivityBluetoothScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Typed as BmLottieAnimView, so the layout must declare that class for this id, or the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BmLottieAnimView bv;

  @NonNull
  public final TextView tvTitle;

  private ExerciseActivityBluetoothScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull BmLottieAnimView bv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.bv = bv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_activity_bluetooth_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityBluetoothScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bv;
      BmLottieAnimView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a wrong root type shows up only once all
      // children exist.
      return new ExerciseActivityBluetoothScanBinding((ConstraintLayout) rootView, bg, bv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
