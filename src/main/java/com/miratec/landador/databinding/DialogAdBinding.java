/*
 * Binds the dialog_ad layout's close ImageView, ViewPager2 and indicator LinearLayout to typed
 * fields under a FrameLayout root. The two inflate overloads funnel into bind. bind requires all
 * three children and checks them in the order close, vp, ll_indicate. If one is absent, it throws
 * a NullPointerException naming that first missing id.
 */
package com.miratec.landador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.miratec.landador.R;

/**
 * View binding for dialog_ad.xml, in the form the view-binding generator writes.
 */
public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final LinearLayout llIndicate;

  private DialogAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView close, @NonNull ViewPager2 vp, @NonNull LinearLayout llIndicate) {
    this.rootView = rootView;
    this.close = close;
    this.vp = vp;
    this.llIndicate = llIndicate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the error path after the block reports the view
      // that failed.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.ll_indicate;
      LinearLayout llIndicate = ViewBindings.findChildViewById(rootView, id);
      if (llIndicate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogAdBinding((FrameLayout) rootView, close, vp, llIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
