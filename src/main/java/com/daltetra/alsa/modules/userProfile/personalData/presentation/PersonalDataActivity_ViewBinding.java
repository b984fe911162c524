/*
 * Connects PersonalDataActivity to its inflated layout: the constructor looks up the bottom
 * navigation view and five navigation items by id, keeps each item in a field, and attaches a
 * debouncing click listener that forwards to the matching activity handler. unbind reverses this,
 * clearing the activity field, removing every listener and dropping the stored views before
 * delegating to the parent binding. A lookup throws if an id is missing from the layout, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.daltetra.alsa.modules.userProfile.personalData.presentation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class PersonalDataActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private PersonalDataActivity target;

  private View ownerDataView;

  private View contactDataView;

  private View personalInformationView;

  private View travelPreferencesView;

  private View deleteAccountView;

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    // The parent binding runs first, so the inherited views are bound before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.navigation_owner_data, "method 'onClickOwnerData'");
    // Kept in a field only so unbind can detach the listener later; the same pattern repeats for
    // the other four items.
    ownerDataView = view;
    // The debouncing listener ignores a repeated click that arrives in quick succession, so a
    // double tap starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOwnerData();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_contact_data, "method 'onClickContactData'");
    contactDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContactData();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_personal_information, "method 'onClickPersonalInformation'");
    personalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPersonalInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_travel_preferences, "method 'onClickTravelPreferences'");
    travelPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTravelPreferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_delete_account, "method 'onClickDeleteAccount'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeleteAccount();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through these views.
    ownerDataView.setOnClickListener(null);
    ownerDataView = null;
    contactDataView.setOnClickListener(null);
    contactDataView = null;
    personalInformationView.setOnClickListener(null);
    personalInformationView = null;
    travelPreferencesView.setOnClickListener(null);
    travelPreferencesView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;

    // The parent unbind runs last, after this class has cleared everything it set up.
    super.unbind();
  }
}
