/*
 * Gives typed access to the item_daily_record layout: two image views and four text views under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the six children in declaration order and throws on the first one that is missing, so
 * every returned binding has all its fields set.
 */
package com.miratec.landador.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.record.R;

public final class ItemDailyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvSqueezeCount;

  @NonNull
  public final TextView tvSqueezeTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemDailyRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvSqueezeCount,
      @NonNull TextView tvSqueezeTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvSqueezeCount = tvSqueezeCount;
    this.tvSqueezeTitle = tvSqueezeTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root rather than the
    // parent. The parent, when present, still provides layout parameters, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_daily_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the code after this block and skips the constructor. The success
    // path returns from inside the block, so the exception lines run only on failure.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_squeeze_count;
      TextView tvSqueezeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSqueezeCount == null) {
        break missingId;
      }

      id = R.id.tv_squeeze_title;
      TextView tvSqueezeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSqueezeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new ItemDailyRecordBinding((ConstraintLayout) rootView, ivLeft, ivRight,
          tvSqueezeCount, tvSqueezeTitle, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_squeeze_count is the only absent child, id holds R.id.tv_squeeze_count
    // when the break runs, and the exception message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
