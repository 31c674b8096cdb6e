/*
 * Ties the verify-code screen's layout to typed fields. inflate builds the view tree from
 * activity_verify_code and hands its root to bind, which looks up the back image, the verify
 * button, the resend text and the code field by ID. bind builds the object only when all four are
 * found, and keeps the root as the LinearLayout that getRoot returns. A missing view ends the
 * lookup with a NullPointerException naming its resource.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

/**
 * Binding for activity_verify_code.
 */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final AppCompatTextView tvResend;

  @NonNull
  public final EditText verifyCodeEditText;

  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnVerify, @NonNull AppCompatTextView tvResend,
      @NonNull EditText verifyCodeEditText) {
    this.rootView = rootView;
    this.back = back;
    this.btnVerify = btnVerify;
    this.tvResend = tvResend;
    this.verifyCodeEditText = verifyCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach. Attaching
    // is done by addView below, so the returned root is the inflated layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // was not found. If tvResend is absent, the message carries the resource name of
    // R.id.tvResend.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tvResend;
      AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.verifyCodeEditText;
      EditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      // The root is cast, not looked up. bind expects the view it is given to be the layout's
      // LinearLayout root, and any other type fails here with ClassCastException.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, back, btnVerify, tvResend,
          verifyCodeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
