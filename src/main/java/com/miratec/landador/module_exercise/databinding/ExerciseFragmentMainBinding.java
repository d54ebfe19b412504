/*
 * Gives typed access to nineteen required views of the exercise_fragment_main layout under a
 * ConstraintLayout root, among them a DailyGoalView, an ImageView, a Guideline and twelve
 * TextViews. inflate builds the tree and passes it to bind, which looks up each ID in the order
 * the fields are declared and stops at the first gap. The private constructor is reached only when
 * every lookup succeeded, so callers can use any field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.miratec.landador.module_exercise.view.DailyGoalView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public final class ExerciseFragmentMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DailyGoalView goalview;

  @NonNull
  public final View goalviewCenter;

  @NonNull
  public final ImageView ivBluetoothState;

  @NonNull
  public final LinearLayout layoutStreaksTitle;

  @NonNull
  public final BLConstraintLayout layoutWorkout;

  @NonNull
  public final BLView topBg;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvCourseLevel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOneSessionCount;

  @NonNull
  public final TextView tvOneSessionDay;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSlogonSubtitle;

  @NonNull
  public final TextView tvThreeSessionCount;

  @NonNull
  public final TextView tvThreeSessionDay;

  @NonNull
  public final TextView tvTrainDays;

  @NonNull
  public final TextView tvTwoSessionCount;

  @NonNull
  public final TextView tvTwoSessionDay;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameter order follows the field order and the argument order in bind. A new view needs a
   * field, a parameter here and a lookup block in bind, kept in the same position in all three.
   * Because twelve parameters are TextView, swapping two would still compile and wire the wrong
   * views.
   */
  private ExerciseFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailyGoalView goalview, @NonNull View goalviewCenter,
      @NonNull ImageView ivBluetoothState, @NonNull LinearLayout layoutStreaksTitle,
      @NonNull BLConstraintLayout layoutWorkout, @NonNull BLView topBg, @NonNull Guideline topGuide,
      @NonNull TextView tvCourseLevel, @NonNull TextView tvDate, @NonNull TextView tvOneSessionCount,
      @NonNull TextView tvOneSessionDay, @NonNull TextView tvSlogan,
      @NonNull TextView tvSlogonSubtitle, @NonNull TextView tvThreeSessionCount,
      @NonNull TextView tvThreeSessionDay, @NonNull TextView tvTrainDays,
      @NonNull TextView tvTwoSessionCount, @NonNull TextView tvTwoSessionDay,
      @NonNull TextView tvWelcome) {
    // Each field is final and set once here, so the references stay fixed to this one tree; a
    // re-inflated layout needs a new holder.
    this.rootView = rootView;
    this.goalview = goalview;
    this.goalviewCenter = goalviewCenter;
    this.ivBluetoothState = ivBluetoothState;
    this.layoutStreaksTitle = layoutStreaksTitle;
    this.layoutWorkout = layoutWorkout;
    this.topBg = topBg;
    this.topGuide = topGuide;
    this.tvCourseLevel = tvCourseLevel;
    this.tvDate = tvDate;
    this.tvOneSessionCount = tvOneSessionCount;
    this.tvOneSessionDay = tvOneSessionDay;
    this.tvSlogan = tvSlogan;
    this.tvSlogonSubtitle = tvSlogonSubtitle;
    this.tvThreeSessionCount = tvThreeSessionCount;
    this.tvThreeSessionDay = tvThreeSessionDay;
    this.tvTrainDays = tvTrainDays;
    this.tvTwoSessionCount = tvTwoSessionCount;
    this.tvTwoSessionDay = tvTwoSessionDay;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so the holder's root and the view passed to bind are
    // identical.
    return rootView;
  }

  @NonNull
  public static ExerciseFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root rather than the parent. The optional
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exercise_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseFragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // For example, with tv_date absent, the eight views before it are found, tv_date breaks out,
      // and tv_one_session_count onward are never searched.
      id = R.id.goalview;
      // findChildViewById is generic, so the result is cast to DailyGoalView at this assignment. A
      // view of another class under goalview throws ClassCastException instead of the missing-view
      // error.
      DailyGoalView goalview = ViewBindings.findChildViewById(rootView, id);
      if (goalview == null) {
        break missingId;
      }

      // Typed as plain View, so this check only proves the ID exists under the root, not what kind
      // of view carries it.
      id = R.id.goalview_center;
      View goalviewCenter = ViewBindings.findChildViewById(rootView, id);
      if (goalviewCenter == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_state;
      ImageView ivBluetoothState = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothState == null) {
        break missingId;
      }

      id = R.id.layout_streaks_title;
      LinearLayout layoutStreaksTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreaksTitle == null) {
        break missingId;
      }

      id = R.id.layout_workout;
      BLConstraintLayout layoutWorkout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      BLView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tv_course_level;
      TextView tvCourseLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLevel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_one_session_count;
      TextView tvOneSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSessionCount == null) {
        break missingId;
      }

      id = R.id.tv_one_session_day;
      TextView tvOneSessionDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSessionDay == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_slogon_subtitle;
      TextView tvSlogonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogonSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_three_session_count;
      TextView tvThreeSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSessionCount == null) {
        break missingId;
      }

      id = R.id.tv_three_session_day;
      TextView tvThreeSessionDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSessionDay == null) {
        break missingId;
      }

      id = R.id.tv_train_days;
      TextView tvTrainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDays == null) {
        break missingId;
      }

      id = R.id.tv_two_session_count;
      TextView tvTwoSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSessionCount == null) {
        break missingId;
      }

      id = R.id.tv_two_session_day;
      TextView tvTwoSessionDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSessionDay == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nineteen lookups pass, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ExerciseFragmentMainBinding((ConstraintLayout) rootView, goalview, goalviewCenter,
          ivBluetoothState, layoutStreaksTitle, layoutWorkout, topBg, topGuide, tvCourseLevel,
          tvDate, tvOneSessionCount, tvOneSessionDay, tvSlogan, tvSlogonSubtitle,
          tvThreeSessionCount, tvThreeSessionDay, tvTrainDays, tvTwoSessionCount, tvTwoSessionDay,
          tvWelcome);
    }
    // Only reachable through a break. id is then the last ID assigned, and getResourceName expands
    // it to a full name such as <package>:id/tv_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
