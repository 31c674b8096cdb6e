/*
 * Ties the activity_account_created layout to a binding with one view field, btnHome. inflate
 * turns the layout into a view tree and passes its root to bind, which looks btnHome up by id and
 * builds the binding. getRoot returns the LinearLayout root. If btnHome is missing, bind throws
 * instead of returning a binding with a null field.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

/**
 * Binding for activity_account_created.
 */
public final class ActivityAccountCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnHome;

  private ActivityAccountCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnHome) {
    this.rootView = rootView;
    this.btnHome = btnHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the root gets layout params from it. Attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCreatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnHome;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      return new ActivityAccountCreatedBinding((LinearLayout) rootView, btnHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
