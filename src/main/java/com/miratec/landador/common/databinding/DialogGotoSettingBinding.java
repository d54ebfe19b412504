/*
 * Binds the three text views of the dialog_goto_setting layout to typed fields under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id and builds the binding only when all three are found. Otherwise it
 * throws, naming the first id that is missing.
 */
package com.miratec.landador.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.common.R;

/**
 * View binding for dialog_goto_setting.xml, in the form the view-binding generator writes.
 */
public final class DialogGotoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLater;

  private DialogGotoSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvGo, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, so bind always
    // receives the root. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goto_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotoSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id still holds the id that
    // failed, so the message names that view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogGotoSettingBinding((LinearLayout) rootView, tvContent, tvGo, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
