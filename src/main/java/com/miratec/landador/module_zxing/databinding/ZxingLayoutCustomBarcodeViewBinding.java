/*
 * Binds the layout of the custom barcode view to typed fields: the barcode view, the scan-line
 * image and the viewfinder. motionLayout is not looked up by id; it is the root itself. inflate
 * builds the tree and hands it to bind. bind looks up barcode, iv_scan_line and viewfinder in that
 * order and stops at the first one missing, so at most one id is reported per failure.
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

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.miratec.landador.module_zxing.R;

public final class ZxingLayoutCustomBarcodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcode;

  @NonNull
  public final ImageView ivScanLine;

  /**
   * Holds the same object that getRoot returns, because bind fills it from the root cast rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final ViewfinderView viewfinder;

  private ZxingLayoutCustomBarcodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcode, @NonNull ImageView ivScanLine,
      @NonNull ConstraintLayout motionLayout, @NonNull ViewfinderView viewfinder) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.ivScanLine = ivScanLine;
    this.motionLayout = motionLayout;
    this.viewfinder = viewfinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZxingLayoutCustomBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZxingLayoutCustomBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zxing_layout_custom_barcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZxingLayoutCustomBarcodeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it names the view whose lookup
    // returned null. For example, if barcode and iv_scan_line are found but viewfinder is not, the
    // message names viewfinder.
    missingId: {
      id = R.id.barcode;
      BarcodeView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      // Needs no null check, since it is the non-null root cast. It throws ClassCastException
      // instead if the root is not a ConstraintLayout.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.viewfinder;
      ViewfinderView viewfinder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinder == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through motionLayout, so both fields
      // point to one view.
      return new ZxingLayoutCustomBarcodeViewBinding((ConstraintLayout) rootView, barcode, ivScanLine,
          motionLayout, viewfinder);
    }
    // Looks up the resource name of the failed id so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
