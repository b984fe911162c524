/*
 * Static setters that write the four package-private dependencies of PetsActivity from outside the
 * class. The toolbar, adapter and presenter must be set before the activity's onCreate, which uses
 * them. The modal is first needed when the presenter asks for the passenger selector.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import app.presentation.toolbar.PremiumToolbar;
import pets.adapters.PetDelegationAdapter;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.modals.PetsSelectorPassengerModal;

public final class PetsActivityFieldInjector {
  public static void setPetsAdapter(PetsActivity activity, PetDelegationAdapter adapter) {
    activity.petsAdapter = adapter;
  }

  public static void setPetsSelectorPassengerModal(PetsActivity activity,
      PetsSelectorPassengerModal petsSelectorPassengerModal) {
    activity.petsSelectorPassengerModal = petsSelectorPassengerModal;
  }

  public static void setPresenter(PetsActivity activity, PetsPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void setToolbar(PetsActivity activity, PremiumToolbar toolbar) {
    activity.toolbar = toolbar;
  }
}
