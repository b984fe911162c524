/*
 * Lets outside code set each collaborator of a ConfirmationActivity by writing straight into the
 * activity's fields, one static method per field. The collaborators are the presenter, the
 * toolbar, the tickets selector modal, several dialogs, an in-app popup launcher and a booking
 * notification scheduler. Each method assigns its argument and returns, with no null check and no
 * required order between calls, and calling one twice leaves the later value in place.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import app.loyalty.register.LoyaltyRegisterDialog;
import app.jalravik.register.BirthdayDialog;
import app.inapp.InAppPopupLauncher;
import app.notification.booking.BookingNotificationScheduler;
import toolbar.DetailsToolbar;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.confirmation.presentation.dialog.JalraVikRegisterSuccessDialog;
import com.daltetra.alsa.modules.confirmation.presentation.dialog.TravelInfoDialog;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;

/**
 * Keeps no state of its own. It can write the activity's fields directly only because it sits in
 * the same package and those fields are not private, so making a field private or moving this
 * class out of the package breaks compilation.
 */
public final class ConfirmationActivityInjector {

  public static void injectJalraVikRegisterDialog(ConfirmationActivity instance,
      LoyaltyRegisterDialog jalraVikRegisterDialog) {
    instance.jalraVikRegisterDialog = jalraVikRegisterDialog;
  }

  public static void injectJalraVikRegisterSuccessDialog(ConfirmationActivity instance,
      JalraVikRegisterSuccessDialog jalraVikRegisterSuccessDialog) {
    instance.jalraVikRegisterSuccessDialog = jalraVikRegisterSuccessDialog;
  }

  public static void injectConfirmationRedButtonDialog(ConfirmationActivity instance,
      TwoButtonDialog confirmationRedButtonDialog) {
    instance.confirmationRedButtonDialog = confirmationRedButtonDialog;
  }

  /**
   * The plain name dialog refers to the activity's one-button dialog, which is separate from the
   * two-button dialog set by injectConfirmationRedButtonDialog.
   */
  public static void injectDialog(ConfirmationActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  public static void injectOblazoInApp(ConfirmationActivity instance,
      InAppPopupLauncher oblazoInApp) {
    instance.oblazoInApp = oblazoInApp;
  }

  public static void injectLocalNotificationManager(ConfirmationActivity instance,
      BookingNotificationScheduler localNotificationManager) {
    instance.localNotificationManager = localNotificationManager;
  }

  public static void injectPresenter(ConfirmationActivity instance, ConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTicketsSelectorModal(ConfirmationActivity instance,
      TicketsSelectorModal ticketsSelectorModal) {
    instance.ticketsSelectorModal = ticketsSelectorModal;
  }

  public static void injectToolbar(ConfirmationActivity instance, DetailsToolbar toolbar) {
    instance.toolbar = toolbar;
  }

  public static void injectTravelInfoDialog(ConfirmationActivity instance,
      TravelInfoDialog travelInfoDialog) {
    instance.travelInfoDialog = travelInfoDialog;
  }

  public static void injectUpdateRegisterClientDialog(ConfirmationActivity instance,
      BirthdayDialog updateRegisterClientDialog) {
    instance.updateRegisterClientDialog = updateRegisterClientDialog;
  }
}
