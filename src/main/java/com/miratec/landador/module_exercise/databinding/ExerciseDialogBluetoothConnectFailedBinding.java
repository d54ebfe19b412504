/*
 * Binds the exercise_dialog_bluetooth_connect_failed layout to a BLLinearLayout root and four
 * final fields: two BLTextViews, cancel and confirm, plus tvContent and tvTitle. Inflating goes
 * through the three-argument inflate, which builds the tree, optionally adds it to a parent, and
 * then calls bind. bind checks each view in a fixed order before the private constructor runs, so
 * a returned binding always has all four.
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

public final class ExerciseDialogBluetoothConnectFailedBinding implements ViewBinding {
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

  private ExerciseDialogBluetoothConnectFailedBinding(@NonNull BLLinearLayout rootView,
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
  public static ExerciseDialogBluetoothConnectFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDialogBluetoothConnectFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so inflate returns the layout root, which bind needs. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.exercise_dialog_bluetooth_connect_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDialogBluetoothConnectFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the missing view. For example, if confirm is
    // absent, cancel is found first and the message names confirm.
    missingId: {
      id = R.id.cancel;
      // The generic lookup casts to BLTextView, so a plain view with this id fails with
      // ClassCastException instead of the missing-view message.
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

      // A ClassCastException follows here if the root is not a BLLinearLayout.
      return new ExerciseDialogBluetoothConnectFailedBinding((BLLinearLayout) rootView, cancel,
          confirm, tvContent, tvTitle);
    }
    // getResourceName gives the id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
