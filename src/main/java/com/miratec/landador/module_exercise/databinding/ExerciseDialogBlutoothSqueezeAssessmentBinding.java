/*
 * Binds the exercise_dialog_blutooth_squeeze_assessment layout to a BLLinearLayout root and four
 * children: a BLTextView tvAssessment, and TextViews tvContent, tvLater and tvTitle. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child by id in that order,
 * stops at the first absent one with an exception naming it, and otherwise calls the private
 * constructor.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ExerciseDialogBlutoothSqueezeAssessmentBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvAssessment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  private ExerciseDialogBlutoothSqueezeAssessmentBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvAssessment, @NonNull TextView tvContent, @NonNull TextView tvLater,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAssessment = tvAssessment;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDialogBlutoothSqueezeAssessmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogBlutoothSqueezeAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root that bind needs. addView does the
    // attaching instead, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.exercise_dialog_blutooth_squeeze_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogBlutoothSqueezeAssessmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw with id set to the view that was missing. For example,
    // with tv_later absent, tv_assessment and tv_content are found and the message names tv_later.
    missingId: {
      id = R.id.tv_assessment;
      // Cast to BLTextView happens at this assignment, so a view with this id of another class
      // throws ClassCastException.
      BLTextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExerciseDialogBlutoothSqueezeAssessmentBinding((BLLinearLayout) rootView,
          tvAssessment, tvContent, tvLater, tvTitle);
    }
    // getResourceName supplies a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
