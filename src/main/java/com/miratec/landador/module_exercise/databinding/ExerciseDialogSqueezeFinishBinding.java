/*
 * Binds the exercise_dialog_squeeze_finish layout to a holder with a ConstraintLayout root, a
 * SqueezeLineChatView and two TextViews. Either inflate path ends in bind, which finds all three
 * children by ID in field order and only then builds the instance. Because the fields are final
 * and set once, getRoot and every public field stay non-null for the holder's life.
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
import com.miratec.landador.module_exercise.view.SqueezeLineChatView;

public final class ExerciseDialogSqueezeFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SqueezeLineChatView aaChartView;

  @NonNull
  public final TextView tvSqueezeFinishOk;

  @NonNull
  public final TextView tvSqueezeWaveTitle;

  private ExerciseDialogSqueezeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull SqueezeLineChatView aaChartView, @NonNull TextView tvSqueezeFinishOk,
      @NonNull TextView tvSqueezeWaveTitle) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.tvSqueezeFinishOk = tvSqueezeFinishOk;
    this.tvSqueezeWaveTitle = tvSqueezeWaveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDialogSqueezeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from any container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogSqueezeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and the optional addView below does the attaching, so
    // attachToParent must only be true with a non-null parent.
    View root = inflater.inflate(R.layout.exercise_dialog_squeeze_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogSqueezeFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.aa_chart_view;
      SqueezeLineChatView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
        break missingId;
      }

      id = R.id.tv_squeeze_finish_ok;
      TextView tvSqueezeFinishOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSqueezeFinishOk == null) {
        break missingId;
      }

      id = R.id.tv_squeeze_wave_title;
      TextView tvSqueezeWaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSqueezeWaveTitle == null) {
        break missingId;
      }

      return new ExerciseDialogSqueezeFinishBinding((ConstraintLayout) rootView, aaChartView,
          tvSqueezeFinishOk, tvSqueezeWaveTitle);
    }
    // id holds the ID whose lookup broke out. For example, a layout lacking tv_squeeze_wave_title
    // passes the first two checks and fails on the third, and getResourceName turns that ID into
    // the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
