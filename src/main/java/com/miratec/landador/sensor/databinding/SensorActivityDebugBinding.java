/*
 * Wraps the inflated sensor_activity_debug layout, whose root is a LinearLayout and which holds no
 * child views, so binding only checks the root and casts it. Both inflate overloads end in bind,
 * which is also the entry point when the view already exists.
 */
package com.miratec.landador.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.miratec.landador.sensor.R;

/**
 * View binding for sensor_activity_debug.xml, in the form the view-binding generator writes.
 */
public final class SensorActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SensorActivityDebugBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it only supplies layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.sensor_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorActivityDebugBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new SensorActivityDebugBinding((LinearLayout) rootView);
  }
}
