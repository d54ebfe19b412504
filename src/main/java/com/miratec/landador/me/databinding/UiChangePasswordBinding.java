/*
 * Binds the change-password layout's password field and show icon to typed fields. inflate turns
 * the layout into views and passes the root to bind, which finds et_password and then iv_show.
 * bind throws, naming the first one missing, so a returned binding always has both.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.me.R;

/**
 * View binding for ui_change_password.xml, in the form the view-binding generator writes.
 */
public final class UiChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivShow;

  private UiChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword, @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout_ attributes are dropped and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_change_password, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Must resolve to an EditText; another view type under this id throws ClassCastException.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new UiChangePasswordBinding((LinearLayout) rootView, etPassword, ivShow);
    }
    // With et_password absent, iv_show is never looked up and the message names et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
