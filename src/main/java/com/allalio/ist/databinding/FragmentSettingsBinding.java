/*
 * Binds the views of the fragment_settings layout to typed final fields, so the settings screen
 * can read and change them directly. The inflate overloads build the layout and hand its root to
 * bind, while bind can also be called on a root that already exists. bind resolves all 19 child
 * views by resource ID, in a fixed order, and builds the object only if every one was found.
 * Otherwise it throws, naming the first ID it could not find. The object holds these references
 * and nothing else.
 */
package com.allalio.ist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allalio.ist.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the root handed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icChangeLanguage;

  @NonNull
  public final ImageView icChangePassword;

  @NonNull
  public final ImageView icDeleteAccount;

  @NonNull
  public final ImageView icEditProfile;

  @NonNull
  public final ImageView icNotifications;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutChangeLanguage;

  @NonNull
  public final ConstraintLayout layoutChangePassword;

  @NonNull
  public final ConstraintLayout layoutDeleteAccount;

  @NonNull
  public final ConstraintLayout layoutEditProfile;

  @NonNull
  public final ConstraintLayout layoutNotifications;

  @NonNull
  public final ImageView menu;

  /**
   * Typed as SwitchCompat, so bind requires the view with this ID in the layout to be a compatible
   * class for the assignment to succeed.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final AppCompatTextView tvChangeLanguage;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvEditProfile;

  @NonNull
  public final AppCompatTextView tvNotifications;

  /**
   * Only bind calls this constructor, after checking that each view exists, so no field can start
   * out null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView icChangeLanguage,
      @NonNull ImageView icChangePassword, @NonNull ImageView icDeleteAccount,
      @NonNull ImageView icEditProfile, @NonNull ImageView icNotifications,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutChangeLanguage,
      @NonNull ConstraintLayout layoutChangePassword,
      @NonNull ConstraintLayout layoutDeleteAccount, @NonNull ConstraintLayout layoutEditProfile,
      @NonNull ConstraintLayout layoutNotifications, @NonNull ImageView menu,
      @NonNull SwitchCompat switchNotification, @NonNull AppCompatTextView tvChangeLanguage,
      @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvDeleteAccount,
      @NonNull AppCompatTextView tvEditProfile, @NonNull AppCompatTextView tvNotifications) {
    this.rootView = rootView;
    this.header = header;
    this.icChangeLanguage = icChangeLanguage;
    this.icChangePassword = icChangePassword;
    this.icDeleteAccount = icDeleteAccount;
    this.icEditProfile = icEditProfile;
    this.icNotifications = icNotifications;
    this.icon = icon;
    this.layoutChangeLanguage = layoutChangeLanguage;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutEditProfile = layoutEditProfile;
    this.layoutNotifications = layoutNotifications;
    this.menu = menu;
    this.switchNotification = switchNotification;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEditProfile = tvEditProfile;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, so the caller must add getRoot to a container itself and the
    // root has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attachment is done
    // separately below depending on attachToParent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID is still available after the block is
    // exited early.
    int id;
    // Exiting this block early is the failure path: the return at its end runs only if all 19
    // lookups found their view. The order of the lookups decides which ID is reported when several
    // are missing; if icon and menu were both absent, icon would be named.
    missingId: {
      // Each step stores the ID first and then looks it up, keeping id in step with the most
      // recent lookup.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icChangeLanguage;
      ImageView icChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icChangeLanguage == null) {
        break missingId;
      }

      id = R.id.icChangePassword;
      ImageView icChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (icChangePassword == null) {
        break missingId;
      }

      id = R.id.icDeleteAccount;
      ImageView icDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteAccount == null) {
        break missingId;
      }

      id = R.id.icEditProfile;
      ImageView icEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (icEditProfile == null) {
        break missingId;
      }

      id = R.id.icNotifications;
      ImageView icNotifications = ViewBindings.findChildViewById(rootView, id);
      if (icNotifications == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutChangeLanguage;
      ConstraintLayout layoutChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      ConstraintLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccount;
      ConstraintLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layoutEditProfile;
      ConstraintLayout layoutEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditProfile == null) {
        break missingId;
      }

      id = R.id.layoutNotifications;
      ConstraintLayout layoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifications == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      // A view with this ID that is not a SwitchCompat would fail the cast here instead of
      // producing null.
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      AppCompatTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      AppCompatTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      AppCompatTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      // The root passed to bind has to be a ConstraintLayout for this cast to succeed; any other
      // root type throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, header, icChangeLanguage,
          icChangePassword, icDeleteAccount, icEditProfile, icNotifications, icon,
          layoutChangeLanguage, layoutChangePassword, layoutDeleteAccount, layoutEditProfile,
          layoutNotifications, menu, switchNotification, tvChangeLanguage, tvChangePassword,
          tvDeleteAccount, tvEditProfile, tvNotifications);
    }
    // Converts the ID of the first missing view into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
