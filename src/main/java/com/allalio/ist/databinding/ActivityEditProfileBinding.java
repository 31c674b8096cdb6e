/*
 * Holds typed references to the views of the activity_edit_profile layout. These are the back and
 * camera icons, the image view, the save button, the name, email and phone inputs with their
 * TextInputLayout wrappers, and the spCountry spinner with its layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up the twelve children in a fixed order and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.AmazingSpinner;
import com.allalio.ist.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_edit_profile.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same object given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout etNameLayout;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputLayout etPhoneNumberLayout;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView image;

  /**
   * Typed as AmazingSpinner. findChildViewById returns an unchecked generic type, so a view of a
   * different class under spCountry fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AmazingSpinner spCountry;

  @NonNull
  public final TextInputLayout spCountryLayout;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnSave, @NonNull TextInputEditText etEmail,
      @NonNull TextInputLayout etEmailLayout, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout etNameLayout, @NonNull TextInputEditText etPhoneNumber,
      @NonNull TextInputLayout etPhoneNumberLayout, @NonNull ImageView iconCamera,
      @NonNull ImageView image, @NonNull AmazingSpinner spCountry,
      @NonNull TextInputLayout spCountryLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
    this.etName = etName;
    this.etNameLayout = etNameLayout;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberLayout = etPhoneNumberLayout;
    this.iconCamera = iconCamera;
    this.image = image;
    this.spCountry = spCountry;
    this.spCountryLayout = spCountryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: it passes a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the labelled block is left early, it names the view
    // that failed.
    int id;
    // The block always ends in a return, so the code after it runs only after a break.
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

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailLayout;
      TextInputLayout etEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLayout == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNameLayout;
      TextInputLayout etNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (etNameLayout == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumberLayout;
      TextInputLayout etPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.spCountry;
      // Any null lookup, including this one, ends the search, and later views such as
      // spCountryLayout are not checked. Only the first missing id is reported per call.
      AmazingSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spCountryLayout;
      TextInputLayout spCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (spCountryLayout == null) {
        break missingId;
      }

      // All twelve references are non-null at this point, matching the @NonNull fields.
      return new ActivityEditProfileBinding((LinearLayout) rootView, back, btnSave, etEmail,
          etEmailLayout, etName, etNameLayout, etPhoneNumber, etPhoneNumberLayout, iconCamera,
          image, spCountry, spCountryLayout);
    }
    // Converts the numeric id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
