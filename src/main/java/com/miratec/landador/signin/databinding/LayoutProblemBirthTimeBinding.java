/*
 * Binds the layout_problem_birth_time layout: a ConstraintLayout root with a TextView and two
 * BmNumberPicker views. The inflate overloads build the tree and pass it to bind. bind resolves
 * btn_continue, month_picker and year_picker in that order and builds the binding only when all
 * three exist. The first missing id is named in a NullPointerException.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.timepicker.widget.BmNumberPicker;
import com.miratec.landador.signin.R;

public final class LayoutProblemBirthTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final BmNumberPicker monthPicker;

  @NonNull
  public final BmNumberPicker yearPicker;

  private LayoutProblemBirthTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull BmNumberPicker monthPicker,
      @NonNull BmNumberPicker yearPicker) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProblemBirthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProblemBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it; the view is added separately
    // below, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_problem_birth_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProblemBirthTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.month_picker;
      // The generic lookup result is cast to BmNumberPicker on assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      BmNumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      BmNumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LayoutProblemBirthTimeBinding((ConstraintLayout) rootView, btnContinue,
          monthPicker, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
