/*
 * Wraps the activity_edit_password layout. It exposes the back image, the update button and three
 * password inputs, each paired with its TextInputLayout. Both inflate overloads inflate the layout
 * and hand the resulting tree to bind. bind resolves all eight children by id and only then calls
 * the private constructor, so a returned binding never holds a null view. If a child is missing,
 * bind throws instead of returning.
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

import com.allalio.ist.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_edit_password.
 */
public final class ActivityEditPasswordBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputLayout etConfirmPasswordLayout;

  @NonNull
  public final TextInputEditText etCurPassword;

  @NonNull
  public final TextInputLayout etCurPasswordLayout;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputLayout etNewPasswordLayout;

  private ActivityEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnUpdate, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputLayout etConfirmPasswordLayout, @NonNull TextInputEditText etCurPassword,
      @NonNull TextInputLayout etCurPasswordLayout, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputLayout etNewPasswordLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnUpdate = btnUpdate;
    this.etConfirmPassword = etConfirmPassword;
    this.etConfirmPasswordLayout = etConfirmPasswordLayout;
    this.etCurPassword = etCurPassword;
    this.etCurPasswordLayout = etCurPasswordLayout;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordLayout = etNewPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params suited to
    // that parent but returns the layout's own root for bind. If attachToRoot were true, it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    // Attaching happens here, by hand, so both the attached and detached cases reach bind with the
    // same root. When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the first view that was
    // not found, and the error path turns it into a resource name.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run in field order, and the block exits at the first null. For example, if both
      // back and etNewPassword were absent, the exception would report back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPasswordLayout;
      TextInputLayout etConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etCurPassword;
      TextInputEditText etCurPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurPassword == null) {
        break missingId;
      }

      id = R.id.etCurPasswordLayout;
      TextInputLayout etCurPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCurPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordLayout;
      TextInputLayout etNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityEditPasswordBinding((LinearLayout) rootView, back, btnUpdate,
          etConfirmPassword, etConfirmPasswordLayout, etCurPassword, etCurPasswordLayout,
          etNewPassword, etNewPasswordLayout);
    }
    // The message carries the resource name in package:type/entry form, such as
    // com.allalio.ist:id/etCurPassword, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
