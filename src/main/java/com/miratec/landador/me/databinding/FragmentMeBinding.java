/*
 * Binds the me screen's seventeen child views: a scroll view, a link row, the avatar, the name
 * text and a message view. It also binds three linear layouts, eight item views and the log-out
 * text. inflate produces the view tree and hands it to bind, which looks up every id in
 * declaration order and stops with an exception naming the first one absent. A returned binding
 * therefore holds a non-null reference in every field, with the root kept private and exposed only
 * through getRoot.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.landador.me.MeFragmentItemView;
import com.landador.me.MessageView;
import com.miratec.landador.me.R;

/**
 * View binding for fragment_me.xml, in the form the view-binding generator writes.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final MessageView meMessage;

  @NonNull
  public final LinearLayout layoutPrimeSubscribe;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final MeFragmentItemView device;

  @NonNull
  public final MeFragmentItemView goal;

  @NonNull
  public final MeFragmentItemView rate;

  @NonNull
  public final MeFragmentItemView support;

  @NonNull
  public final LinearLayout llUnBind;

  /**
   * goal1, rate1 and support1 have ids distinct from goal, rate and support, so each is looked up
   * as a separate view.
   */
  @NonNull
  public final MeFragmentItemView goal1;

  @NonNull
  public final MeFragmentItemView rate1;

  @NonNull
  public final MeFragmentItemView support1;

  @NonNull
  public final MeFragmentItemView about;

  @NonNull
  public final TextView tvLogOut;

  /**
   * Arguments follow the field order, and bind passes the views in that same order, so swapping
   * two of the same type would swap the fields silently.
   */
  private FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scroll, @NonNull RelativeLayout rlLink, @NonNull ImageView avatar, @NonNull TextView name, @NonNull MessageView meMessage, @NonNull LinearLayout layoutPrimeSubscribe, @NonNull LinearLayout llBind, @NonNull MeFragmentItemView device, @NonNull MeFragmentItemView goal, @NonNull MeFragmentItemView rate, @NonNull MeFragmentItemView support, @NonNull LinearLayout llUnBind, @NonNull MeFragmentItemView goal1, @NonNull MeFragmentItemView rate1, @NonNull MeFragmentItemView support1, @NonNull MeFragmentItemView about, @NonNull TextView tvLogOut) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.rlLink = rlLink;
    this.avatar = avatar;
    this.name = name;
    this.meMessage = meMessage;
    this.layoutPrimeSubscribe = layoutPrimeSubscribe;
    this.llBind = llBind;
    this.device = device;
    this.goal = goal;
    this.rate = rate;
    this.support = support;
    this.llUnBind = llUnBind;
    this.goal1 = goal1;
    this.rate1 = rate1;
    this.support1 = support1;
    this.about = about;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Records the lookup in progress; it is read only after a break.
    int id;
    missingId: {
      // The lookups run in field order, so when several ids are missing, the first in this order
      // is the one reported.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = ViewBindings.findChildViewById(rootView, id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The lookup is typed as MessageView, so a view with this id of any other class throws
      // ClassCastException on assignment.
      id = R.id.me_message;
      MessageView meMessage = ViewBindings.findChildViewById(rootView, id);
      if (meMessage == null) {
        break missingId;
      }

      id = R.id.layout_prime_subscribe;
      LinearLayout layoutPrimeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimeSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.device;
      // Each MeFragmentItemView lookup, like this one, throws ClassCastException if the view found
      // has a different class.
      MeFragmentItemView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.goal;
      MeFragmentItemView goal = ViewBindings.findChildViewById(rootView, id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.rate;
      MeFragmentItemView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.support;
      MeFragmentItemView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.ll_un_bind;
      LinearLayout llUnBind = ViewBindings.findChildViewById(rootView, id);
      if (llUnBind == null) {
        break missingId;
      }

      id = R.id.goal1;
      MeFragmentItemView goal1 = ViewBindings.findChildViewById(rootView, id);
      if (goal1 == null) {
        break missingId;
      }

      id = R.id.rate1;
      MeFragmentItemView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.support1;
      MeFragmentItemView support1 = ViewBindings.findChildViewById(rootView, id);
      if (support1 == null) {
        break missingId;
      }

      id = R.id.about;
      MeFragmentItemView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, and any other type throws
      // ClassCastException.
      return new FragmentMeBinding((FrameLayout) rootView, scroll, rlLink, avatar, name, meMessage, layoutPrimeSubscribe, llBind, device, goal, rate, support, llUnBind, goal1, rate1, support1, about, tvLogOut);
    }
    // If the layout lacked only tv_log_out, all sixteen earlier lookups pass and id is
    // R.id.tv_log_out here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
