/*
 * Binds activity_technical_support: a back image, a layoutWhatsapp LinearLayout, and three
 * AppCompatTextView fields for email, phone and whatsapp. inflate delegates to bind, which looks
 * up these five children in order. It builds the binding only if all of them exist; the first one
 * missing is named in a NullPointerException.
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
 * Binding for activity_technical_support.
 */
public final class ActivityTechnicalSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Same type as the root, but it is searched for among descendants only, so it must be a separate
   * view in the layout.
   */
  @NonNull
  public final LinearLayout layoutWhatsapp;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvWhatsapp;

  private ActivityTechnicalSupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout layoutWhatsapp, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvWhatsapp) {
    this.rootView = rootView;
    this.back = back;
    this.layoutWhatsapp = layoutWhatsapp;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_technical_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicalSupportBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early skips the return. id then still holds the lookup that
    // returned null, such as R.id.tvPhone when only the phone text is absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layoutWhatsapp;
      LinearLayout layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      AppCompatTextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ActivityTechnicalSupportBinding((LinearLayout) rootView, back, layoutWhatsapp,
          tvEmail, tvPhone, tvWhatsapp);
    }
    // Turns the failed id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
