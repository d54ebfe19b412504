/*
 * Binds prime_layout_item_price2, a ConstraintLayout root holding a popular image, a price row,
 * two price texts and a type text, with no title view. inflate builds the tree and passes its root
 * to bind, which resolves the five children in a fixed order. The private constructor runs only
 * once all five are found; otherwise bind throws, naming the first missing ID. Every field of a
 * returned binding is therefore non-null and fixed for its lifetime.
 */
package com.miratec.landador.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.prime.R;

public final class PrimeLayoutItemPrice2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopular;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDaily;

  @NonNull
  public final TextView tvType;

  private PrimeLayoutItemPrice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopular, @NonNull LinearLayout layoutPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDaily, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivPopular = ivPopular;
    this.layoutPrice = layoutPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDaily = tvPriceDaily;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeLayoutItemPrice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeLayoutItemPrice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // inflated view; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.prime_layout_item_price2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeLayoutItemPrice2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID under test, so the break leaves the first missing one in it. If only
    // tv_type is absent, the first four lookups succeed, the fifth breaks, and the message names
    // tv_type.
    missingId: {
      id = R.id.iv_popular;
      ImageView ivPopular = ViewBindings.findChildViewById(rootView, id);
      if (ivPopular == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_daily;
      TextView tvPriceDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDaily == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even with every child present.
      return new PrimeLayoutItemPrice2Binding((ConstraintLayout) rootView, ivPopular, layoutPrice,
          tvPrice, tvPriceDaily, tvType);
    }
    // This point is reached only through a break, never by falling out of the block, because the
    // block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
