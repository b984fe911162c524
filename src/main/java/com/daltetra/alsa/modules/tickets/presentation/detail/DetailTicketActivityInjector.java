/*
 * Assigns ready-made collaborators into the fields of a DetailTicketActivity from outside the
 * activity, one static method per field. Each method writes its argument into the matching field
 * unchanged, with no checks, so a null argument leaves that field null.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;
import com.daltetra.alsa.modules.tickets.presentation.modals.ConditionsBottomSheet;
import com.daltetra.alsa.modules.tickets.presentation.modals.TicketExtrasDialog;

import app.presentation.toolbar.MenuToolbar;

import app.format.DateFormatter;

public final class DetailTicketActivityInjector {
  /**
   * Replaces any presenter already in the field. The activity must receive it before it first uses
   * the presenter.
   */
  public static void injectPresenter(DetailTicketActivity instance, DetailTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiDate(DetailTicketActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }

  /**
   * The two-button and one-button dialogs are separate fields, so injecting one leaves the other
   * unset.
   */
  public static void injectConfirmationRedButtonDialog(DetailTicketActivity instance,
      TwoButtonDialog confirmationRedButtonDialog) {
    instance.confirmationRedButtonDialog = confirmationRedButtonDialog;
  }

  public static void injectTicketsSelectorModal(DetailTicketActivity instance,
      TicketsSelectorModal ticketsSelectorModal) {
    instance.ticketsSelectorModal = ticketsSelectorModal;
  }

  public static void injectConditionsBottomSheet(DetailTicketActivity instance,
      ConditionsBottomSheet conditionsBottomSheet) {
    instance.conditionsBottomSheet = conditionsBottomSheet;
  }

  public static void injectToolbar(DetailTicketActivity instance, MenuToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  /**
   * As with the other setters, a second call overwrites the earlier dialog rather than adding to
   * it.
   */
  public static void injectTicketExtrasDialog(DetailTicketActivity instance,
      TicketExtrasDialog ticketExtrasDialog) {
    instance.ticketExtrasDialog = ticketExtrasDialog;
  }

  public static void injectInformationDialog(DetailTicketActivity instance,
      OneButtonDialog informationDialog) {
    instance.informationDialog = informationDialog;
  }
}
