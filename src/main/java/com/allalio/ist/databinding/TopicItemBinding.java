/*
 * Binds the topic_item layout, a card with a defaultIcon container plus title and date-time text
 * views, to typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the three required children and builds the holder only when all exist; otherwise
 * it throws naming the absent id.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;
import com.google.android.material.card.MaterialCardView;

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout defaultIcon;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private TopicItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout defaultIcon, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the returned view for bind; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checks run as defaultIcon, tvDateTime, tvTitle, so with tvDateTime and tvTitle both absent
      // the message names tvDateTime.
      id = R.id.defaultIcon;
      ConstraintLayout defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws ClassCastException.
      return new TopicItemBinding((MaterialCardView) rootView, defaultIcon, tvDateTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
