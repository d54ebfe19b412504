/*
 * Holds typed references to the six child views of the dialog_apply_notification layout, which sit
 * under a ConstraintLayout root. Either inflate overload turns the layout resource into a view
 * tree and passes it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * looks up each child by id in a fixed order and builds the binding only when all six are found,
 * otherwise it names the first absent id in a NullPointerException.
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

public final class DialogApplyNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to ConstraintLayout, so getRoot returns
   * that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApplyNotifyDialogCancel;

  @NonNull
  public final TextView tvApplyNotifyDialogContent;

  @NonNull
  public final TextView tvApplyNotifyDialogSubmit;

  @NonNull
  public final TextView tvApplyNotifyDialogTitle;

  @NonNull
  public final View vHorizonSplitLine;

  @NonNull
  public final View vVerticalSplitLine;

  private DialogApplyNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApplyNotifyDialogCancel, @NonNull TextView tvApplyNotifyDialogContent,
      @NonNull TextView tvApplyNotifyDialogSubmit, @NonNull TextView tvApplyNotifyDialogTitle,
      @NonNull View vHorizonSplitLine, @NonNull View vVerticalSplitLine) {
    this.rootView = rootView;
    this.tvApplyNotifyDialogCancel = tvApplyNotifyDialogCancel;
    this.tvApplyNotifyDialogContent = tvApplyNotifyDialogContent;
    this.tvApplyNotifyDialogSubmit = tvApplyNotifyDialogSubmit;
    this.tvApplyNotifyDialogTitle = tvApplyNotifyDialogTitle;
    this.vHorizonSplitLine = vHorizonSplitLine;
    this.vVerticalSplitLine = vVerticalSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_apply_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so control reaches the throw below only when a view is missing.
    missingId: {
      id = R.id.tv_apply_notify_dialog_cancel;
      TextView tvApplyNotifyDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotifyDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_apply_notify_dialog_content;
      TextView tvApplyNotifyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotifyDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_notify_dialog_submit;
      TextView tvApplyNotifyDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotifyDialogSubmit == null) {
        break missingId;
      }

      id = R.id.tv_apply_notify_dialog_title;
      TextView tvApplyNotifyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNotifyDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_horizon_split_line;
      View vHorizonSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizonSplitLine == null) {
        break missingId;
      }

      id = R.id.v_vertical_split_line;
      View vVerticalSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalSplitLine == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogApplyNotificationBinding((ConstraintLayout) rootView,
          tvApplyNotifyDialogCancel, tvApplyNotifyDialogContent, tvApplyNotifyDialogSubmit,
          tvApplyNotifyDialogTitle, vHorizonSplitLine, vVerticalSplitLine);
    }
    // getResourceName turns the int id into its package:type/entry name, for example naming
    // tv_apply_notify_dialog_content when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
