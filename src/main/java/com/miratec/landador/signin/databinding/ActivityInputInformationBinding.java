/*
 * Binds activity_input_information: a LinearLayout root holding a progress bar, a title TextView
 * and a ViewPager2, all exposed as fields. inflate and the two-argument overload both funnel into
 * bind. bind resolves the three children in a fixed order and either returns a fully populated
 * holder or throws an exception naming the first id it could not find.
 */
package com.miratec.landador.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.miratec.landador.signin.R;

/**
 * View binding for activity_input_information.xml, in the form the view-binding generator writes.
 */
public final class ActivityInputInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbRegisterProblemProgress;

  @NonNull
  public final TextView tvInputInformationTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityInputInformationBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbRegisterProblemProgress, @NonNull TextView tvInputInformationTitle, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.pbRegisterProblemProgress = pbRegisterProblemProgress;
    this.tvInputInformationTitle = tvInputInformationTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and honoured below with addView, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.activity_input_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInformationBinding bind(@NonNull View rootView) {
    // If the progress bar and the title are found but viewpager2 is absent, id still holds
    // R.id.viewpager2 at the break, and the message names exactly that view.
    int id;
    missingId: {
      id = R.id.pb_register_problem_progress;
      ProgressBar pbRegisterProblemProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbRegisterProblemProgress == null) {
        break missingId;
      }

      id = R.id.tv_input_information_title;
      TextView tvInputInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputInformationTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; a root that is not a LinearLayout
      // throws a ClassCastException at the cast.
      return new ActivityInputInformationBinding((LinearLayout) rootView, pbRegisterProblemProgress, tvInputInformationTitle, viewpager2);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
