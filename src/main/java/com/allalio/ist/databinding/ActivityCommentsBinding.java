/*
 * Ties the views of the activity_comments layout to typed fields: a back image, heading and
 * details text views, a RecyclerView, and a comment input with its TextInputLayout and add button.
 * inflate builds the tree from the layout and hands the root to bind. bind looks up the seven
 * views by id in field order and constructs the binding only when none is missing. Holders of a
 * binding read the public final fields directly, and getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_comments.
 */
public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnAddComment;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputLayout etCommentLayout;

  /**
   * The binding only finds rvComments; it sets no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvHeading;

  private ActivityCommentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnAddComment, @NonNull TextInputEditText etComment,
      @NonNull TextInputLayout etCommentLayout, @NonNull RecyclerView rvComments,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvHeading) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddComment = btnAddComment;
    this.etComment = etComment;
    this.etCommentLayout = etCommentLayout;
    this.rvComments = rvComments;
    this.tvDetails = tvDetails;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null on this branch
    // or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks on null, so the code after the block knows which
    // view was missing. A missing etCommentLayout leaves id set to R.id.etCommentLayout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddComment;
      AppCompatButton btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etCommentLayout;
      TextInputLayout etCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCommentLayout == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all seven views were found; rootView is cast to LinearLayout, matching
      // getRoot's return type.
      return new ActivityCommentsBinding((LinearLayout) rootView, back, btnAddComment, etComment,
          etCommentLayout, rvComments, tvDetails, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
