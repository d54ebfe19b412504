/*
 * Binds the main layout's ViewPager2, BottomNavigationView and FrameLayout container to typed
 * fields under a ConstraintLayout root. inflate inflates activity_main and hands its root to bind.
 * bind finds each child by id in the order pager, navigation bar, container, and stops at the
 * first one missing with a NullPointerException. The binding keeps only these view references.
 */
package com.miratec.landador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miratec.landador.R;

/**
 * View binding for activity_main.xml, in the form the view-binding generator writes.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpMain;

  @NonNull
  public final BottomNavigationView bnvMain;

  @NonNull
  public final FrameLayout layoutActivity;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpMain, @NonNull BottomNavigationView bnvMain, @NonNull FrameLayout layoutActivity) {
    this.rootView = rootView;
    this.vpMain = vpMain;
    this.bnvMain = bnvMain;
    this.layoutActivity = layoutActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no parent to apply to at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, which bind needs. With true it
    // would return the parent, and the cast in bind would fail on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_main;
      // findChildViewById searches below rootView, not rootView itself, so each view may sit at
      // any depth under the root.
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.bnv_main;
      BottomNavigationView bnvMain = ViewBindings.findChildViewById(rootView, id);
      if (bnvMain == null) {
        break missingId;
      }

      id = R.id.layout_activity;
      FrameLayout layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field is non-null. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, vpMain, bnvMain, layoutActivity);
    }
    // getResourceName turns the int id into its package:type/name form, for example one ending in
    // id/bnv_main, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
