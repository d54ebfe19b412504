/*
 * Holds typed references into the exercise_dialog_unpair_confirm layout: a BLLinearLayout root,
 * BLTextViews cancel and confirm, and TextViews tvContent and tvTitle. inflate creates the tree
 * and defers to bind, which checks the children in the order cancel, confirm, tv_content,
 * tv_title. It constructs the holder only if all are present, and otherwise throws
 * NullPointerException.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ExerciseDialogUnpairConfirmBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView cancel;

  @NonNull
  public final BLTextView confirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which never passes a null view.
   */
  private ExerciseDialogUnpairConfirmBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView cancel, @NonNull BLTextView confirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDialogUnpairConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogUnpairConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_dialog_unpair_confirm, parent, false);
    // Done by hand rather than through inflate's attachToRoot, so the inflated root, not the
    // parent, is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogUnpairConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      BLTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      BLTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked until here; a root of another type throws ClassCastException only
      // after all four lookups pass.
      return new ExerciseDialogUnpairConfirmBinding((BLLinearLayout) rootView, cancel, confirm,
          tvContent, tvTitle);
    }
    // Only a break gets here. If confirm is missing, cancel was already found and id equals
    // R.id.confirm; later IDs are never checked, so a layout missing several views reports just
    // the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
