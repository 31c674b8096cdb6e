/*
 * Ties the views of the activity_create_account layout to typed fields: a back image, a
 * create-account button, a sign-in text view, five text inputs each paired with its
 * TextInputLayout, and a country AmazingSpinner with its layout. inflate turns the layout into a
 * view tree and passes it to bind. bind looks up all fifteen child views by id in field order and
 * builds the binding only when every one is found. A missing view makes bind throw, so holders of
 * a binding can use every field without null checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.AmazingSpinner;
import com.allalio.ist.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_create_account.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  /**
   * btnSignIn is an AppCompatTextView, not a button class, so the field offers TextView methods
   * only.
   */
  @NonNull
  public final AppCompatTextView btnSignIn;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout etNameLayout;

  /**
   * etPassword and etRepeatPassword are separate fields; the binding does not compare them.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputLayout etPhoneNumberLayout;

  @NonNull
  public final TextInputEditText etRepeatPassword;

  @NonNull
  public final TextInputLayout etRepeatPasswordLayout;

  /**
   * spCountry is an AmazingSpinner from this app's package; bind casts whatever view carries this
   * id to that type.
   */
  @NonNull
  public final AmazingSpinner spCountry;

  /**
   * Paired with spCountry as the input fields are paired with their layouts; both ids must exist.
   */
  @NonNull
  public final TextInputLayout spCountryLayout;

  /**
   * Sixteen parameters in field order, and bind passes them in this exact sequence. Adding a view
   * means changing the field, the constructor and bind together.
   */
  private ActivityCreateAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnCreateAccount, @NonNull AppCompatTextView btnSignIn,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout etEmailLayout,
      @NonNull TextInputEditText etName, @NonNull TextInputLayout etNameLayout,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull TextInputEditText etPhoneNumber, @NonNull TextInputLayout etPhoneNumberLayout,
      @NonNull TextInputEditText etRepeatPassword, @NonNull TextInputLayout etRepeatPasswordLayout,
      @NonNull AmazingSpinner spCountry, @NonNull TextInputLayout spCountryLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
    this.etName = etName;
    this.etNameLayout = etNameLayout;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberLayout = etPhoneNumberLayout;
    this.etRepeatPassword = etRepeatPassword;
    this.etRepeatPasswordLayout = etRepeatPasswordLayout;
    this.spCountry = spCountry;
    this.spCountryLayout = spCountryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. attachToParent is handled by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all fifteen checks: break skips the constructor call
    // and falls through to the error code.
    missingId: {
      // Each step first stores the id it is about to look up, so after a break id names the
      // missing view. If etPhoneNumber is absent, the message names etPhoneNumber's resource.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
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

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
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

      id = R.id.etRepeatPassword;
      TextInputEditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPasswordLayout;
      TextInputLayout etRepeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPasswordLayout == null) {
        break missingId;
      }

      // Unlike the other lookups, this one yields the app's own spinner class. A view of any other
      // class under spCountry fails on the cast, not on the null check.
      id = R.id.spCountry;
      AmazingSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spCountryLayout;
      TextInputLayout spCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (spCountryLayout == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups returned views; rootView itself is cast to
      // LinearLayout.
      return new ActivityCreateAccountBinding((LinearLayout) rootView, back, btnCreateAccount,
          btnSignIn, etEmail, etEmailLayout, etName, etNameLayout, etPassword, etPasswordLayout,
          etPhoneNumber, etPhoneNumberLayout, etRepeatPassword, etRepeatPasswordLayout, spCountry,
          spCountryLayout);
    }
    // getResourceName gives the full resource name of the id that failed, and that name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
