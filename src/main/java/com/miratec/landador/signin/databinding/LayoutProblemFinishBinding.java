/*
 * Binds the layout_problem_finish layout: a LinearLayout root with one BmLottieAnimView. The
 * inflate overloads build the tree and hand it to bind, which requires that single view. If the
 * view is absent, bind throws a NullPointerException naming lt_refreshing_course_animator.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;
import com.miratec.landador.widgets.BmLottieAnimView;

public final class LayoutProblemFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BmLottieAnimView ltRefreshingCourseAnimator;

  private LayoutProblemFinishBinding(@NonNull LinearLayout rootView,
      @NonNull BmLottieAnimView ltRefreshingCourseAnimator) {
    this.rootView = rootView;
    this.ltRefreshingCourseAnimator = ltRefreshingCourseAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProblemFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving it detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProblemFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true with a null parent throws
    // from addView below.
    View root = inflater.inflate(R.layout.layout_problem_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProblemFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one required view, the only id that can reach the throw is
    // lt_refreshing_course_animator.
    missingId: {
      id = R.id.lt_refreshing_course_animator;
      BmLottieAnimView ltRefreshingCourseAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ltRefreshingCourseAnimator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child was
      // found.
      return new LayoutProblemFinishBinding((LinearLayout) rootView, ltRefreshingCourseAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
