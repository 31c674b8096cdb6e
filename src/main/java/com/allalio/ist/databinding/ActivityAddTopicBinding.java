/*
 * Ties the views of the activity_add_topic layout to typed, non-null fields: a back image, the add
 * button, and two text fields, each with its TextInputLayout. inflate builds the tree from the
 * layout and passes it to bind. bind finds every view by id in a fixed order and only then
 * constructs the binding. The constructor is private, so bind is the only way to get an instance.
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
 * Binding for activity_add_topic.
 */
public final class ActivityAddTopicBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnAddTopic;

  @NonNull
  public final TextInputEditText etDetails;

  /**
   * The wrapper around etDetails; the input field and its layout are separate views, each found by
   * its own id.
   */
  @NonNull
  public final TextInputLayout etDetailsLayout;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputLayout etTitleLayout;

  private ActivityAddTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnAddTopic, @NonNull TextInputEditText etDetails,
      @NonNull TextInputLayout etDetailsLayout, @NonNull TextInputEditText etTitle,
      @NonNull TextInputLayout etTitleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddTopic = btnAddTopic;
    this.etDetails = etDetails;
    this.etDetailsLayout = etDetailsLayout;
    this.etTitle = etTitle;
    this.etTitleLayout = etTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTopicBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, when a lookup fails, it still names the view
    // that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddTopic;
      AppCompatButton btnAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTopic == null) {
        break missingId;
      }

      id = R.id.etDetails;
      TextInputEditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.etDetailsLayout;
      TextInputLayout etDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (etDetailsLayout == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etTitleLayout;
      TextInputLayout etTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTitleLayout == null) {
        break missingId;
      }

      return new ActivityAddTopicBinding((LinearLayout) rootView, back, btnAddTopic, etDetails,
          etDetailsLayout, etTitle, etTitleLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message. The thrown
    // NullPointerException aborts binding, so no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
