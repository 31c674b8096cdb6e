/*
 * Ties the views of the activity_discussion layout to typed fields: a back image, two add-topic
 * buttons, two LinearLayout sections and the topics RecyclerView. inflate creates the tree and
 * delegates to bind, which finds the six views by id and throws on the first one missing. The
 * binding only exposes views; which section is visible is left to the code that holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

/**
 * Binding for activity_discussion.
 */
public final class ActivityDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnAddTopic;

  /**
   * btnAddTopic1 is a second, separate button with its own id; both buttons must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnAddTopic1;

  /**
   * layoutNoTopic and layoutTopics are separate views; the binding does not switch their
   * visibility.
   */
  @NonNull
  public final LinearLayout layoutNoTopic;

  @NonNull
  public final LinearLayout layoutTopics;

  @NonNull
  public final RecyclerView rvTopics;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityDiscussionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnAddTopic, @NonNull AppCompatButton btnAddTopic1,
      @NonNull LinearLayout layoutNoTopic, @NonNull LinearLayout layoutTopics,
      @NonNull RecyclerView rvTopics) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddTopic = btnAddTopic;
    this.btnAddTopic1 = btnAddTopic1;
    this.layoutNoTopic = layoutNoTopic;
    this.layoutTopics = layoutTopics;
    this.rvTopics = rvTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The branch below adds the root to
    // parent itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id; for example,
    // a missing rvTopics leaves R.id.rvTopics.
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

      id = R.id.btnAddTopic1;
      AppCompatButton btnAddTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTopic1 == null) {
        break missingId;
      }

      id = R.id.layoutNoTopic;
      LinearLayout layoutNoTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTopic == null) {
        break missingId;
      }

      id = R.id.layoutTopics;
      LinearLayout layoutTopics = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopics == null) {
        break missingId;
      }

      id = R.id.rvTopics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      return new ActivityDiscussionBinding((LinearLayout) rootView, back, btnAddTopic, btnAddTopic1,
          layoutNoTopic, layoutTopics, rvTopics);
    }
    // Turns the failing id into its resource name and throws, so no half-built binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
