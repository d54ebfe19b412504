/*
 * Binds the layout_problem_discreetly layout: a RelativeLayout root holding five TextViews. The
 * inflate overloads create the tree, optionally add it to a parent, and pass it to bind. bind
 * resolves the five ids in a fixed order, stops at the first that is absent, and reports it
 * through getResourceName in a NullPointerException. Only a complete set reaches the constructor.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class LayoutProblemDiscreetlyBinding implements ViewBinding {
  /**
   * The constructor takes it already cast, so a binding can exist only for a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProblemContinue;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvWantDiscreetlyNo;

  @NonNull
  public final TextView tvWantDiscreetlyYes;

  private LayoutProblemDiscreetlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProblemContinue, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvWantDiscreetlyNo, @NonNull TextView tvWantDiscreetlyYes) {
    this.rootView = rootView;
    this.tvProblemContinue = tvProblemContinue;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvWantDiscreetlyNo = tvWantDiscreetlyNo;
    this.tvWantDiscreetlyYes = tvWantDiscreetlyYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProblemDiscreetlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProblemDiscreetlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done by addView below only on request;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_problem_discreetly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProblemDiscreetlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With tv_tips1 present but tv_tips2 absent, the third lookup breaks out, id holds tv_tips2,
    // and the two later ids are never checked.
    missingId: {
      id = R.id.tv_problem_continue;
      TextView tvProblemContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemContinue == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_want_discreetly_no;
      TextView tvWantDiscreetlyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWantDiscreetlyNo == null) {
        break missingId;
      }

      id = R.id.tv_want_discreetly_yes;
      TextView tvWantDiscreetlyYes = ViewBindings.findChildViewById(rootView, id);
      if (tvWantDiscreetlyYes == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after all five views were found.
      return new LayoutProblemDiscreetlyBinding((RelativeLayout) rootView, tvProblemContinue,
          tvTips1, tvTips2, tvWantDiscreetlyNo, tvWantDiscreetlyYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
