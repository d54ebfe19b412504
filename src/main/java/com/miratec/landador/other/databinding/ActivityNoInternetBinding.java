/*
 * Binds the no-internet screen's layout to typed fields: a card view, an image, a text view and a
 * toolbar, all under a ConstraintLayout root. The root is also exposed as clNoInternet. inflate
 * creates the view tree from the layout resource and passes it to bind. bind checks the four child
 * ids in order and throws on the first one absent. A returned binding therefore never holds a null
 * view.
 */
package com.miratec.landador.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.other.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, because bind assigns it from the root cast and
   * not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout clNoInternet;

  @NonNull
  public final CardView cvReload;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final TextView ivNoInternetContent;

  @NonNull
  public final Toolbar toolbarNoInternetBack;

  /**
   * Reached only from bind, once every lookup has returned non-null, which keeps the NonNull
   * annotations true.
   */
  private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoInternet, @NonNull CardView cvReload,
      @NonNull ImageView ivNoInternet, @NonNull TextView ivNoInternetContent,
      @NonNull Toolbar toolbarNoInternetBack) {
    this.rootView = rootView;
    this.clNoInternet = clNoInternet;
    this.cvReload = cvReload;
    this.ivNoInternet = ivNoInternet;
    this.ivNoInternetContent = ivNoInternetContent;
    this.toolbarNoInternetBack = toolbarNoInternetBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params.
    // Adding it to the parent is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any id is set. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout clNoInternet = (ConstraintLayout) rootView;

      id = R.id.cv_reload;
      CardView cvReload = ViewBindings.findChildViewById(rootView, id);
      if (cvReload == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_no_internet_content;
      TextView ivNoInternetContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternetContent == null) {
        break missingId;
      }

      id = R.id.toolbar_no_internet_back;
      Toolbar toolbarNoInternetBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoInternetBack == null) {
        break missingId;
      }

      // rootView and clNoInternet are the same view, so the binding stores it under both names.
      return new ActivityNoInternetBinding((ConstraintLayout) rootView, clNoInternet, cvReload,
          ivNoInternet, ivNoInternetContent, toolbarNoInternetBack);
    }
    // id holds whichever of cv_reload, iv_no_internet, iv_no_internet_content or
    // toolbar_no_internet_back failed first. Its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
