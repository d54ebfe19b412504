/*
 * Binds the layout_problem_1 layout, whose two TextViews are inflated straight into a
 * caller-supplied parent. inflate attaches them to parent and binds against it, so getRoot returns
 * parent. bind fails with a NullPointerException naming the first of the two ids it cannot find.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class LayoutProblem1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHaveBirthNo;

  @NonNull
  public final TextView tvHaveBirthYes;

  private LayoutProblem1Binding(@NonNull View rootView, @NonNull TextView tvHaveBirthNo,
      @NonNull TextView tvHaveBirthYes) {
    this.rootView = rootView;
    this.tvHaveBirthNo = tvHaveBirthNo;
    this.tvHaveBirthYes = tvHaveBirthYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProblem1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test gives a caller
    // passing null a failure that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_problem_1, parent);
    // Binding against parent works because the two-argument inflate with a non-null root has
    // already added the layout's views to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutProblem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_have_birth_no;
      TextView tvHaveBirthNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveBirthNo == null) {
        break missingId;
      }

      id = R.id.tv_have_birth_yes;
      TextView tvHaveBirthYes = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveBirthYes == null) {
        break missingId;
      }

      return new LayoutProblem1Binding(rootView, tvHaveBirthNo, tvHaveBirthYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
