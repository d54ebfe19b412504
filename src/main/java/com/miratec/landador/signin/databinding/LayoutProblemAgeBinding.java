/*
 * Binds the layout_problem_age layout, an EditText and a TextView inflated directly into a
 * caller-supplied parent. inflate attaches the views to parent and then binds against parent,
 * which becomes the root. bind finds both views by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class LayoutProblemAgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etProblemAge;

  @NonNull
  public final TextView tvProblemContinue;

  private LayoutProblemAgeBinding(@NonNull View rootView, @NonNull EditText etProblemAge,
      @NonNull TextView tvProblemContinue) {
    this.rootView = rootView;
    this.etProblemAge = etProblemAge;
    this.tvProblemContinue = tvProblemContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProblemAgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the views itself, so no separate addView
    // is needed before bind.
    inflater.inflate(R.layout.layout_problem_age, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProblemAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block means both views were found; any break leaves id set to the
    // missing one, with et_problem_age checked first.
    missingId: {
      id = R.id.et_problem_age;
      EditText etProblemAge = ViewBindings.findChildViewById(rootView, id);
      if (etProblemAge == null) {
        break missingId;
      }

      id = R.id.tv_problem_continue;
      TextView tvProblemContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemContinue == null) {
        break missingId;
      }

      return new LayoutProblemAgeBinding(rootView, etProblemAge, tvProblemContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
