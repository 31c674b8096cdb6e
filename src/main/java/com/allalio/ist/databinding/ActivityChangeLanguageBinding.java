/*
 * Ties the views of the activity_change_language layout to typed fields: a back image, a save
 * button, two ConstraintLayout rows and, for each row, a check image and a tick image. bind looks
 * up all eight views by id in field order and stops at the first one missing; inflate only creates
 * the tree and delegates to bind. Fields are final and set once, so a binding keeps the same view
 * objects for its whole life.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

/**
 * Binding for activity_change_language.
 */
public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * imgCheckArabic and imgCheckEnglish are views apart from the imgTick pair; each of the four has
   * its own id and must be present.
   */
  @NonNull
  public final ImageView imgCheckArabic;

  @NonNull
  public final ImageView imgCheckEnglish;

  @NonNull
  public final ImageView imgTickArabic;

  @NonNull
  public final ImageView imgTickEnglish;

  /**
   * The two rows are ConstraintLayouts. A view of another class under one of these ids fails on
   * the cast at assignment in bind, not on the null check.
   */
  @NonNull
  public final ConstraintLayout layoutArabic;

  @NonNull
  public final ConstraintLayout layoutEnglish;

  private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnSave, @NonNull ImageView imgCheckArabic,
      @NonNull ImageView imgCheckEnglish, @NonNull ImageView imgTickArabic,
      @NonNull ImageView imgTickEnglish, @NonNull ConstraintLayout layoutArabic,
      @NonNull ConstraintLayout layoutEnglish) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.imgCheckArabic = imgCheckArabic;
    this.imgCheckEnglish = imgCheckEnglish;
    this.imgTickArabic = imgTickArabic;
    this.imgTickEnglish = imgTickEnglish;
    this.layoutArabic = layoutArabic;
    this.layoutEnglish = layoutEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent. Adding the root to parent is left to the branch below.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes its id into id first, and a null result breaks out with that id
    // still set. For example, a missing layoutArabic leaves id equal to R.id.layoutArabic.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgCheckArabic;
      ImageView imgCheckArabic = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckArabic == null) {
        break missingId;
      }

      id = R.id.imgCheckEnglish;
      ImageView imgCheckEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckEnglish == null) {
        break missingId;
      }

      id = R.id.imgTickArabic;
      ImageView imgTickArabic = ViewBindings.findChildViewById(rootView, id);
      if (imgTickArabic == null) {
        break missingId;
      }

      id = R.id.imgTickEnglish;
      ImageView imgTickEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgTickEnglish == null) {
        break missingId;
      }

      id = R.id.layoutArabic;
      ConstraintLayout layoutArabic = ViewBindings.findChildViewById(rootView, id);
      if (layoutArabic == null) {
        break missingId;
      }

      id = R.id.layoutEnglish;
      ConstraintLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; rootView is cast to LinearLayout, the
      // type getRoot returns.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, back, btnSave,
          imgCheckArabic, imgCheckEnglish, imgTickArabic, imgTickEnglish, layoutArabic,
          layoutEnglish);
    }
    // Builds the error text from the resource name of the last id tried, then throws, so callers
    // never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
