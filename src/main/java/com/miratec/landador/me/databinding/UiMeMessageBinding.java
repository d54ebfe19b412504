/*
 * Gives typed access to the FrameLayout root of ui_me_message and its one child, message_dot. Both
 * inflate overloads end in bind. bind throws NullPointerException naming the resource when
 * message_dot cannot be found under the given root.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miratec.landador.me.R;

/**
 * View binding for ui_me_message.xml, in the form the view-binding generator writes.
 */
public final class UiMeMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View messageDot;

  private UiMeMessageBinding(@NonNull FrameLayout rootView, @NonNull View messageDot) {
    this.rootView = rootView;
    this.messageDot = messageDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so the returned view is the layout root. When attaching is
    // requested, the root is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.ui_me_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMeMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_dot;
      View messageDot = ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new UiMeMessageBinding((FrameLayout) rootView, messageDot);
    }
    // Only one lookup exists, so here id is always R.id.message_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
