/*
 * Static setters that write already-built collaborators straight into package-visible fields of a
 * SelectSeatActivity: the seat adapter, the presenter, the toolbar, the passenger seat selector
 * modal and the gross price modal. Each setter assigns one field with no check, so a null argument
 * leaves that field null, and each field stays unset until its setter runs.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import app.changeseat.adapters.ChangeSeatBaseAdapter;

import toolbar.AppToolbar;

import seatmodals.SeatSelectorModal;

import com.daltetra.alsa.modules.changeseat.presentation.modals.GrossPriceModal;

public final class SelectSeatActivity_MembersInjector {
  public static void setSelectSeatAdapter(SelectSeatActivity instance, ChangeSeatBaseAdapter selectSeatAdapter) {
    instance.selectSeatAdapter = selectSeatAdapter;
  }

  public static void setPresenter(SelectSeatActivity instance, SelectSeatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setToolbar(SelectSeatActivity instance, AppToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void setSeatSelectorPassengerModal(SelectSeatActivity instance, SeatSelectorModal seatSelectorPassengerModal) {
    instance.seatSelectorPassengerModal = seatSelectorPassengerModal;
  }

  public static void setGrossPriceModal(SelectSeatActivity instance, GrossPriceModal grossPriceModal) {
    instance.grossPriceModal = grossPriceModal;
  }
}
