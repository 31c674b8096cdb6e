/*
 * Gives typed access to the activity_more_info layout: two images, back and icon, and three
 * AppCompatTextView fields for heading, details and version. bind finds the views, and both
 * inflate overloads call it after inflating. A missing child stops construction with a
 * NullPointerException that names it.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

/**
 * Binding for activity_more_info.
 */
public final class ActivityMoreInfoBinding implements ViewBinding {
  /**
   * Narrowed from the View given to bind, so a non-LinearLayout root throws ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivityMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView icon, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.back = back;
    this.icon = icon;
    this.tvDetails = tvDetails;
    this.tvHeading = tvHeading;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; attachToRoot false keeps the returned
    // view equal to the layout root.
    View root = inflater.inflate(R.layout.activity_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, icon, tvDetails, tvHeading, tvVersion. The first null breaks out and
    // leaves id pointing at that view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only when all five children were found.
      return new ActivityMoreInfoBinding((LinearLayout) rootView, back, icon, tvDetails, tvHeading,
          tvVersion);
    }
    // For example, a missing tvVersion yields a message ending in id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
