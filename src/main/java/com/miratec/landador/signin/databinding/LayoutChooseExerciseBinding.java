/*
 * Binds the layout_choose_exercise layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate attaches them to parent
 * and then binds against parent, so getRoot returns the parent itself. bind finds a RecyclerView
 * and two TextViews by id and reports the first missing one by name.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class LayoutChooseExerciseBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvProblemExercise;

  @NonNull
  public final TextView tvChooseExercise;

  @NonNull
  public final TextView tvProblemContinue;

  private LayoutChooseExerciseBinding(@NonNull View rootView,
      @NonNull RecyclerView rvProblemExercise, @NonNull TextView tvChooseExercise,
      @NonNull TextView tvProblemContinue) {
    this.rootView = rootView;
    this.rvProblemExercise = rvProblemExercise;
    this.tvChooseExercise = tvChooseExercise;
    this.tvProblemContinue = tvProblemContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check fails early with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent and bind must search parent for them.
    inflater.inflate(R.layout.layout_choose_exercise, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChooseExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_problem_exercise;
      RecyclerView rvProblemExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvProblemExercise == null) {
        break missingId;
      }

      id = R.id.tv_choose_exercise;
      TextView tvChooseExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseExercise == null) {
        break missingId;
      }

      id = R.id.tv_problem_continue;
      TextView tvProblemContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemContinue == null) {
        break missingId;
      }

      return new LayoutChooseExerciseBinding(rootView, rvProblemExercise, tvChooseExercise,
          tvProblemContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
