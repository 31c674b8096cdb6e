/*
 * Holds final references to the 13 id-bearing views of R.layout.activity_select_language. These
 * are a next button, a logo and a title, plus, for each of the two languages, a row layout, flag,
 * check and tick images, and a label. inflate builds the view tree and hands its root to bind.
 * bind looks each id up in sequence and either returns a fully populated instance or throws,
 * naming the first id it could not find. Nothing here reacts to taps; the class only exposes the
 * views.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The six language images are separate fields of one type, each with its own id, so mixing up an
   * Arabic and an English name still compiles.
   */
  @NonNull
  public final ImageView imgCheckArabic;

  @NonNull
  public final ImageView imgCheckEnglish;

  @NonNull
  public final ImageView imgFlagArabic;

  @NonNull
  public final ImageView imgFlagEnglish;

  @NonNull
  public final ImageView imgTickArabic;

  @NonNull
  public final ImageView imgTickEnglish;

  @NonNull
  public final ConstraintLayout layoutArabic;

  @NonNull
  public final ConstraintLayout layoutEnglish;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView tvArabic;

  @NonNull
  public final AppCompatTextView tvEnglish;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and reached only from bind. Six ImageView parameters run in a row, so a swapped
   * argument compiles and silently binds the wrong image.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imgCheckArabic,
      @NonNull ImageView imgCheckEnglish, @NonNull ImageView imgFlagArabic,
      @NonNull ImageView imgFlagEnglish, @NonNull ImageView imgTickArabic,
      @NonNull ImageView imgTickEnglish, @NonNull ConstraintLayout layoutArabic,
      @NonNull ConstraintLayout layoutEnglish, @NonNull ImageView logo,
      @NonNull AppCompatTextView tvArabic, @NonNull AppCompatTextView tvEnglish,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgCheckArabic = imgCheckArabic;
    this.imgCheckEnglish = imgCheckEnglish;
    this.imgFlagArabic = imgFlagArabic;
    this.imgFlagEnglish = imgFlagEnglish;
    this.imgTickArabic = imgTickArabic;
    this.imgTickEnglish = imgTickEnglish;
    this.layoutArabic = layoutArabic;
    this.layoutEnglish = layoutEnglish;
    this.logo = logo;
    this.tvArabic = tvArabic;
    this.tvEnglish = tvEnglish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout params. Adding is left to the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Breaking out skips the return and leaves id on the failed lookup. The checks run top to
    // bottom, so btnNext is checked first and tvTitle last.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.imgFlagArabic;
      ImageView imgFlagArabic = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagArabic == null) {
        break missingId;
      }

      id = R.id.imgFlagEnglish;
      ImageView imgFlagEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgFlagEnglish == null) {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvArabic;
      AppCompatTextView tvArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvArabic == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded. The cast throws a ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, btnNext, imgCheckArabic,
          imgCheckEnglish, imgFlagArabic, imgFlagEnglish, imgTickArabic, imgTickEnglish,
          layoutArabic, layoutEnglish, logo, tvArabic, tvEnglish, tvTitle);
    }
    // An example message is "Missing required view with ID: com.allalio.ist:id/btnNext" when
    // btnNext is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown by bind itself, so a missing view surfaces at the bind or inflate call, never later
    // when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
