/*
 * Turns the capture screen's layout resource into a view tree and wraps it in an immutable holder.
 * inflate builds the tree, and bind looks up the close image and the barcode view under its root.
 * Callers then use the public final fields and getRoot instead of searching by id. If either view
 * is absent, bind throws rather than leave a field null.
 */
package com.miratec.landador.module_zxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_zxing.CustomBarcodeView;
import com.miratec.landador.module_zxing.R;

public final class ZxingActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomBarcodeView zxingBarcode;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view for null.
   */
  private ZxingActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull CustomBarcodeView zxingBarcode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.zxingBarcode = zxingBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxingActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxingActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. attachToParent true requires a non-null parent, because addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.zxing_activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxingActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first view not
    // found. The root cast throws ClassCastException if the layout's root is not a
    // ConstraintLayout.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.zxing_barcode;
      CustomBarcodeView zxingBarcode = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcode == null) {
        break missingId;
      }

      return new ZxingActivityCaptureBinding((ConstraintLayout) rootView, ivClose, zxingBarcode);
    }
    // Converts the numeric id to its resource name, in package:type/entry form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
