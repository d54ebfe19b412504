/*
 * Binds prime_layout_item_price1, a FrameLayout root holding a popular image, a price row, two
 * price texts, a BLTextView title and a type text. inflate builds the tree and delegates to bind,
 * which resolves the six children in order and constructs the binding only when none is missing.
 * If one is missing, the ID still stored in id is turned into its resource name and thrown as a
 * NullPointerException, so the binding never holds null fields.
 */
package com.miratec.landador.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.prime.R;
import com.noober.background.view.BLTextView;

public final class PrimeLayoutItemPrice1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopular;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDaily;

  @NonNull
  public final BLTextView tvTitle;

  @NonNull
  public final TextView tvType;

  private PrimeLayoutItemPrice1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivPopular,
      @NonNull LinearLayout layoutPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceDaily,
      @NonNull BLTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivPopular = ivPopular;
    this.layoutPrice = layoutPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDaily = tvPriceDaily;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeLayoutItemPrice1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in XML do not become layout params; use
    // the three-argument form when the view will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeLayoutItemPrice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prime_layout_item_price1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeLayoutItemPrice1Binding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has iv_popular and layout_price but lacks tv_price, the third check
    // breaks with id equal to R.id.tv_price. The remaining three IDs are never looked up, and the
    // message names tv_price.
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

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here after all
      // six lookups have succeeded.
      return new PrimeLayoutItemPrice1Binding((FrameLayout) rootView, ivPopular, layoutPrice,
          tvPrice, tvPriceDaily, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
