/*
 * Binds prime_layout_declare_view, a LinearLayout root holding a nested LinearLayout, five text
 * views and two plain View children, and exposes each as a public final field. inflate creates the
 * tree from the layout resource and hands its root to bind. bind checks the eight IDs one after
 * another and leaves its labelled block at the first one it cannot find. The constructor runs only
 * when all eight were found, so every field of a returned binding is non-null.
 */
package com.miratec.landador.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.prime.R;

public final class PrimeLayoutDeclareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTerms;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies bind; the same holds for
   * viewLineRight.
   */
  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  private PrimeLayoutDeclareViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCancel, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelTips, @NonNull TextView tvPrivacy, @NonNull TextView tvRestore,
      @NonNull TextView tvTerms, @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.tvCancel = tvCancel;
    this.tvCancelTips = tvCancelTips;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvTerms = tvTerms;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeLayoutDeclareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeLayoutDeclareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately so the
    // inflated root is what reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.prime_layout_declare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeLayoutDeclareViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. If both tv_privacy
    // and tv_terms are absent, the break happens at tv_privacy, the fourth check, and tv_terms is
    // never reached.
    missingId: {
      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      return new PrimeLayoutDeclareViewBinding((LinearLayout) rootView, layoutCancel, tvCancel,
          tvCancelTips, tvPrivacy, tvRestore, tvTerms, viewLineLeft, viewLineRight);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message shows
    // the entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
