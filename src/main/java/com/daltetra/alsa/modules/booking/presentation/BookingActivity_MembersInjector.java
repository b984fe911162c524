/*
 * Assigns dependencies into the fields of a BookingActivity, with one static setter per field that
 * takes the target activity and the value to store. The setters share no state and check nothing,
 * so they can run in any order and any number of times, and the last call for a field wins. A null
 * value is stored as is, while a null instance throws a NullPointerException on the assignment.
 * The writes reach the activity's fields from another class, so those fields must stay visible
 * within this package.
 */
package com.daltetra.alsa.modules.booking.presentation;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.BonusQRDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.ConfigAdvanceDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailCodeDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailRegisterDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.SwitchJourneyPassDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketErrorsDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketRegisterDialog;
import com.daltetra.alsa.modules.booking.presentation.modals.InfoTwoButtonsModal;
import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;
import com.daltetra.alsa.modules.contents.presentation.dialogs.InstertitialDialog;
import com.daltetra.alsa.modules.reviews.presentation.ReviewsDialog;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;

import app.events.EventWiring;

import app.view.factories.ContextDrawableProvider;

import dynamicreviews.AuthService;

import app.inapp.InAppPopupLauncher;

import app.notification.booking.BookingNotificationScheduler;


import quickbuy.QuickBuyAdapter;

import app.format.DateFormatter;

/**
 * The class is final and has only static methods, so it carries no state of its own and touches
 * only the fields of the instance passed in.
 */
public final class BookingActivity_MembersInjector {
  public static void setDrawerFactory(BookingActivity instance, ContextDrawableProvider drawerFactory) {
    instance.drawerFactory = drawerFactory;
  }

  /**
   * The DateFormatter goes into uiDate. The presenter factory also receives a DateFormatter
   * through its own provider, and whether the two are one object depends only on what the callers
   * pass.
   */
  public static void setUiDate(BookingActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }

  public static void setInstertitialDialog(BookingActivity instance,
      InstertitialDialog instertitialDialog) {
    instance.instertitialDialog = instertitialDialog;
  }

  public static void setReviewsDialog(BookingActivity instance, ReviewsDialog reviewsDialog) {
    instance.reviewsDialog = reviewsDialog;
  }

  /**
   * Only the EventWiring reference is kept in handlerBookingResult. Nothing here registers, starts
   * or calls it.
   */
  public static void setHandlerBookingResult(BookingActivity instance,
      EventWiring handlerBookingResult) {
    instance.handlerBookingResult = handlerBookingResult;
  }

  public static void setPresenter(BookingActivity instance, BookingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This adapter and the one stored in adapterFrequentTravellerPasses further down are both
   * VisitableAdapter. The compiler therefore cannot catch a caller that swaps the two adapters
   * between setters.
   */
  public static void setNextJourneysAdapter(BookingActivity instance,
      VisitableAdapter nextJourneysAdapter) {
    instance.nextJourneysAdapter = nextJourneysAdapter;
  }

  public static void setQuickJourneysAdapter(BookingActivity instance,
      QuickBuyAdapter quickJourneysAdapter) {
    instance.quickJourneysAdapter = quickJourneysAdapter;
  }

  public static void setAdapterFrequentTravellerPasses(BookingActivity instance,
      VisitableAdapter adapterFrequentTravellerPasses) {
    instance.adapterFrequentTravellerPasses = adapterFrequentTravellerPasses;
  }

  public static void setDialog(BookingActivity instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

  /**
   * This setter and the red-button setter below both take a TwoButtonDialog. They fill separate
   * fields, confirmationDialog here and confirmationRedButtonDialog there, so mixing them up still
   * compiles.
   */
  public static void setConfirmationDialog(BookingActivity instance,
      TwoButtonDialog confirmationDialog) {
    instance.confirmationDialog = confirmationDialog;
  }

  public static void setDialogTwoButtons(BookingActivity instance,
      InfoTwoButtonsModal dialogTwoButtons) {
    instance.dialogTwoButtons = dialogTwoButtons;
  }

  public static void setConfirmationRedButtonDialog(BookingActivity instance,
      TwoButtonDialog confirmationRedButtonDialog) {
    instance.confirmationRedButtonDialog = confirmationRedButtonDialog;
  }

  public static void setLocalNotificationManager(BookingActivity instance,
      BookingNotificationScheduler localNotificationManager) {
    instance.localNotificationManager = localNotificationManager;
  }

  public static void setConfigAdvanceDialog(BookingActivity instance,
      ConfigAdvanceDialog configAdvanceDialog) {
    instance.configAdvanceDialog = configAdvanceDialog;
  }

  public static void setTypesPassengerSelectorModal(BookingActivity instance,
      TypesPassengerSelectorModal typesPassengerSelectorModal) {
    instance.typesPassengerSelectorModal = typesPassengerSelectorModal;
  }

  /**
   * The field is named dynamicReviews but is typed AuthService, and the setter stores whatever
   * AuthService it is given under that name.
   */
  public static void setDynamicReviews(BookingActivity instance, AuthService dynamicReviews) {
    instance.dynamicReviews = dynamicReviews;
  }

  /**
   * The InAppPopupLauncher is stored in the field oblazoInApp, under exactly that name in the
   * activity.
   */
  public static void setOblazoInApp(BookingActivity instance,
      InAppPopupLauncher oblazoInApp) {
    instance.oblazoInApp = oblazoInApp;
  }

  public static void setSwitchJourneyPassDialog(BookingActivity instance,
      SwitchJourneyPassDialog switchJourneyPassDialog) {
    instance.switchJourneyPassDialog = switchJourneyPassDialog;
  }

  public static void setPromotionalCodeModalDialog(BookingActivity instance,
      PromotionalCodeModalDialog promotionalCodeModalDialog) {
    instance.promotionalCodeModalDialog = promotionalCodeModalDialog;
  }

  public static void setInterrailRegisterDialog(BookingActivity instance,
      InterrailRegisterDialog interrailRegisterDialog) {
    instance.interrailRegisterDialog = interrailRegisterDialog;
  }

  public static void setInterrailCodeDialog(BookingActivity instance,
      InterrailCodeDialog interrailCodeDialog) {
    instance.interrailCodeDialog = interrailCodeDialog;
  }

  public static void setUniqueTicketRegisterDialog(BookingActivity instance,
      UniqueTicketRegisterDialog uniqueTicketRegisterDialog) {
    instance.uniqueTicketRegisterDialog = uniqueTicketRegisterDialog;
  }

  public static void setBonusQRDialog(BookingActivity instance, BonusQRDialog bonusQRDialog) {
    instance.bonusQRDialog = bonusQRDialog;
  }

  /**
   * A second call replaces the earlier dialog reference without closing or releasing it, because
   * only the field is overwritten. The same holds for every setter here.
   */
  public static void setUniqueTicketErrorsDialog(BookingActivity instance,
      UniqueTicketErrorsDialog uniqueTicketErrorsDialog) {
    instance.uniqueTicketErrorsDialog = uniqueTicketErrorsDialog;
  }
}
