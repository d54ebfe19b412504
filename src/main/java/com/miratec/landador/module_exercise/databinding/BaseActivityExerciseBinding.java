/*
 * Binds the views of the base_activity_exercise layout to typed fields, so activity code can reach
 * each one without its own lookups. Both inflate methods build the view tree from the layout,
 * optionally add it to a parent, and always pass it to bind. bind looks up each required child by
 * ID and checks that it exists, and only then calls the private constructor, which stores every
 * reference. A binding therefore never holds a null view, because if any lookup fails, bind throws
 * instead of returning. The fragmentExercise field and the root are the same ConstraintLayout.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.miratec.landador.module_exercise.view.BatteryPowerView;
import com.miratec.landador.module_exercise.view.ExerciseWaveView;

public final class BaseActivityExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clTips;

  /**
   * Not looked up by ID: bind casts rootView into this field, so it is the same object as the
   * root.
   */
  @NonNull
  public final ConstraintLayout fragmentExercise;

  @NonNull
  public final ImageView ivExercisePauseBtn;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llExerciseDevicePower;

  @NonNull
  public final ProgressBar pbPlayingProgress;

  @NonNull
  public final BatteryPowerView pvPower;

  @NonNull
  public final Toolbar toolbarExercise;

  @NonNull
  public final TextView tvDevicePower;

  @NonNull
  public final TextView tvExerciseCourseStep;

  @NonNull
  public final TextView tvExerciseCourseTime;

  @NonNull
  public final TextView tvExerciseLast;

  @NonNull
  public final TextView tvExerciseModel;

  @NonNull
  public final TextView tvExerciseNext;

  /**
   * Holds an ImageView, as tvExerciseVibrate does, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvExerciseSound;

  @NonNull
  public final TextView tvExerciseTitle;

  @NonNull
  public final ImageView tvExerciseVibrate;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ExerciseWaveView wvPressureValue;

  /**
   * Private, so bind is the only path to an instance, and every field it receives has already
   * passed its null check.
   */
  private BaseActivityExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clTips,
      @NonNull ConstraintLayout fragmentExercise, @NonNull ImageView ivExercisePauseBtn,
      @NonNull ImageView ivTips, @NonNull LinearLayout llExerciseDevicePower,
      @NonNull ProgressBar pbPlayingProgress, @NonNull BatteryPowerView pvPower,
      @NonNull Toolbar toolbarExercise, @NonNull TextView tvDevicePower,
      @NonNull TextView tvExerciseCourseStep, @NonNull TextView tvExerciseCourseTime,
      @NonNull TextView tvExerciseLast, @NonNull TextView tvExerciseModel,
      @NonNull TextView tvExerciseNext, @NonNull ImageView tvExerciseSound,
      @NonNull TextView tvExerciseTitle, @NonNull ImageView tvExerciseVibrate,
      @NonNull TextView tvLevelTitle, @NonNull TextView tvTips,
      @NonNull ExerciseWaveView wvPressureValue) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.fragmentExercise = fragmentExercise;
    this.ivExercisePauseBtn = ivExercisePauseBtn;
    this.ivTips = ivTips;
    this.llExerciseDevicePower = llExerciseDevicePower;
    this.pbPlayingProgress = pbPlayingProgress;
    this.pvPower = pvPower;
    this.toolbarExercise = toolbarExercise;
    this.tvDevicePower = tvDevicePower;
    this.tvExerciseCourseStep = tvExerciseCourseStep;
    this.tvExerciseCourseTime = tvExerciseCourseTime;
    this.tvExerciseLast = tvExerciseLast;
    this.tvExerciseModel = tvExerciseModel;
    this.tvExerciseNext = tvExerciseNext;
    this.tvExerciseSound = tvExerciseSound;
    this.tvExerciseTitle = tvExerciseTitle;
    this.tvExerciseVibrate = tvExerciseVibrate;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTips = tvTips;
    this.wvPressureValue = wvPressureValue;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout parameters from a container and
   * is attached to nothing.
   */
  @NonNull
  public static BaseActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static BaseActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout parameters but false for attaching, so the view is added by
    // hand below and bind always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.base_activity_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a ConstraintLayout, or the casts to
   * ConstraintLayout throw ClassCastException.
   */
  @NonNull
  public static BaseActivityExerciseBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with id holding its ID.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss: if both tv_tips and wv_pressure_value
      // are absent, only tv_tips is reported.
      id = R.id.cl_tips;
      // findChildViewById searches below rootView. A view of another class under this ID fails
      // with ClassCastException at this assignment rather than coming back as null.
      LinearLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it, so no missing-view check applies to this
      // field.
      ConstraintLayout fragmentExercise = (ConstraintLayout) rootView;

      id = R.id.iv_exercise_pause_btn;
      ImageView ivExercisePauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivExercisePauseBtn == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_exercise_device_power;
      LinearLayout llExerciseDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDevicePower == null) {
        break missingId;
      }

      id = R.id.pb_playing_progress;
      ProgressBar pbPlayingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayingProgress == null) {
        break missingId;
      }

      id = R.id.pv_power;
      BatteryPowerView pvPower = ViewBindings.findChildViewById(rootView, id);
      if (pvPower == null) {
        break missingId;
      }

      id = R.id.toolbar_exercise;
      Toolbar toolbarExercise = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExercise == null) {
        break missingId;
      }

      id = R.id.tv_device_power;
      TextView tvDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePower == null) {
        break missingId;
      }

      id = R.id.tv_exercise_course_step;
      TextView tvExerciseCourseStep = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCourseStep == null) {
        break missingId;
      }

      id = R.id.tv_exercise_course_time;
      TextView tvExerciseCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_exercise_last;
      TextView tvExerciseLast = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseLast == null) {
        break missingId;
      }

      id = R.id.tv_exercise_model;
      TextView tvExerciseModel = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseModel == null) {
        break missingId;
      }

      id = R.id.tv_exercise_next;
      TextView tvExerciseNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseNext == null) {
        break missingId;
      }

      id = R.id.tv_exercise_sound;
      ImageView tvExerciseSound = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseSound == null) {
        break missingId;
      }

      id = R.id.tv_exercise_title;
      TextView tvExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseTitle == null) {
        break missingId;
      }

      id = R.id.tv_exercise_vibrate;
      ImageView tvExerciseVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseVibrate == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wv_pressure_value;
      ExerciseWaveView wvPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (wvPressureValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast again here for the
      // private root field.
      return new BaseActivityExerciseBinding((ConstraintLayout) rootView, clTips,
          fragmentExercise, ivExercisePauseBtn, ivTips, llExerciseDevicePower, pbPlayingProgress,
          pvPower, toolbarExercise, tvDevicePower, tvExerciseCourseStep, tvExerciseCourseTime,
          tvExerciseLast, tvExerciseModel, tvExerciseNext, tvExerciseSound, tvExerciseTitle,
          tvExerciseVibrate, tvLevelTitle, tvTips, wvPressureValue);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, for example
    // ending in id/tv_tips, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. bind never returns null, so callers either get a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
