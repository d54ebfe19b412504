/*
 * Gives typed access to the views of the exercise_activity_well_done layout. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up ten required child views by id and
 * passes them, with the root, to the private constructor. Every public field is final and set only
 * there, so a returned instance holds all ten views. A caller either inflates a fresh tree or
 * calls bind on a tree already inflated from this layout, whose root must be a ConstraintLayout
 * because bind casts it.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.miratec.landador.widgets.BmLottieAnimView;

public final class ExerciseActivityWellDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivWellDoneClose;

  @NonNull
  public final BmLottieAnimView lavWellDone;

  @NonNull
  public final ConstraintLayout llTips;

  @NonNull
  public final Toolbar toolbarWellDone;

  @NonNull
  public final TextView tvExerciseDuration;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWellDoneDesc;

  @NonNull
  public final TextView tvWellDoneTitle;

  @NonNull
  public final TextView tvWriteDiary;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ExerciseActivityWellDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTips, @NonNull ImageView ivWellDoneClose,
      @NonNull BmLottieAnimView lavWellDone, @NonNull ConstraintLayout llTips,
      @NonNull Toolbar toolbarWellDone, @NonNull TextView tvExerciseDuration,
      @NonNull TextView tvTips, @NonNull TextView tvWellDoneDesc, @NonNull TextView tvWellDoneTitle,
      @NonNull TextView tvWriteDiary) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.ivWellDoneClose = ivWellDoneClose;
    this.lavWellDone = lavWellDone;
    this.llTips = llTips;
    this.toolbarWellDone = toolbarWellDone;
    this.tvExerciseDuration = tvExerciseDuration;
    this.tvTips = tvTips;
    this.tvWellDoneDesc = tvWellDoneDesc;
    this.tvWellDoneTitle = tvWellDoneTitle;
    this.tvWriteDiary = tvWriteDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityWellDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityWellDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout params are
    // built from the XML, and attaching is done separately below. Because inflate then returns the
    // layout's own root rather than the parent, bind receives the right view. When attachToParent
    // is true, the parent must not be null, since it is dereferenced directly.
    View root = inflater.inflate(R.layout.exercise_activity_well_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root has
    // already been placed in the parent.
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityWellDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block stands in for ten nested ifs. Any null lookup breaks out to the throw below,
    // with id still holding the id that failed; full success returns from inside the block. The
    // order is fixed, so if both iv_tips and tv_write_diary are missing, only iv_tips is named.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_well_done_close;
      ImageView ivWellDoneClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWellDoneClose == null) {
        break missingId;
      }

      id = R.id.lav_well_done;
      // The lookup is generic and casts to the declared type, so a view with this id but of
      // another class fails with ClassCastException, not with the missing-view message.
      BmLottieAnimView lavWellDone = ViewBindings.findChildViewById(rootView, id);
      if (lavWellDone == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      ConstraintLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.toolbar_well_done;
      Toolbar toolbarWellDone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWellDone == null) {
        break missingId;
      }

      id = R.id.tv_exercise_duration;
      TextView tvExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDuration == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_well_done_desc;
      TextView tvWellDoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWellDoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_well_done_title;
      TextView tvWellDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWellDoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_write_diary;
      TextView tvWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteDiary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // ten children were found.
      return new ExerciseActivityWellDoneBinding((ConstraintLayout) rootView, ivTips,
          ivWellDoneClose, lavWellDone, llTips, toolbarWellDone, tvExerciseDuration, tvTips,
          tvWellDoneDesc, tvWellDoneTitle, tvWriteDiary);
    }
    // getResourceName turns the numeric id into its package:id/entry name, for example one ending
    // in id/tv_tips, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
