/*
 * Binds the clip screen's layout views to typed fields. inflate() builds the layout and calls
 * bind(), which finds four required child views by ID: the clip image, back icon, save label and
 * title bar. It wraps them with the root, cast to LinearLayout, in a holder whose fields are
 * final. If any view is missing, binding stops there and throws a NullPointerException that names
 * the missing resource.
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

import com.miratec.landador.me.R;

public final class ActivityClipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView clipImg;

  public final ImageView ivBack;

  public final TextView save;

  public final RelativeLayout titleBar;

  private ActivityClipBinding(LinearLayout rootView, ImageView clipImg,
      ImageView ivBack, TextView save, RelativeLayout titleBar) {
    this.rootView = rootView;
    this.clipImg = clipImg;
    this.ivBack = ivBack;
    this.save = save;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by addView rather than by the inflater, so the returned root is the
    // layout's own view. attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClipBinding bind(View rootView) {
    int id;
    // Each null result breaks out with id set to the failing ID. For example, a missing
    // R.id.title_bar gets past three lookups before failing.
    missingId: {
      id = R.id.clip_img;
      ImageView clipImg = ViewBindings.findChildViewById(rootView, id);
      if (clipImg == null) {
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

      return new ActivityClipBinding((LinearLayout) rootView, clipImg, ivBack, save, titleBar);
    }
    // Reached only by a break, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
