/*
 * Writes collaborators directly into fields of a SinglePassengersActivity, using one static setter
 * per field, so the activity's dependencies can be filled from outside. Each setter overwrites
 * exactly one field, so they can be called in any order. None of them checks for null, and calling
 * one twice keeps the last value.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import adapters.VisitableAdapter;

import app.presentation.toolbar.ToolbarWidget;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;

import ui.rotation.RotationControl;

public final class SinglePassengersActivityInjector {

    public static void setAdapterDiscounts(SinglePassengersActivity singlePassengersActivity,
            VisitableAdapter adapterDiscounts) {
        singlePassengersActivity.adapterDiscounts = adapterDiscounts;
    }

    /**
     * The Frecuency spelling matches the activity's field name and must stay the same for this
     * assignment to compile.
     */
    public static void setAdapterPassengerFrecuency(
            SinglePassengersActivity singlePassengersActivity,
            VisitableAdapter adapterPassengerFrecuency) {
        singlePassengersActivity.adapterPassengerFrecuency = adapterPassengerFrecuency;
    }

    public static void setConfirmationRedButtonDialog(
            SinglePassengersActivity singlePassengersActivity,
            TwoButtonDialog confirmationRedButtonDialog) {
        singlePassengersActivity.confirmationRedButtonDialog = confirmationRedButtonDialog;
    }

    public static void setDialog(SinglePassengersActivity singlePassengersActivity,
            OneButtonDialog dialog) {
        singlePassengersActivity.dialog = dialog;
    }

    public static void setPresenter(SinglePassengersActivity singlePassengersActivity,
            SinglePassengerPresenter presenter) {
        // The activity's presenter is whatever was set last; this class keeps no reference of its
        // own.
        singlePassengersActivity.presenter = presenter;
    }

    public static void setToolbar(SinglePassengersActivity singlePassengersActivity,
            ToolbarWidget toolbar) {
        singlePassengersActivity.toolbar = toolbar;
    }

    public static void setViewAnimation(SinglePassengersActivity singlePassengersActivity,
            RotationControl viewAnimation) {
        singlePassengersActivity.viewAnimation = viewAnimation;
    }
}
