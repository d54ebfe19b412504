/*
 * Binds the image-view screen's layout: a close image, a BmLottieAnimView progress view and a
 * ViewPager2, under a ConstraintLayout root. inflate creates the tree from the layout resource and
 * passes it to bind. bind resolves the three ids in a fixed order. A successful bind yields
 * non-null references that stay fixed for the holder's life, and a failed one throws with the name
 * of the first id it could not find.
 */
package com.miratec.landador.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miratec.landador.other.R;
import com.miratec.landador.widgets.BmLottieAnimView;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivViewClose;

  @NonNull
  public final BmLottieAnimView lavProgress;

  @NonNull
  public final ViewPager2 vpImageView;

  private ActivityImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivViewClose, @NonNull BmLottieAnimView lavProgress,
      @NonNull ViewPager2 vpImageView) {
    this.rootView = rootView;
    this.ivViewClose = ivViewClose;
    this.lavProgress = lavProgress;
    this.vpImageView = vpImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this point. With attachToParent true the view is
    // added below, and a null parent would then fail on addView.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. Each branch breaks with id already set, so
    // the code after the block always knows which lookup failed.
    missingId: {
      id = R.id.iv_view_close;
      ImageView ivViewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivViewClose == null) {
        break missingId;
      }

      id = R.id.lav_progress;
      BmLottieAnimView lavProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavProgress == null) {
        break missingId;
      }

      id = R.id.vp_image_view;
      ViewPager2 vpImageView = ViewBindings.findChildViewById(rootView, id);
      if (vpImageView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, and it throws
      // ClassCastException if the root is another type.
      return new ActivityImageViewBinding((ConstraintLayout) rootView, ivViewClose, lavProgress,
          vpImageView);
    }
    // Turns the failed numeric id into a readable resource name so the exception message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
