/*
 * Wraps the signin_layout_match layout, whose FrameLayout root has no child views referenced here,
 * so binding is just a null check and a cast.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.miratec.landador.signin.R;

public final class SigninLayoutMatchBinding implements ViewBinding {
  private final FrameLayout rootView;

  private SigninLayoutMatchBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SigninLayoutMatchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SigninLayoutMatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are separate steps, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.signin_layout_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SigninLayoutMatchBinding bind(View rootView) {
    // This explicit check is needed because there are no child lookups that would fail first on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SigninLayoutMatchBinding((FrameLayout) rootView);
  }
}
