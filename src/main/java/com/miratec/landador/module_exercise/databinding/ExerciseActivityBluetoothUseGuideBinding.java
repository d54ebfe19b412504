/*
 * Binds the six required views of the exercise_activity_bluetooth_use_guide layout under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which resolves banner,
 * banner_bottom, tv_action, tv_desc, tv_sub_title and tv_title in that order. It stops at the
 * first one missing and reports its resource name in a NullPointerException. Only a complete set
 * reaches the private constructor, so every public field is non-null.
 */
package com.miratec.landador.module_exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.module_exercise.R;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ExerciseActivityBluetoothUseGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Banner class from the imported library, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout Guideline, which is a View, so the same lookup finds it, and it is required
   * like any other child.
   */
  @NonNull
  public final Guideline bannerBottom;

  @NonNull
  public final BLTextView tvAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ExerciseActivityBluetoothUseGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull Guideline bannerBottom, @NonNull BLTextView tvAction,
      @NonNull TextView tvDesc, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBottom = bannerBottom;
    this.tvAction = tvAction;
    this.tvDesc = tvDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityBluetoothUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityBluetoothUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root only, and the inflater never attaches, so the
    // root is what bind receives. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exercise_activity_bluetooth_use_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityBluetoothUseGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: with banner present and banner_bottom absent, the break leaves id at
    // R.id.banner_bottom, so the message names it and tv_action onward are not looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_bottom;
      Guideline bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.tv_action;
      BLTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here throws a ClassCastException if the inflated root
      // is another type.
      return new ExerciseActivityBluetoothUseGuideBinding((ConstraintLayout) rootView, banner,
          bannerBottom, tvAction, tvDesc, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
