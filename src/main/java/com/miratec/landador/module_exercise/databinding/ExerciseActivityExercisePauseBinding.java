/*
 * Exposes typed references to the exercise_activity_exercise_pause layout: its ConstraintLayout
 * root plus eight children looked up by id. inflate builds the tree, and bind resolves the
 * children in a fixed order, from cl_tips to wv_squeeze_animator, throwing a NullPointerException
 * with the name of the first missing id. clSqueezeAssesmentRoot is not looked up at all: bind
 * takes it from the root itself, so it and getRoot refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.miratec.landador.module_exercise.view.ExerciseWaveView;

public final class ExerciseActivityExercisePauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same instance as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clSqueezeAssesmentRoot;

  /**
   * Typed as LinearLayout, so the view with this id must be one, or the typed assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout clTips;

  @NonNull
  public final ImageView ivPausePagePause;

  @NonNull
  public final ImageView ivPausePagePlay;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvComeOn;

  @NonNull
  public final TextView tvSqueezeAssesmenTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as the module's ExerciseWaveView, so the layout must declare that class for this id.
   */
  @NonNull
  public final ExerciseWaveView wvSqueezeAnimator;

  private ExerciseActivityExercisePauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSqueezeAssesmentRoot, @NonNull LinearLayout clTips,
      @NonNull ImageView ivPausePagePause, @NonNull ImageView ivPausePagePlay,
      @NonNull ImageView ivTips, @NonNull TextView tvComeOn,
      @NonNull TextView tvSqueezeAssesmenTitle, @NonNull TextView tvTips,
      @NonNull ExerciseWaveView wvSqueezeAnimator) {
    this.rootView = rootView;
    this.clSqueezeAssesmentRoot = clSqueezeAssesmentRoot;
    this.clTips = clTips;
    this.ivPausePagePause = ivPausePagePause;
    this.ivPausePagePlay = ivPausePagePlay;
    this.ivTips = ivTips;
    this.tvComeOn = tvComeOn;
    this.tvSqueezeAssesmenTitle = tvSqueezeAssesmenTitle;
    this.tvTips = tvTips;
    this.wvSqueezeAnimator = wvSqueezeAnimator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityExercisePauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityExercisePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's top view that bind casts; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_activity_exercise_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityExercisePauseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException at once, before any child is checked. No null check is needed, because
      // rootView is the non-null view passed in.
      ConstraintLayout clSqueezeAssesmentRoot = (ConstraintLayout) rootView;

      // Example: with cl_tips present and iv_pause_page_pause absent, id ends as
      // R.id.iv_pause_page_pause and the remaining six ids are not looked up.
      id = R.id.cl_tips;
      LinearLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_pause_page_pause;
      ImageView ivPausePagePause = ViewBindings.findChildViewById(rootView, id);
      if (ivPausePagePause == null) {
        break missingId;
      }

      id = R.id.iv_pause_page_play;
      ImageView ivPausePagePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPausePagePlay == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_come_on;
      TextView tvComeOn = ViewBindings.findChildViewById(rootView, id);
      if (tvComeOn == null) {
        break missingId;
      }

      id = R.id.tv_squeeze_assesmen_title;
      TextView tvSqueezeAssesmenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSqueezeAssesmenTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wv_squeeze_animator;
      ExerciseWaveView wvSqueezeAnimator = ViewBindings.findChildViewById(rootView, id);
      if (wvSqueezeAnimator == null) {
        break missingId;
      }

      // rootView is passed twice here, once as the root and once as clSqueezeAssesmentRoot.
      return new ExerciseActivityExercisePauseBinding((ConstraintLayout) rootView,
          clSqueezeAssesmentRoot, clTips, ivPausePagePause, ivPausePagePlay, ivTips, tvComeOn,
          tvSqueezeAssesmenTitle, tvTips, wvSqueezeAnimator);
    }
    // Reached only through a break, with id holding the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
