/*
 * Wraps a list-item layout whose root is a single TextView, with no children to find. inflate
 * creates the view and bind casts it. The root and tvItemFeaturesProblem therefore refer to one
 * object.
 */
package com.miratec.landador.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miratec.landador.other.R;

public final class ItemRecyclerChooseFeaturesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as the root, because bind takes both from one cast of rootView.
   */
  @NonNull
  public final TextView tvItemFeaturesProblem;

  private ItemRecyclerChooseFeaturesBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemFeaturesProblem) {
    this.rootView = rootView;
    this.tvItemFeaturesProblem = tvItemFeaturesProblem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerChooseFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerChooseFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The attach branch below calls addView on it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_choose_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerChooseFeaturesBinding bind(@NonNull View rootView) {
    // The cast below would accept null without error. Checking here makes a null root fail at
    // once, with "rootView" as the message, instead of yielding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvItemFeaturesProblem = (TextView) rootView;

    return new ItemRecyclerChooseFeaturesBinding((TextView) rootView, tvItemFeaturesProblem);
  }
}
