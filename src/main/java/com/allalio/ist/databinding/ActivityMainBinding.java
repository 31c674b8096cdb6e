/*
 * Exposes the views of the activity_main layout: the fl FrameLayout and four sets of views named
 * home, settings, about and more. Each set consists of a LinearLayout, an ImageView and an
 * AppCompatTextView. inflate produces the view tree and hands it to bind, which locates the
 * thirteen children one after another. The private constructor runs only when every child was
 * found, so callers can use each public field without null checks.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

/**
 * Binding for activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only FrameLayout the binding exposes, and the first view bind looks up.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iconAbout;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconSettings;

  /**
   * Typed LinearLayout, like the root. findChildViewById searches only below rootView, so this id
   * must belong to a descendant, not the root itself.
   */
  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSettings;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView iconAbout, @NonNull ImageView iconHome, @NonNull ImageView iconMore,
      @NonNull ImageView iconSettings, @NonNull LinearLayout layoutAbout,
      @NonNull LinearLayout layoutHome, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutSettings, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvSettings) {
    this.rootView = rootView;
    this.fl = fl;
    this.iconAbout = iconAbout;
    this.iconHome = iconHome;
    this.iconMore = iconMore;
    this.iconSettings = iconSettings;
    this.layoutAbout = layoutAbout;
    this.layoutHome = layoutHome;
    this.layoutMore = layoutMore;
    this.layoutSettings = layoutSettings;
    this.tvAbout = tvAbout;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Manual attachment dereferences parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first. A failed null check breaks out with id still set to that
    // view's id, and the failure path reports it.
    missingId: {
      id = R.id.fl;
      // When rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the error names fl.
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iconAbout;
      ImageView iconAbout = ViewBindings.findChildViewById(rootView, id);
      if (iconAbout == null) {
        break missingId;
      }

      id = R.id.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.iconMore;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvHome;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The children are already typed, so
      // only rootView needs a cast.
      return new ActivityMainBinding((LinearLayout) rootView, fl, iconAbout, iconHome, iconMore,
          iconSettings, layoutAbout, layoutHome, layoutMore, layoutSettings, tvAbout, tvHome,
          tvMore, tvSettings);
    }
    // Builds the message from the resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
