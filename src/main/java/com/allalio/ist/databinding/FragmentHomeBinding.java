/*
 * Wraps the fragment_home layout: it inflates the layout or takes an existing view tree, resolves
 * 34 child views by id, and holds each in a public final field alongside the root. The inflate
 * overloads both end in bind, which looks the views up one by one in a fixed order. The instance
 * is built only once every lookup has returned a view, so no field of a constructed binding is
 * ever null. The first id that finds no view stops the search, and a NullPointerException naming
 * that id is thrown.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout root itself, not one of the looked-up children. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight card views, each with its own id. Callers read these fields directly once bind has
   * returned.
   */
  @NonNull
  public final MaterialCardView cardDiscussionForums;

  @NonNull
  public final MaterialCardView cardEncyclopedia;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final MaterialCardView cardPrayer;

  @NonNull
  public final MaterialCardView cardQuran;

  @NonNull
  public final MaterialCardView cardScientificMethod;

  @NonNull
  public final MaterialCardView cardScientificPortal;

  @NonNull
  public final MaterialCardView cardVoiceVersion;

  /**
   * defaultIcon and header are nested ConstraintLayouts inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout defaultIcon;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Four icon ImageViews matching the forum, method, portal and voice cards.
   */
  @NonNull
  public final ImageView iconDiscussionForums;

  @NonNull
  public final ImageView iconScientificMethod;

  @NonNull
  public final ImageView iconScientificPortal;

  @NonNull
  public final ImageView iconVoiceVersion;

  /**
   * Further ImageViews looked up by the image, imgEncyclopedia, imgQibla and imgQuran ids.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgEncyclopedia;

  @NonNull
  public final ImageView imgQibla;

  @NonNull
  public final ImageView imgQuran;

  /**
   * Two more nested ConstraintLayouts, looked up the same way as header.
   */
  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutUser;

  /**
   * R.id.menu and R.id.header are also used by FragmentAboutBinding. Each lookup searches only
   * below the root it is given, so the two bindings never pick up each other's views.
   */
  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView notifications;

  /**
   * Twelve AppCompatTextView fields follow, from tvDate to tvWelcome.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDiscussionForums;

  @NonNull
  public final AppCompatTextView tvEncyclopediaSubTitle;

  @NonNull
  public final AppCompatTextView tvEncyclopediaTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQuranSubTitle;

  @NonNull
  public final AppCompatTextView tvQuranTitle;

  @NonNull
  public final AppCompatTextView tvScientificMethod;

  @NonNull
  public final AppCompatTextView tvScientificPortal;

  @NonNull
  public final AppCompatTextView tvVoiceVersion;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Private, so instances come only from bind. Many adjacent parameters share a type, so swapping
   * two MaterialCardView or AppCompatTextView arguments still compiles but puts views in the wrong
   * fields. The call in bind must keep this exact order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardDiscussionForums, @NonNull MaterialCardView cardEncyclopedia,
      @NonNull MaterialCardView cardImage, @NonNull MaterialCardView cardPrayer,
      @NonNull MaterialCardView cardQuran, @NonNull MaterialCardView cardScientificMethod,
      @NonNull MaterialCardView cardScientificPortal, @NonNull MaterialCardView cardVoiceVersion,
      @NonNull ConstraintLayout defaultIcon, @NonNull ConstraintLayout header,
      @NonNull ImageView iconDiscussionForums, @NonNull ImageView iconScientificMethod,
      @NonNull ImageView iconScientificPortal, @NonNull ImageView iconVoiceVersion,
      @NonNull ImageView image, @NonNull ImageView imgEncyclopedia, @NonNull ImageView imgQibla,
      @NonNull ImageView imgQuran, @NonNull ConstraintLayout layoutImage,
      @NonNull ConstraintLayout layoutUser, @NonNull ImageView menu, @NonNull ImageView notifications,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvDiscussionForums,
      @NonNull AppCompatTextView tvEncyclopediaSubTitle,
      @NonNull AppCompatTextView tvEncyclopediaTitle, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvQuranSubTitle, @NonNull AppCompatTextView tvQuranTitle,
      @NonNull AppCompatTextView tvScientificMethod, @NonNull AppCompatTextView tvScientificPortal,
      @NonNull AppCompatTextView tvVoiceVersion, @NonNull AppCompatTextView tvWelcome) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
    // checked each view first.
    this.rootView = rootView;
    this.cardDiscussionForums = cardDiscussionForums;
    this.cardEncyclopedia = cardEncyclopedia;
    this.cardImage = cardImage;
    this.cardPrayer = cardPrayer;
    this.cardQuran = cardQuran;
    this.cardScientificMethod = cardScientificMethod;
    this.cardScientificPortal = cardScientificPortal;
    this.cardVoiceVersion = cardVoiceVersion;
    this.defaultIcon = defaultIcon;
    this.header = header;
    this.iconDiscussionForums = iconDiscussionForums;
    this.iconScientificMethod = iconScientificMethod;
    this.iconScientificPortal = iconScientificPortal;
    this.iconVoiceVersion = iconVoiceVersion;
    this.image = image;
    this.imgEncyclopedia = imgEncyclopedia;
    this.imgQibla = imgQibla;
    this.imgQuran = imgQuran;
    this.layoutImage = layoutImage;
    this.layoutUser = layoutUser;
    this.menu = menu;
    this.notifications = notifications;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDiscussionForums = tvDiscussionForums;
    this.tvEncyclopediaSubTitle = tvEncyclopediaSubTitle;
    this.tvEncyclopediaTitle = tvEncyclopediaTitle;
    this.tvName = tvName;
    this.tvQuranSubTitle = tvQuranSubTitle;
    this.tvQuranTitle = tvQuranTitle;
    this.tvScientificMethod = tvScientificMethod;
    this.tvScientificPortal = tvScientificPortal;
    this.tvVoiceVersion = tvVoiceVersion;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not build layout params for the root element, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when attachToParent is true. With true, inflate would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the same root is searched either way.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 34 ids. This lets an already inflated fragment_home view
   * be wrapped without inflating it again.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below. Completing the block normally is impossible, because its last statement is
    // a return.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing one is reported.
      // For example, if both iconScientificMethod and image are absent, the exception names
      // iconScientificMethod.
      id = R.id.cardDiscussionForums;
      MaterialCardView cardDiscussionForums = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscussionForums == null) {
        break missingId;
      }

      id = R.id.cardEncyclopedia;
      MaterialCardView cardEncyclopedia = ViewBindings.findChildViewById(rootView, id);
      if (cardEncyclopedia == null) {
        break missingId;
      }

      id = R.id.cardImage;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardPrayer;
      MaterialCardView cardPrayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPrayer == null) {
        break missingId;
      }

      id = R.id.cardQuran;
      MaterialCardView cardQuran = ViewBindings.findChildViewById(rootView, id);
      if (cardQuran == null) {
        break missingId;
      }

      id = R.id.cardScientificMethod;
      MaterialCardView cardScientificMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardScientificMethod == null) {
        break missingId;
      }

      id = R.id.cardScientificPortal;
      MaterialCardView cardScientificPortal = ViewBindings.findChildViewById(rootView, id);
      if (cardScientificPortal == null) {
        break missingId;
      }

      id = R.id.cardVoiceVersion;
      MaterialCardView cardVoiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (cardVoiceVersion == null) {
        break missingId;
      }

      // The lookup result takes the variable's type. If the view with this id is not a
      // ConstraintLayout, the assignment throws ClassCastException rather than the missing-view
      // message.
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

      id = R.id.iconDiscussionForums;
      ImageView iconDiscussionForums = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscussionForums == null) {
        break missingId;
      }

      id = R.id.iconScientificMethod;
      ImageView iconScientificMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconScientificMethod == null) {
        break missingId;
      }

      id = R.id.iconScientificPortal;
      ImageView iconScientificPortal = ViewBindings.findChildViewById(rootView, id);
      if (iconScientificPortal == null) {
        break missingId;
      }

      id = R.id.iconVoiceVersion;
      ImageView iconVoiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (iconVoiceVersion == null) {
        break missingId;
      }

      // id still holds the last attempted lookup at any break. That value is what the error
      // message resolves.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgEncyclopedia;
      ImageView imgEncyclopedia = ViewBindings.findChildViewById(rootView, id);
      if (imgEncyclopedia == null) {
        break missingId;
      }

      id = R.id.imgQibla;
      ImageView imgQibla = ViewBindings.findChildViewById(rootView, id);
      if (imgQibla == null) {
        break missingId;
      }

      id = R.id.imgQuran;
      ImageView imgQuran = ViewBindings.findChildViewById(rootView, id);
      if (imgQuran == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      // Text views are bound last. A layout missing only a text view still runs all 22 earlier
      // lookups first.
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDiscussionForums;
      AppCompatTextView tvDiscussionForums = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionForums == null) {
        break missingId;
      }

      id = R.id.tvEncyclopediaSubTitle;
      AppCompatTextView tvEncyclopediaSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncyclopediaSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEncyclopediaTitle;
      AppCompatTextView tvEncyclopediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncyclopediaTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuranSubTitle;
      AppCompatTextView tvQuranSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranSubTitle == null) {
        break missingId;
      }

      id = R.id.tvQuranTitle;
      AppCompatTextView tvQuranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranTitle == null) {
        break missingId;
      }

      id = R.id.tvScientificMethod;
      AppCompatTextView tvScientificMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvScientificMethod == null) {
        break missingId;
      }

      id = R.id.tvScientificPortal;
      AppCompatTextView tvScientificPortal = ViewBindings.findChildViewById(rootView, id);
      if (tvScientificPortal == null) {
        break missingId;
      }

      id = R.id.tvVoiceVersion;
      AppCompatTextView tvVoiceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVersion == null) {
        break missingId;
      }

      // Reached only when all 33 earlier lookups found a view.
      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded. A root of another view type
      // throws ClassCastException at this point. Arguments follow the constructor's parameter
      // order.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cardDiscussionForums,
          cardEncyclopedia, cardImage, cardPrayer, cardQuran, cardScientificMethod,
          cardScientificPortal, cardVoiceVersion, defaultIcon, header, iconDiscussionForums,
          iconScientificMethod, iconScientificPortal, iconVoiceVersion, image, imgEncyclopedia,
          imgQibla, imgQuran, layoutImage, layoutUser, menu, notifications, tvDate, tvDay,
          tvDiscussionForums, tvEncyclopediaSubTitle, tvEncyclopediaTitle, tvName, tvQuranSubTitle,
          tvQuranTitle, tvScientificMethod, tvScientificPortal, tvVoiceVersion, tvWelcome);
    }
    // Converts the numeric id to its full name, so a missing tvWelcome is reported as
    // com.allalio.ist:id/tvWelcome rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying a message, not one thrown by dereferencing
    // null. The missing view's field stays unassigned, because no instance is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
