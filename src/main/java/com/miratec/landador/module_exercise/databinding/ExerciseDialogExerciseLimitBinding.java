/*
 * Binds the exercise_dialog_exercise_limit layout to a ConstraintLayout root and four text views
 * whose ids begin with tv_exercise_limit_: content, later, prime and title. inflate builds the
 * tree and hands the root to bind. bind looks the views up in that order and calls the private
 * constructor only once all four are found. A missing view produces an exception naming its id,
 * and a root of another type fails at the cast, so callers never receive a partly filled binding.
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

public final class ExerciseDialogExerciseLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExerciseLimitContent;

  @NonNull
  public final TextView tvExerciseLimitLater;

  @NonNull
  public final TextView tvExerciseLimitPrime;

  @NonNull
  public final TextView tvExerciseLimitTitle;

  private ExerciseDialogExerciseLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExerciseLimitContent, @NonNull TextView tvExerciseLimitLater,
      @NonNull TextView tvExerciseLimitPrime, @NonNull TextView tvExerciseLimitTitle) {
    this.rootView = rootView;
    this.tvExerciseLimitContent = tvExerciseLimitContent;
    this.tvExerciseLimitLater = tvExerciseLimitLater;
    this.tvExerciseLimitPrime = tvExerciseLimitPrime;
    this.tvExerciseLimitTitle = tvExerciseLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDialogExerciseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogExerciseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind expects. Adding to
    // the parent is done by addView instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_dialog_exercise_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogExerciseLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so when a break lands on the throw it holds the id that
    // failed. For example, if tv_exercise_limit_prime is missing, content and later are found
    // first and the message names tv_exercise_limit_prime.
    missingId: {
      id = R.id.tv_exercise_limit_content;
      TextView tvExerciseLimitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseLimitContent == null) {
        break missingId;
      }

      id = R.id.tv_exercise_limit_later;
      TextView tvExerciseLimitLater = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseLimitLater == null) {
        break missingId;
      }

      id = R.id.tv_exercise_limit_prime;
      TextView tvExerciseLimitPrime = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseLimitPrime == null) {
        break missingId;
      }

      id = R.id.tv_exercise_limit_title;
      TextView tvExerciseLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseLimitTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for a root of any other type.
      return new ExerciseDialogExerciseLimitBinding((ConstraintLayout) rootView,
          tvExerciseLimitContent, tvExerciseLimitLater, tvExerciseLimitPrime, tvExerciseLimitTitle);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
