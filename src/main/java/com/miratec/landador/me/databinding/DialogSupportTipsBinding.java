/*
 * Binds the support-tips dialog's close icon and ok text. inflate builds the views, optionally
 * adds them to a parent and passes the root to bind. bind looks up close and then ok, and throws
 * an exception naming whichever is absent first.
 */
package com.miratec.landador.me.databinding;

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
import com.miratec.landador.me.R;

/**
 * View binding for dialog_support_tips.xml, in the form the view-binding generator writes.
 */
public final class DialogSupportTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ok;

  private DialogSupportTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView ok) {
    this.rootView = rootView;
    this.close = close;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_support_tips, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names when several are missing: close is reported
    // before ok.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast fixes the root's type, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogSupportTipsBinding((LinearLayout) rootView, close, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
