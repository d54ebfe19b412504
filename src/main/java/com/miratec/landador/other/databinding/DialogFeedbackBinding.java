/*
 * Binds the feedback dialog's layout: a submit TextView, a close view, an EditText and a count
 * TextView, under a FrameLayout root. inflate turns the layout resource into a view tree and bind
 * resolves the four ids in order. A resolved binding exposes the views through final fields and
 * getRoot. A missing id raises a NullPointerException that names it.
 */
package com.miratec.landador.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.other.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btSubmit;

  /**
   * Typed as plain View, so any widget class carrying the close id satisfies the lookup. Callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View close;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView tvCount;

  private DialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView btSubmit,
      @NonNull View close, @NonNull EditText etFeedback, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.close = close;
    this.etFeedback = etFeedback;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break path reports exactly the first of bt_submit,
    // close, et_feedback or tv_count that was not found.
    missingId: {
      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed. It throws ClassCastException
      // if the layout's root is another type.
      return new DialogFeedbackBinding((FrameLayout) rootView, btSubmit, close, etFeedback, tvCount);
    }
    // Maps the failed id to its resource name so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
