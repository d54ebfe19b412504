/*
 * Wraps a list-item layout whose root is itself a TextView, with no child views to look up.
 * inflate creates that single view and bind casts it. As a result, getRoot and tvItemEffectProblem
 * return the same object.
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

public final class ItemRecyclerChooseEffectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as the root, because bind assigns both from one cast.
   */
  @NonNull
  public final TextView tvItemEffectProblem;

  private ItemRecyclerChooseEffectBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemEffectProblem) {
    this.rootView = rootView;
    this.tvItemEffectProblem = tvItemEffectProblem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerChooseEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerChooseEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true a null parent would fail on
    // addView.
    View root = inflater.inflate(R.layout.item_recycler_choose_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerChooseEffectBinding bind(@NonNull View rootView) {
    // Without a child lookup, nothing else dereferences rootView. Casting null would succeed, so
    // this check keeps a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvItemEffectProblem = (TextView) rootView;

    return new ItemRecyclerChooseEffectBinding((TextView) rootView, tvItemEffectProblem);
  }
}
