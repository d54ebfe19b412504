/*
 * Binds the daily-goal screen's layout views to typed fields. Unlike the other screens, the root
 * here is a FrameLayout. inflate() builds the layout and passes its root to bind(), which looks up
 * four required child views by ID, including a number picker for sessions, and stores them in a
 * holder whose fields are final. A missing view ends the lookups and throws a NullPointerException
 * naming that view's resource.
 */
package com.miratec.landador.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.timepicker.widget.BmNumberPicker;
import com.miratec.landador.me.R;

public final class ActivityDailyGoalBinding implements ViewBinding {
  /**
   * The layout's root element must be a FrameLayout, or the cast in bind() throws a
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView ivBack;

  public final BmNumberPicker sessionsPicker;

  public final RelativeLayout titleBar;

  public final TextView tvSave;

  private ActivityDailyGoalBinding(FrameLayout rootView, ImageView ivBack,
      BmNumberPicker sessionsPicker, RelativeLayout titleBar,
      TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sessionsPicker = sessionsPicker;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityDailyGoalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDailyGoalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind() gets the layout root. addView then attaches it
    // only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDailyGoalBinding bind(View rootView) {
    int id;
    // Lookups go in a fixed order, and id tracks the current one. If R.id.sessions_picker is
    // missing, only ivBack is found before the break, and the error names sessions_picker.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sessions_picker;
      BmNumberPicker sessionsPicker = ViewBindings.findChildViewById(rootView, id);
      if (sessionsPicker == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityDailyGoalBinding((FrameLayout) rootView, ivBack, sessionsPicker, titleBar,
          tvSave);
    }
    // Only reached on a missing view. The ID is converted to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
