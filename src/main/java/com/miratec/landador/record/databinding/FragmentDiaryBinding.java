/*
 * Gives typed access to the views of the fragment_diary layout: a calendar week view, a daily
 * record view, two linear layouts, a nested scroll view, a recycler view and three text views.
 * inflate turns the layout into a tree and passes it to bind. bind checks nine required children
 * by id in declaration order and builds the binding only when all of them are found. The
 * coordinator field is not looked up: it is the root itself, so coordinator and getRoot return the
 * same object. A missing child ends in an exception naming the first absent id.
 */
package com.miratec.landador.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.record.R;
import com.miratec.module.widget.CalendarWeekView;
import com.miratec.module.widget.DailyRecordView;

public final class FragmentDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final CalendarWeekView cwvDiary;

  @NonNull
  public final DailyRecordView dailyRecordView;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView nslRecord;

  @NonNull
  public final RecyclerView rvLogIcon;

  @NonNull
  public final TextView tvLogText;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTopTitle;

  private FragmentDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinator, @NonNull CalendarWeekView cwvDiary,
      @NonNull DailyRecordView dailyRecordView, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView nslRecord,
      @NonNull RecyclerView rvLogIcon, @NonNull TextView tvLogText, @NonNull TextView tvRecord,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.cwvDiary = cwvDiary;
    this.dailyRecordView = dailyRecordView;
    this.llCalendar = llCalendar;
    this.llEmpty = llEmpty;
    this.nslRecord = nslRecord;
    this.rvLogIcon = rvLogIcon;
    this.tvLogText = tvLogText;
    this.tvRecord = tvRecord;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, no layout parameters from a parent, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that the value handed to bind is the inflated layout
    // and not the parent. A parent, if passed, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.cwv_diary;
      CalendarWeekView cwvDiary = ViewBindings.findChildViewById(rootView, id);
      if (cwvDiary == null) {
        break missingId;
      }

      id = R.id.daily_record_view;
      DailyRecordView dailyRecordView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecordView == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsl_record;
      NestedScrollView nslRecord = ViewBindings.findChildViewById(rootView, id);
      if (nslRecord == null) {
        break missingId;
      }

      id = R.id.rv_log_icon;
      RecyclerView rvLogIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvLogIcon == null) {
        break missingId;
      }

      id = R.id.tv_log_text;
      TextView tvLogText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogText == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new FragmentDiaryBinding((ConstraintLayout) rootView, coordinator, cwvDiary,
          dailyRecordView, llCalendar, llEmpty, nslRecord, rvLogIcon, tvLogText, tvRecord,
          tvTopTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // cwv_diary is found but daily_record_view is not, the message names daily_record_view in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
