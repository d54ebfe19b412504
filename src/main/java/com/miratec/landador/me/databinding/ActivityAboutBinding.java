/*
 * Binds the about screen's layout views to typed fields. inflate() builds the layout and hands its
 * root to bind(), which looks up seven required child views by ID. bind() then packs them, with
 * the root cast to LinearLayout, into a holder whose fields are final. Lookups run in a fixed
 * order and stop at the first missing view, whose resource name is reported in a
 * NullPointerException. getRoot() returns that same root for the caller to display.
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

import com.landador.me.MeFragmentItemView;
import com.miratec.landador.me.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Reached only through getRoot(). Its declared type requires the layout's root element to be a
   * LinearLayout, or the cast in bind() throws a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView copyright;

  public final ImageView ivBack;

  public final MeFragmentItemView privacyPolicy;

  public final MeFragmentItemView termsOfService;

  public final RelativeLayout titleBar;

  public final MeFragmentItemView uploadLogs;

  public final TextView version;

  private ActivityAboutBinding(LinearLayout rootView, TextView copyright,
      ImageView ivBack, MeFragmentItemView privacyPolicy,
      MeFragmentItemView termsOfService, RelativeLayout titleBar,
      MeFragmentItemView uploadLogs, TextView version) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.ivBack = ivBack;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.titleBar = titleBar;
    this.uploadLogs = uploadLogs;
    this.version = version;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root's own layout attributes are not turned into
    // layout params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind() receives
    // the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    int id;
    // Labelled block: a lookup that returns null breaks out while id still holds the failed ID.
    // For example, a layout lacking R.id.version passes the first six lookups and leaves id
    // pointing at version.
    missingId: {
      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      MeFragmentItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      MeFragmentItemView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upload_logs;
      MeFragmentItemView uploadLogs = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogs == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, copyright, ivBack, privacyPolicy,
          termsOfService, titleBar, uploadLogs, version);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
