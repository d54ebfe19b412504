/*
 * Binds the exercise_common_dialog layout's four text views to final fields. The inflate overloads
 * build the tree and pass its root to bind. bind finds tv_common_no_btn, tv_common_sub,
 * tv_common_title and tv_common_yes_btn in that order, and only then calls the private
 * constructor. A missing view, or a root that is not a ConstraintLayout, ends bind with an
 * exception, so no partly filled binding is returned.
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

public final class ExerciseCommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommonNoBtn;

  @NonNull
  public final TextView tvCommonSub;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCommonYesBtn;

  private ExerciseCommonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommonNoBtn, @NonNull TextView tvCommonSub,
      @NonNull TextView tvCommonTitle, @NonNull TextView tvCommonYesBtn) {
    this.rootView = rootView;
    this.tvCommonNoBtn = tvCommonNoBtn;
    this.tvCommonSub = tvCommonSub;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCommonYesBtn = tvCommonYesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root. Attaching is done separately so that
    // bind receives the layout's root, not the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.exercise_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseCommonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control jumps past the return to the throw, with id naming the
    // view not found. For example, if only tv_common_title is absent, the two earlier lookups
    // succeed and the message names tv_common_title.
    missingId: {
      id = R.id.tv_common_no_btn;
      TextView tvCommonNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNoBtn == null) {
        break missingId;
      }

      id = R.id.tv_common_sub;
      TextView tvCommonSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSub == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_yes_btn;
      TextView tvCommonYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonYesBtn == null) {
        break missingId;
      }

      return new ExerciseCommonDialogBinding((ConstraintLayout) rootView, tvCommonNoBtn,
          tvCommonSub, tvCommonTitle, tvCommonYesBtn);
    }
    // Converts the int id to its resource name, so the message reads as a view name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
