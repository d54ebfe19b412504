/*
 * Binds the views of base_miratec_webview.xml: its LinearLayout root, the back icon, the title and
 * the inner root layout. Both inflate methods end in bind, which looks up each required child by
 * id and builds the binding only when all three are present. If one is missing, it throws with
 * that view's resource name.
 */
package com.miratec.landador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.common.R;

/**
 * View binding for base_miratec_webview.xml, in the form the view-binding generator writes.
 */
public final class BaseMiratecWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout llRoot;

  private BaseMiratecWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView title, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMiratecWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMiratecWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so the root is returned
    // either way; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_miratec_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMiratecWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the labelled block is left early, id names the first
    // view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new BaseMiratecWebviewBinding((LinearLayout) rootView, ivBack, title, llRoot);
    }
    // getResourceName gives the full resource name of the missing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
