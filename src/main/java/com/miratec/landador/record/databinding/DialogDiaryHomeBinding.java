/*
 * Holds typed references to the views of the dialog_diary_home layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which resolves eight required children by id and then constructs the instance; bind can also be
 * called directly on a tree that is already inflated. The fields are final and set once, so a
 * binding always reflects the tree it was built from. The layout root is kept privately and
 * exposed through getRoot. A tree lacking any required child yields no binding, only an exception
 * naming the first missing id.
 */
package com.miratec.landador.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratec.landador.record.R;

public final class DialogDiaryHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDiary;

  @NonNull
  public final RecyclerView rvEmotions;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiaryNumber;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSkinDiary;

  @NonNull
  public final View viewBg;

  private DialogDiaryHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDiary,
      @NonNull RecyclerView rvEmotions, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvDiaryNumber, @NonNull TextView tvSave, @NonNull TextView tvSkinDiary,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.etDiary = etDiary;
    this.rvEmotions = rvEmotions;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDiaryNumber = tvDiaryNumber;
    this.tvSave = tvSave;
    this.tvSkinDiary = tvSkinDiary;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout parameters
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the layout root and bind would search the wrong tree. A parent, when given, still
    // supplies layout parameters, and attaching is done by hand below; with attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_diary_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiaryHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_diary;
      EditText etDiary = ViewBindings.findChildViewById(rootView, id);
      if (etDiary == null) {
        break missingId;
      }

      id = R.id.rv_emotions;
      RecyclerView rvEmotions = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diary_number;
      TextView tvDiaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryNumber == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_skin_diary;
      TextView tvSkinDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinDiary == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new DialogDiaryHomeBinding((ConstraintLayout) rootView, etDiary, rvEmotions, tvCancel,
          tvDate, tvDiaryNumber, tvSave, tvSkinDiary, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
