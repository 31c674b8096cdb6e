/*
 * Ties one comment row's layout to typed fields for the comments list. inflate builds comment_item
 * and hands it to bind, which finds the body, date and name texts by ID. The root must be the
 * row's MaterialCardView, which getRoot returns. When a text view is absent, no binding is made
 * and a NullPointerException names that view's resource.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for comment_item.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvName;

  private CommentItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only shapes the
    // layout parameters. The comments adapter passes false and lets the RecyclerView add the row
    // itself.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvBody, tvDateTime, tvName. With id updated before each one, a break reports the
    // first that is missing.
    missingId: {
      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CommentItemBinding((MaterialCardView) rootView, tvBody, tvDateTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
