/*
 * Binds the views of the signin_dialog_already_register layout: the inflate overloads build the
 * view tree, optionally add it to a parent, and hand the root to bind. bind looks up the cancel
 * and confirm cards and the two text views by id. A binding object is returned only once every
 * view is found, so its public fields are never null. A missing id instead ends in a
 * NullPointerException naming that id.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

/**
 * 已注册账号
 *
 */
public final class SigninDialogAlreadyRegisterBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView cancel;

  public final CardView confirm;

  public final TextView tvAccount;

  public final TextView tvTitle;

  private SigninDialogAlreadyRegisterBinding(CardView rootView, CardView cancel,
      CardView confirm, TextView tvAccount, TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvAccount = tvAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static SigninDialogAlreadyRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SigninDialogAlreadyRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.signin_dialog_already_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SigninDialogAlreadyRegisterBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      CardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      CardView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, so binding a tree whose root is not a CardView throws
      // ClassCastException here.
      return new SigninDialogAlreadyRegisterBinding((CardView) rootView, cancel, confirm,
          tvAccount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
