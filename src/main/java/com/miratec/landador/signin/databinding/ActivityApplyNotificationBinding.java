/*
 * Binds activity_apply_notification, a ConstraintLayout root with two TextViews exposed as fields.
 * Every inflate call ends in bind, which looks up each required child by id and builds the holder
 * only when all of them are found. If one is missing it throws instead, so a holder never carries
 * a null view.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.signin.R;

/**
 * View binding for activity_apply_notification.xml, in the form the view-binding generator writes.
 */
public final class ActivityApplyNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvApplyNotify;

  private ActivityApplyNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvApplyNotify) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvApplyNotify = tvApplyNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set the root's layout params; attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.activity_apply_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing. Lookups run
    // tv_content then tv_apply_notify, so the first absent view is the one reported.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_notify;
      TextView tvApplyNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotify == null) {
        break missingId;
      }

      return new ActivityApplyNotificationBinding((ConstraintLayout) rootView, tvContent, tvApplyNotify);
    }
    // The numeric id becomes its readable package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
