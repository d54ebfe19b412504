/*
 * Holds typed references to the views of the exercise_activity_bluetooth_device_info layout, so
 * callers need no per-view id lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up each of the nineteen required children in a fixed order and passes
 * them, with the root, to the private constructor. The references never change after construction.
 * A layout that lacks any required id makes bind throw instead of returning a partial binding.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.noober.background.view.BLTextView;

public final class ExerciseActivityBluetoothDeviceInfoBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutAssessment;

  @NonNull
  public final RelativeLayout layoutBattery;

  @NonNull
  public final LinearLayout layoutBatteryInfo;

  @NonNull
  public final RelativeLayout layoutConnectGuide;

  @NonNull
  public final RelativeLayout layoutDeviceData;

  @NonNull
  public final RelativeLayout layoutUserGuide;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvAssessment;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryState;

  @NonNull
  public final TextView tvBatteryUpdateTime;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvConnectGuide;

  @NonNull
  public final TextView tvDeviceData;

  /**
   * Typed as BLTextView, so the view with this id must be of that class, or the typed assignment
   * in bind throws a ClassCastException; the same holds for tvUnpair.
   */
  @NonNull
  public final BLTextView tvQuickConnect;

  @NonNull
  public final BLTextView tvUnpair;

  @NonNull
  public final TextView tvUseGuide;

  /**
   * Typed as plain View, so any view class declared for this id satisfies the lookup.
   */
  @NonNull
  public final View viewBatteryLevel;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores them.
   */
  private ExerciseActivityBluetoothDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutAssessment,
      @NonNull RelativeLayout layoutBattery, @NonNull LinearLayout layoutBatteryInfo,
      @NonNull RelativeLayout layoutConnectGuide, @NonNull RelativeLayout layoutDeviceData,
      @NonNull RelativeLayout layoutUserGuide, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvAssessment, @NonNull TextView tvBattery, @NonNull TextView tvBatteryState,
      @NonNull TextView tvBatteryUpdateTime, @NonNull TextView tvBatteryValue,
      @NonNull TextView tvConnectGuide, @NonNull TextView tvDeviceData,
      @NonNull BLTextView tvQuickConnect, @NonNull BLTextView tvUnpair, @NonNull TextView tvUseGuide,
      @NonNull View viewBatteryLevel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutAssessment = layoutAssessment;
    this.layoutBattery = layoutBattery;
    this.layoutBatteryInfo = layoutBatteryInfo;
    this.layoutConnectGuide = layoutConnectGuide;
    this.layoutDeviceData = layoutDeviceData;
    this.layoutUserGuide = layoutUserGuide;
    this.titleBar = titleBar;
    this.tvAssessment = tvAssessment;
    this.tvBattery = tvBattery;
    this.tvBatteryState = tvBatteryState;
    this.tvBatteryUpdateTime = tvBatteryUpdateTime;
    this.tvBatteryValue = tvBatteryValue;
    this.tvConnectGuide = tvConnectGuide;
    this.tvDeviceData = tvDeviceData;
    this.tvQuickConnect = tvQuickConnect;
    this.tvUnpair = tvUnpair;
    this.tvUseGuide = tvUseGuide;
    this.viewBatteryLevel = viewBatteryLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityBluetoothDeviceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityBluetoothDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_activity_bluetooth_device_info, parent, false);
    if (attachToParent) {
      // Adding here, rather than letting the inflater attach, keeps root as the layout's own top
      // view for bind; with attachToRoot true the inflater would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityBluetoothDeviceInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if iv_back is found but layout_assessment is not, id still holds
    // R.id.layout_assessment when the break lands after this block, so the message names that view
    // and later ids are never checked.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no view with this id exists under the root; its
      // generic result is cast to the declared type on assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_assessment;
      RelativeLayout layoutAssessment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssessment == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      RelativeLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layout_battery_info;
      LinearLayout layoutBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryInfo == null) {
        break missingId;
      }

      id = R.id.layout_connect_guide;
      RelativeLayout layoutConnectGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectGuide == null) {
        break missingId;
      }

      id = R.id.layout_device_data;
      RelativeLayout layoutDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceData == null) {
        break missingId;
      }

      id = R.id.layout_user_guide;
      RelativeLayout layoutUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserGuide == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_assessment;
      TextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_state;
      TextView tvBatteryState = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryState == null) {
        break missingId;
      }

      id = R.id.tv_battery_update_time;
      TextView tvBatteryUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_connect_guide;
      TextView tvConnectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectGuide == null) {
        break missingId;
      }

      id = R.id.tv_device_data;
      TextView tvDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceData == null) {
        break missingId;
      }

      id = R.id.tv_quick_connect;
      BLTextView tvQuickConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickConnect == null) {
        break missingId;
      }

      id = R.id.tv_unpair;
      BLTextView tvUnpair = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpair == null) {
        break missingId;
      }

      id = R.id.tv_use_guide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }

      id = R.id.view_battery_level;
      View viewBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewBatteryLevel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ExerciseActivityBluetoothDeviceInfoBinding((LinearLayout) rootView, ivBack,
          layoutAssessment, layoutBattery, layoutBatteryInfo, layoutConnectGuide, layoutDeviceData,
          layoutUserGuide, titleBar, tvAssessment, tvBattery, tvBatteryState, tvBatteryUpdateTime,
          tvBatteryValue, tvConnectGuide, tvDeviceData, tvQuickConnect, tvUnpair, tvUseGuide,
          viewBatteryLevel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
