/*
 * Gives typed access to the views of the fragment_more layout, so callers reach each one through a
 * field instead of looking it up again. A caller either inflates the layout with one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up all 23 child views by resource ID and only then calls the private constructor. If any lookup
 * finds nothing, bind stops at that view and throws, so no instance is built with a missing
 * reference. Every field is final and set once in the constructor, and the class keeps no other
 * state.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it is
   * the same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled from a lookup in bind that throws rather than yield
   * null. That makes the NonNull annotations hold for the whole life of the binding object.
   */
  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final ConstraintLayout defaultIcon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView iconAbout;

  @NonNull
  public final ImageView iconPrivacy;

  @NonNull
  public final ImageView iconSignOut;

  @NonNull
  public final ImageView iconTechnical;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutAbout;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final ConstraintLayout layoutSignOut;

  @NonNull
  public final ConstraintLayout layoutTechnical;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvSignOut;

  @NonNull
  public final AppCompatTextView tvTechnical;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check there.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImage, @NonNull ConstraintLayout defaultIcon,
      @NonNull ConstraintLayout header, @NonNull ImageView iconAbout,
      @NonNull ImageView iconPrivacy, @NonNull ImageView iconSignOut,
      @NonNull ImageView iconTechnical, @NonNull ImageView image,
      @NonNull ConstraintLayout layoutAbout, @NonNull ConstraintLayout layoutImage,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutSignOut,
      @NonNull ConstraintLayout layoutTechnical, @NonNull ImageView menu,
      @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvSignOut, @NonNull AppCompatTextView tvTechnical,
      @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.defaultIcon = defaultIcon;
    this.header = header;
    this.iconAbout = iconAbout;
    this.iconPrivacy = iconPrivacy;
    this.iconSignOut = iconSignOut;
    this.iconTechnical = iconTechnical;
    this.image = image;
    this.layoutAbout = layoutAbout;
    this.layoutImage = layoutImage;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutSignOut = layoutSignOut;
    this.layoutTechnical = layoutTechnical;
    this.menu = menu;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.tvAbout = tvAbout;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvSignOut = tvSignOut;
    this.tvTechnical = tvTechnical;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container, and nothing is
    // attached; the caller adds getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from that parent's type without adding it yet. Attaching is left to the explicit addView
    // below, so the binding is created the same way in either case.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same per-view checks as a direct bind call, so a layout missing any expected ID
    // fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message uses.
    int id;
    // Every lookup that returns null breaks out of this block and skips the return, reaching the
    // throw below. Lookups run in a fixed order and the first miss wins: if both tvName and
    // tvWelcome were absent, only tvName would be reported.
    missingId: {
      // The ID is assigned before each lookup so that a break leaves it holding exactly the view
      // that was not found.
      id = R.id.cardImage;
      // The lookup searches the views under rootView, and the result is cast to the declared type
      // of the local variable; a view with this ID but an incompatible class would fail that cast
      // instead of returning null.
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.defaultIcon;
      ConstraintLayout defaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconAbout;
      ImageView iconAbout = ViewBindings.findChildViewById(rootView, id);
      if (iconAbout == null) {
        break missingId;
      }

      id = R.id.iconPrivacy;
      ImageView iconPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacy == null) {
        break missingId;
      }

      id = R.id.iconSignOut;
      ImageView iconSignOut = ViewBindings.findChildViewById(rootView, id);
      if (iconSignOut == null) {
        break missingId;
      }

      id = R.id.iconTechnical;
      ImageView iconTechnical = ViewBindings.findChildViewById(rootView, id);
      if (iconTechnical == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      ConstraintLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutPrivacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layoutSignOut;
      ConstraintLayout layoutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignOut == null) {
        break missingId;
      }

      id = R.id.layoutTechnical;
      ConstraintLayout layoutTechnical = ViewBindings.findChildViewById(rootView, id);
      if (layoutTechnical == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.row1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      AppCompatTextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvTechnical;
      AppCompatTextView tvTechnical = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnical == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root itself must be a ConstraintLayout,
      // otherwise this cast throws ClassCastException.
      return new FragmentMoreBinding((ConstraintLayout) rootView, cardImage, defaultIcon, header,
          iconAbout, iconPrivacy, iconSignOut, iconTechnical, image, layoutAbout, layoutImage,
          layoutPrivacy, layoutSignOut, layoutTechnical, menu, row1, row2, row3, tvAbout, tvName,
          tvPrivacy, tvSignOut, tvTechnical, tvWelcome);
    }
    // Turns the numeric ID left in id into its readable resource name, so the message identifies
    // the view by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a missing view shows up as a null reference problem,
    // with the view's name in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
