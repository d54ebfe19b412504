/*
 * Holds the nickname dialog's close icon, nickname input and confirm text. The constructor is
 * private, so inflate and bind are the only ways in. bind finds close, et_nickname and confirm in
 * that order and throws with the name of the first one not found, so no field of a returned
 * binding is null.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.me.R;

/**
 * View binding for dialog_nickname_edited.xml, in the form the view-binding generator writes.
 */
public final class DialogNicknameEditedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView confirm;

  private DialogNicknameEditedBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull EditText etNickname, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.close = close;
    this.etNickname = etNickname;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNicknameEditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNicknameEditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, and
    // bind needs that view as its root.
    View root = inflater.inflate(R.layout.dialog_nickname_edited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNicknameEditedBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor; all three lookups must succeed for a binding to be
    // built.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      // Typed as EditText, so the view with this id must be an EditText or a subclass, or the
      // assignment throws ClassCastException.
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogNicknameEditedBinding((LinearLayout) rootView, close, etNickname, confirm);
    }
    // For example, a layout without et_nickname leaves id on R.id.et_nickname, and the message
    // ends in id/et_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
