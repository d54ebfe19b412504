/*
 * Binds the views of the signin_layout_start_journery_normal layout: the inflate overloads build
 * the view tree, optionally add it to a parent, and pass the root to bind. bind looks up the start
 * button, the top image, the sign-in container and its label, and the two titles. It builds the
 * binding only when all six exist, so its public fields never hold null. Lookup stops at the first
 * missing view and throws a NullPointerException carrying that view's resource name.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.signin.R;

public final class SigninLayoutStartJourneryNormalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnStart;

  public final ImageView ivTopBg;

  public final RelativeLayout rlBtnSignin;

  public final TextView tvBtnSignin;

  public final TextView tvTitle;

  public final TextView tvTitle2;

  private SigninLayoutStartJourneryNormalBinding(ConstraintLayout rootView,
      TextView btnStart, ImageView ivTopBg, RelativeLayout rlBtnSignin,
      TextView tvBtnSignin, TextView tvTitle, TextView tvTitle2) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivTopBg = ivTopBg;
    this.rlBtnSignin = rlBtnSignin;
    this.tvBtnSignin = tvBtnSignin;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SigninLayoutStartJourneryNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SigninLayoutStartJourneryNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters, while the
    // addView call below controls attachment. That call fails when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.signin_layout_start_journery_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SigninLayoutStartJourneryNormalBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order and break out on the first null. If both tv_title and tv_title2
    // are missing, the message names only tv_title.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rl_btn_signin;
      RelativeLayout rlBtnSignin = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnSignin == null) {
        break missingId;
      }

      id = R.id.tv_btn_signin;
      TextView tvBtnSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSignin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SigninLayoutStartJourneryNormalBinding((ConstraintLayout) rootView, btnStart,
          ivTopBg, rlBtnSignin, tvBtnSignin, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
