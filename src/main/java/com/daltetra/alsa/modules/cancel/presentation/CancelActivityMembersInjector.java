package com.daltetra.alsa.modules.cancel.presentation;

import app.presentation.toolbar.AppToolbar3;

import datetime.DateTimeService;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.cancel.presentation.modal.AcceptCancelModal;

import app.format.DateFormatter;

/**
 * The type Cancel activity members injector.
 */
public final class CancelActivityMembersInjector {
  /**
   * Sets accept cancel modal.
   *
   * @param instance          the instance
   * @param acceptCancelModal the accept cancel modal
   */
  public static void setAcceptCancelModal(CancelActivity instance, AcceptCancelModal acceptCancelModal) {
    // Each setter writes straight into a CancelActivity field, so these fields must be visible
    // from this package. A later call replaces the earlier value, and null is stored as is.
    instance.acceptCancelModal = acceptCancelModal;
  }

  /**
   * Sets date time service.
   *
   * @param instance        the instance
   * @param dateTimeService the date time service
   */
  public static void setDateTimeService(CancelActivity instance, DateTimeService dateTimeService) {
    instance.dateTimeService = dateTimeService;
  }

  /**
   * Sets information dialog.
   *
   * @param instance          the instance
   * @param informationDialog the information dialog
   */
  public static void setInformationDialog(CancelActivity instance, OneButtonDialog informationDialog) {
    instance.informationDialog = informationDialog;
  }

  /**
   * Sets presenter.
   *
   * @param instance  the instance
   * @param presenter the presenter
   */
  public static void setPresenter(CancelActivity instance, CancelPresenter presenter) {
    // Only sets the field. It does not bind the presenter to the activity or give it a view.
    instance.presenter = presenter;
  }

  /**
   * Sets toolbar.
   *
   * @param instance the instance
   * @param toolbar  the toolbar
   */
  public static void setToolbar(CancelActivity instance, AppToolbar3 toolbar) {
    instance.toolbar = toolbar;
  }

  /**
   * Sets ui date.
   *
   * @param instance the instance
   * @param uiDate   the ui date
   */
  public static void setUiDate(CancelActivity instance, DateFormatter uiDate) {
    instance.uiDate = uiDate;
  }
}
