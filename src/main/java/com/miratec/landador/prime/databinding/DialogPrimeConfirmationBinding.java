/*
 * Binds the dialog_prime_confirmation layout: a ConstraintLayout root holding a title, a content
 * text, and cancel and confirm views typed as BLTextView. inflate creates the view tree and
 * delegates to bind, which looks up the four children in a fixed order and builds the binding only
 * when all are present. Otherwise it throws, naming the first ID it could not find, so no caller
 * ever receives a partly filled binding.
 */
package com.miratec.landador.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.prime.R;
import com.noober.background.view.BLTextView;

public final class DialogPrimeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogPrimeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCancel, @NonNull TextView tvContent, @NonNull BLTextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrimeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrimeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prime_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrimeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so after a break it names the first missing view. For
    // example, if tv_content is absent, the block exits with id equal to R.id.tv_content, tv_sure
    // and tv_title are never looked up, and the message reports tv_content.
    missingId: {
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException even when every child is found.
      return new DialogPrimeConfirmationBinding((ConstraintLayout) rootView, tvCancel, tvContent,
          tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
