/*
 * Maps the exercise_layout_bluetooth_connect layout onto a holder with a ConstraintLayout root and
 * three required children. inflate creates the tree and passes it to bind, which checks three IDs
 * in a fixed order and builds the holder only if all resolve. Otherwise it throws
 * NullPointerException naming the first absent ID.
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

public final class ExerciseLayoutBluetoothConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final BmLottieAnimView bv;

  @NonNull
  public final TextView tvTitle;

  private ExerciseLayoutBluetoothConnectBinding(@NonNull ConstraintLayout rootView,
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
  public static ExerciseLayoutBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLayoutBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_layout_bluetooth_connect, parent, false);
    // Attaching here, not through inflate, keeps root as the inflated view that bind receives;
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLayoutBluetoothConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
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

      // The root cast runs last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once all three children are found.
      return new ExerciseLayoutBluetoothConnectBinding((ConstraintLayout) rootView, bg, bv,
          tvTitle);
    }
    // If only tv_title is absent, the first two lookups pass, id is R.id.tv_title, and the message
    // ends in its full name, such as <package>:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
