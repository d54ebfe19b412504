/*
 * Binds the views of dialog_bottom_list.xml: its LinearLayout root, the list and the cancel text.
 * Both inflate methods end in bind, which checks the two required children in order and throws on
 * the first one it cannot find, naming its resource id.
 */
package com.miratec.landador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.common.R;

/**
 * View binding for dialog_bottom_list.xml, in the form the view-binding generator writes.
 */
public final class DialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDialogBottomList;

  @NonNull
  public final TextView tvDialogBottomListCancel;

  private DialogBottomListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDialogBottomList, @NonNull TextView tvDialogBottomListCancel) {
    this.rootView = rootView;
    this.rvDialogBottomList = rvDialogBottomList;
    this.tvDialogBottomListCancel = tvDialogBottomListCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so bind always gets the
    // layout root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup in turn, so the exception after the block names the view that was
    // missing.
    missingId: {
      id = R.id.rv_dialog_bottom_list;
      RecyclerView rvDialogBottomList = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogBottomList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bottom_list_cancel;
      TextView tvDialogBottomListCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBottomListCancel == null) {
        break missingId;
      }

      // Casting needs the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogBottomListBinding((LinearLayout) rootView, rvDialogBottomList, tvDialogBottomListCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view causes a NullPointerException whose message includes the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
