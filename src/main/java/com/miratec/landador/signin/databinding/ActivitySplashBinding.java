/*
 * Binds activity_splash, a FrameLayout root with a RelativeLayout, an ImageView and a skip
 * TextView exposed as fields. inflate always routes through bind, which checks the three children
 * in order rl_adv, iv_adv, tv_skip. Only a root that has all three yields a holder; otherwise the
 * labelled block is left early and an exception reports the missing id.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.signin.R;

/**
 * View binding for activity_splash.xml, in the form the view-binding generator writes.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlAdv;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlAdv, @NonNull ImageView ivAdv, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.rlAdv = rlAdv;
    this.ivAdv = ivAdv;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that just failed, so the code after the block knows
    // which view to name.
    missingId: {
      id = R.id.rl_adv;
      RelativeLayout rlAdv = ViewBindings.findChildViewById(rootView, id);
      if (rlAdv == null) {
        break missingId;
      }

      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails the cast with a ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, rlAdv, ivAdv, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
