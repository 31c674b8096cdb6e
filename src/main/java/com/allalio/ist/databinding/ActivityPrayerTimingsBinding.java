/*
 * Holds direct references to the 27 id-bearing views of R.layout.activity_prayer_timings, so the
 * prayer-timings screen can read them as fields instead of doing its own id lookups. Both inflate
 * methods inflate that layout and pass its root to bind. bind either finds all 27 views or throws.
 * The constructor is private, so every instance has all fields non-null. getRoot hands back the
 * top ConstraintLayout that bind received.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

public final class ActivityPrayerTimingsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it is given to ConstraintLayout only after all
   * lookups succeed, so a layout whose root is another type fails at that cast with a
   * ClassCastException, not in a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and set once in the constructor, so binding a new
   * view tree means calling bind again for a fresh instance.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The icons, row layouts and label/time text views follow one naming pattern per prayer (Fajr,
   * Dhuhr, Asr, Maghrib, Isha), and bind looks each up by its own R.id constant.
   */
  @NonNull
  public final ImageView icAsr;

  @NonNull
  public final ImageView icDhuhr;

  @NonNull
  public final ImageView icFajr;

  @NonNull
  public final ImageView icIsha;

  @NonNull
  public final ImageView icMaghrib;

  @NonNull
  public final ImageView imgQibla;

  @NonNull
  public final ConstraintLayout layoutAsr;

  @NonNull
  public final ConstraintLayout layoutDhuhr;

  @NonNull
  public final ConstraintLayout layoutFajr;

  @NonNull
  public final ConstraintLayout layoutIsha;

  @NonNull
  public final ConstraintLayout layoutMaghrib;

  @NonNull
  public final ConstraintLayout layoutPrayer;

  @NonNull
  public final AppCompatTextView tvAsr;

  @NonNull
  public final AppCompatTextView tvAsrTime;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDhuhr;

  @NonNull
  public final AppCompatTextView tvDhuhrTime;

  @NonNull
  public final AppCompatTextView tvFajr;

  @NonNull
  public final AppCompatTextView tvFajrTime;

  @NonNull
  public final AppCompatTextView tvIsha;

  @NonNull
  public final AppCompatTextView tvIshaTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMaghrib;

  @NonNull
  public final AppCompatTextView tvMaghribTime;

  /**
   * Only bind calls this, and it passes views already checked for null. Many neighbouring
   * parameters share a type, so a swapped argument here or in the call in bind still compiles and
   * silently binds the wrong view.
   */
  private ActivityPrayerTimingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout header, @NonNull ImageView icAsr, @NonNull ImageView icDhuhr,
      @NonNull ImageView icFajr, @NonNull ImageView icIsha, @NonNull ImageView icMaghrib,
      @NonNull ImageView imgQibla, @NonNull ConstraintLayout layoutAsr,
      @NonNull ConstraintLayout layoutDhuhr, @NonNull ConstraintLayout layoutFajr,
      @NonNull ConstraintLayout layoutIsha, @NonNull ConstraintLayout layoutMaghrib,
      @NonNull ConstraintLayout layoutPrayer, @NonNull AppCompatTextView tvAsr,
      @NonNull AppCompatTextView tvAsrTime, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvDhuhr,
      @NonNull AppCompatTextView tvDhuhrTime, @NonNull AppCompatTextView tvFajr,
      @NonNull AppCompatTextView tvFajrTime, @NonNull AppCompatTextView tvIsha,
      @NonNull AppCompatTextView tvIshaTime, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvMaghrib, @NonNull AppCompatTextView tvMaghribTime) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.icAsr = icAsr;
    this.icDhuhr = icDhuhr;
    this.icFajr = icFajr;
    this.icIsha = icIsha;
    this.icMaghrib = icMaghrib;
    this.imgQibla = imgQibla;
    this.layoutAsr = layoutAsr;
    this.layoutDhuhr = layoutDhuhr;
    this.layoutFajr = layoutFajr;
    this.layoutIsha = layoutIsha;
    this.layoutMaghrib = layoutMaghrib;
    this.layoutPrayer = layoutPrayer;
    this.tvAsr = tvAsr;
    this.tvAsrTime = tvAsrTime;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDhuhr = tvDhuhr;
    this.tvDhuhrTime = tvDhuhrTime;
    this.tvFajr = tvFajr;
    this.tvFajrTime = tvFajrTime;
    this.tvIsha = tvIsha;
    this.tvIshaTime = tvIshaTime;
    this.tvLocation = tvLocation;
    this.tvMaghrib = tvMaghrib;
    this.tvMaghribTime = tvMaghribTime;
  }

  /**
   * Returns the same view object that bind received, through the ViewBinding interface, so code
   * that handles any binding can reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityPrayerTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout params without adding the view. The
    // add below then happens at most once, and only when asked.
    View root = inflater.inflate(R.layout.activity_prayer_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches under root whether or not it was just added to parent, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Checks the 27 ids in the fixed order written below and stops at the first absent one. Only
   * that id is reported: if tvDate and tvDay were both missing, the message would name tvDate,
   * because it is checked first.
   */
  @NonNull
  public static ActivityPrayerTimingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // A labeled block. Each break jumps past the return to the error path with id still holding
    // the failed lookup's id. The block ends normally only through its return.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icAsr;
      ImageView icAsr = ViewBindings.findChildViewById(rootView, id);
      if (icAsr == null) {
        break missingId;
      }

      id = R.id.icDhuhr;
      ImageView icDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (icDhuhr == null) {
        break missingId;
      }

      id = R.id.icFajr;
      ImageView icFajr = ViewBindings.findChildViewById(rootView, id);
      if (icFajr == null) {
        break missingId;
      }

      id = R.id.icIsha;
      ImageView icIsha = ViewBindings.findChildViewById(rootView, id);
      if (icIsha == null) {
        break missingId;
      }

      id = R.id.icMaghrib;
      ImageView icMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (icMaghrib == null) {
        break missingId;
      }

      id = R.id.imgQibla;
      ImageView imgQibla = ViewBindings.findChildViewById(rootView, id);
      if (imgQibla == null) {
        break missingId;
      }

      id = R.id.layoutAsr;
      ConstraintLayout layoutAsr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsr == null) {
        break missingId;
      }

      id = R.id.layoutDhuhr;
      ConstraintLayout layoutDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (layoutDhuhr == null) {
        break missingId;
      }

      id = R.id.layoutFajr;
      ConstraintLayout layoutFajr = ViewBindings.findChildViewById(rootView, id);
      if (layoutFajr == null) {
        break missingId;
      }

      id = R.id.layoutIsha;
      ConstraintLayout layoutIsha = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsha == null) {
        break missingId;
      }

      id = R.id.layoutMaghrib;
      ConstraintLayout layoutMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaghrib == null) {
        break missingId;
      }

      id = R.id.layoutPrayer;
      ConstraintLayout layoutPrayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayer == null) {
        break missingId;
      }

      id = R.id.tvAsr;
      AppCompatTextView tvAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvAsr == null) {
        break missingId;
      }

      id = R.id.tvAsrTime;
      AppCompatTextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDhuhr;
      AppCompatTextView tvDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhr == null) {
        break missingId;
      }

      id = R.id.tvDhuhrTime;
      AppCompatTextView tvDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrTime == null) {
        break missingId;
      }

      id = R.id.tvFajr;
      AppCompatTextView tvFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvFajr == null) {
        break missingId;
      }

      id = R.id.tvFajrTime;
      AppCompatTextView tvFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrTime == null) {
        break missingId;
      }

      id = R.id.tvIsha;
      AppCompatTextView tvIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvIsha == null) {
        break missingId;
      }

      id = R.id.tvIshaTime;
      AppCompatTextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMaghrib;
      AppCompatTextView tvMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghrib == null) {
        break missingId;
      }

      id = R.id.tvMaghribTime;
      AppCompatTextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityPrayerTimingsBinding((ConstraintLayout) rootView, back, header, icAsr,
          icDhuhr, icFajr, icIsha, icMaghrib, imgQibla, layoutAsr, layoutDhuhr, layoutFajr,
          layoutIsha, layoutMaghrib, layoutPrayer, tvAsr, tvAsrTime, tvDate, tvDay, tvDhuhr,
          tvDhuhrTime, tvFajr, tvFajrTime, tvIsha, tvIshaTime, tvLocation, tvMaghrib,
          tvMaghribTime);
    }
    // getResourceName returns the full package:type/entry form. For example,
    // "com.allalio.ist:id/tvDate" if tvDate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because a missing view surfaces as a NullPointerException, callers that catch that type also
    // catch this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
