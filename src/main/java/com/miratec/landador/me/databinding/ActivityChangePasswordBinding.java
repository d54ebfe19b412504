/*
 * Binds the change-password screen's layout views to typed fields. inflate() builds the layout and
 * passes its root to bind(), which finds six required child views by ID: three password inputs, a
 * back icon, a save label and a title bar. It then stores them with the root, cast to
 * LinearLayout, in a holder whose fields are final. The first missing view stops the lookups and
 * raises a NullPointerException that names it.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landador.me.changepassword.ChangePasswordView;
import com.miratec.landador.me.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The layout's root must be a LinearLayout for the cast in bind() to
   * succeed.
   */
  private final LinearLayout rootView;

  public final ChangePasswordView edtConfirmPassword;

  public final ChangePasswordView edtNewPassword;

  public final ChangePasswordView edtOldPassword;

  public final ImageView ivBack;

  public final TextView save;

  public final RelativeLayout titleBar;

  private ActivityChangePasswordBinding(LinearLayout rootView,
      ChangePasswordView edtConfirmPassword, ChangePasswordView edtNewPassword,
      ChangePasswordView edtOldPassword, ImageView ivBack,
      TextView save, RelativeLayout titleBar) {
    this.rootView = rootView;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.ivBack = ivBack;
    this.save = save;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    // Convenience overload: null parent and no attach, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching; the explicit addView then
    // attaches if asked. This keeps bind() working on the layout root itself.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangePasswordBinding bind(View rootView) {
    int id;
    // Lookups run top to bottom, and id always holds the ID being checked. If R.id.save is absent,
    // the first four views are found, the fifth lookup breaks out, and the error names save.
    missingId: {
      id = R.id.edt_confirm_password;
      ChangePasswordView edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      ChangePasswordView edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      ChangePasswordView edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, edtConfirmPassword,
          edtNewPassword, edtOldPassword, ivBack, save, titleBar);
    }
    // Runs only after a break. The resource name makes the failing view identifiable without
    // decoding a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
