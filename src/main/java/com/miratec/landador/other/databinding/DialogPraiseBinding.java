/*
 * Binds the praise dialog's layout: a submit TextView, a close ImageView and five views with ids
 * start1 to start5, under a FrameLayout root. inflate creates the tree from the layout resource
 * and hands it to bind. bind resolves all seven ids in declaration order and stops at the first
 * missing one. The five start views are typed as plain View, so callers reach them only through
 * View methods unless they cast.
 */
package com.miratec.landador.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.other.R;

public final class DialogPraiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btSubmit;

  /**
   * Unlike the feedback dialog's close field, this one is an ImageView, so the view found under
   * close must be an ImageView.
   */
  @NonNull
  public final ImageView close;

  /**
   * The start1 to start5 fields are separate fields rather than an array. Code that treats them as
   * a group has to list all five.
   */
  @NonNull
  public final View start1;

  @NonNull
  public final View start2;

  @NonNull
  public final View start3;

  @NonNull
  public final View start4;

  @NonNull
  public final View start5;

  private DialogPraiseBinding(@NonNull FrameLayout rootView, @NonNull TextView btSubmit,
      @NonNull ImageView close, @NonNull View start1, @NonNull View start2, @NonNull View start3,
      @NonNull View start4, @NonNull View start5) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.close = close;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.start5 = start5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, and there a null parent
    // would fail when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPraiseBinding bind(@NonNull View rootView) {
    int id;
    // One label serves all seven lookups. id always holds the last id tried, so a break reports
    // the first view missing, such as start3 when start1 and start2 were found.
    missingId: {
      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The five start lookups run in numeric order, so if several are absent the lowest-numbered
      // one is reported.
      id = R.id.start1;
      View start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      View start2 = ViewBindings.findChildViewById(rootView, id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      View start3 = ViewBindings.findChildViewById(rootView, id);
      if (start3 == null) {
        break missingId;
      }

      id = R.id.start4;
      View start4 = ViewBindings.findChildViewById(rootView, id);
      if (start4 == null) {
        break missingId;
      }

      id = R.id.start5;
      View start5 = ViewBindings.findChildViewById(rootView, id);
      if (start5 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds. A root of another type
      // throws ClassCastException here.
      return new DialogPraiseBinding((FrameLayout) rootView, btSubmit, close, start1, start2, start3,
          start4, start5);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
