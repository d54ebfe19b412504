/*
 * Binds the exercise_layout_daily_goal layout, whose root is a BLConstraintLayout, to a
 * ProgressBar and two TextViews. Both inflate overloads end in bind, which resolves task_progress,
 * tv_title_daily_goal and tv_title_daily_progress in that order. It calls the private constructor
 * only when all three exist, so the public fields are never null.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.noober.background.view.BLConstraintLayout;

public final class ExerciseLayoutDailyGoalBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView tvTitleDailyGoal;

  @NonNull
  public final TextView tvTitleDailyProgress;

  private ExerciseLayoutDailyGoalBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ProgressBar taskProgress, @NonNull TextView tvTitleDailyGoal,
      @NonNull TextView tvTitleDailyProgress) {
    this.rootView = rootView;
    this.taskProgress = taskProgress;
    this.tvTitleDailyGoal = tvTitleDailyGoal;
    this.tvTitleDailyProgress = tvTitleDailyProgress;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLayoutDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLayoutDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root itself, which is what bind needs. Any
    // attaching to parent happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.exercise_layout_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLayoutDailyGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.task_progress;
      // The generic lookup casts to ProgressBar at this assignment, so a view of another class
      // under task_progress throws ClassCastException rather than breaking out.
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.tv_title_daily_goal;
      TextView tvTitleDailyGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyGoal == null) {
        break missingId;
      }

      id = R.id.tv_title_daily_progress;
      TextView tvTitleDailyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyProgress == null) {
        break missingId;
      }

      return new ExerciseLayoutDailyGoalBinding((BLConstraintLayout) rootView, taskProgress,
          tvTitleDailyGoal, tvTitleDailyProgress);
    }
    // id names the lookup that failed. For example, a layout missing tv_title_daily_goal fails on
    // the second check, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
