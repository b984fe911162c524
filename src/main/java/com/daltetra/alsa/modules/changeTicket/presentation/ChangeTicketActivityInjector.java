package com.daltetra.alsa.modules.changeTicket.presentation;

import snackbar.IconSnackBar;

import app.format.DateFormatter;
import app.presentation.toolbar.AppToolbar3;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

/**
 * Static setters that write straight into the activity's fields. The fields must stay visible from
 * this package. No argument is checked, so a null leaves the field null.
 */
public final class ChangeTicketActivityInjector {
    public static void injectPresenter(ChangeTicketActivity changeTicketActivity, ChangeTicketPresenter presenter) {
        changeTicketActivity.presenter = presenter;
    }


    public static void injectToolbar(ChangeTicketActivity changeTicketActivity, AppToolbar3 toolbar) {
        changeTicketActivity.toolbar = toolbar;
    }

    public static void injectIconSnackBar(ChangeTicketActivity changeTicketActivity, IconSnackBar iconSnackBar) {
        changeTicketActivity.iconSnackBar = iconSnackBar;
    }

    public static void injectDialog(ChangeTicketActivity changeTicketActivity, OneButtonDialog dialog) {
        changeTicketActivity.dialog = dialog;
    }

    public static void injectUiDate(ChangeTicketActivity changeTicketActivity, DateFormatter uiDate) {
        changeTicketActivity.uiDate = uiDate;
    }
}
