/*
 * Binds the layout_exercise_plan layout: a RelativeLayout root holding one ImageView and five
 * TextViews. The inflate overloads produce the tree and pass it to bind. bind looks the six
 * children up by id in a fixed order, stops at the first absent one and reports it by resource
 * name. When all six are present it casts the root and builds the binding.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class LayoutExercisePlanBinding implements ViewBinding {
  /**
   * Also what getRoot returns; its type is fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvPlan1;

  @NonNull
  public final TextView tvPlan2;

  @NonNull
  public final TextView tvPlan3;

  @NonNull
  public final TextView tvProblemContinue;

  private LayoutExercisePlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlan,
      @NonNull TextView tvHi, @NonNull TextView tvPlan1, @NonNull TextView tvPlan2,
      @NonNull TextView tvPlan3, @NonNull TextView tvProblemContinue) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.tvHi = tvHi;
    this.tvPlan1 = tvPlan1;
    this.tvPlan2 = tvPlan2;
    this.tvPlan3 = tvPlan3;
    this.tvProblemContinue = tvProblemContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExercisePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is left detached and its layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExercisePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only passed for layout params here; attachToParent true with a null parent
    // throws from addView below.
    View root = inflater.inflate(R.layout.layout_exercise_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExercisePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in declaration order; if both tv_plan2 and tv_problem_continue are absent,
    // only tv_plan2 is reported because the break leaves at the first failure.
    missingId: {
      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_plan1;
      TextView tvPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan1 == null) {
        break missingId;
      }

      id = R.id.tv_plan2;
      TextView tvPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan2 == null) {
        break missingId;
      }

      id = R.id.tv_plan3;
      TextView tvPlan3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan3 == null) {
        break missingId;
      }

      id = R.id.tv_problem_continue;
      TextView tvProblemContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemContinue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six lookups
      // succeed.
      return new LayoutExercisePlanBinding((RelativeLayout) rootView, ivPlan, tvHi, tvPlan1,
          tvPlan2, tvPlan3, tvProblemContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
