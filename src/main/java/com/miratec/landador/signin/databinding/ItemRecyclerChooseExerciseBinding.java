/*
 * Binds the item_recycler_choose_exercise layout: a ConstraintLayout root plus an ImageView and a
 * TextView found inside it. inflate builds the tree and passes it to bind, which resolves the two
 * children by id and fails with a NullPointerException naming the first one missing.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class ItemRecyclerChooseExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself instead of looking it up, so it
   * needs no id check.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivExercise;

  @NonNull
  public final TextView tvExerciseProblem;

  private ItemRecyclerChooseExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivExercise,
      @NonNull TextView tvExerciseProblem) {
    this.rootView = rootView;
    this.content = content;
    this.ivExercise = ivExercise;
    this.tvExerciseProblem = tvExerciseProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerChooseExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerChooseExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent but not attached, so layout params match the parent while
    // any attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_recycler_choose_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerChooseExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing view can be reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_exercise;
      ImageView ivExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivExercise == null) {
        break missingId;
      }

      id = R.id.tv_exercise_problem;
      TextView tvExerciseProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseProblem == null) {
        break missingId;
      }

      return new ItemRecyclerChooseExerciseBinding((ConstraintLayout) rootView, content,
          ivExercise, tvExerciseProblem);
    }
    // Reached only through a break, with id naming either iv_exercise or tv_exercise_problem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
