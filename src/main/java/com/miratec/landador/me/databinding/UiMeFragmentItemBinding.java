/*
 * Gives typed access to the RelativeLayout row of ui_me_fragment_item and its content, dot and
 * divider children. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each child by id and fails at once, naming the missing id, if
 * any child is absent.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.me.R;

/**
 * View binding for ui_me_fragment_item.xml, in the form the view-binding generator writes.
 */
public final class UiMeFragmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View dot;

  @NonNull
  public final View divider;

  private UiMeFragmentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView content, @NonNull View dot, @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.dot = dot;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout root itself. The root is added
    // afterwards when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.ui_me_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMeFragmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the variable id names the view
    // that was not found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new UiMeFragmentItemBinding((RelativeLayout) rootView, content, dot, divider);
    }
    // If, for example, dot is absent, id still holds R.id.dot and the exception message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
