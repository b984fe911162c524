/*
 * Each setter replaces one field of the passenger form activity and returns nothing, so calling
 * one twice keeps the last value and a null argument leaves the field null. The setters are
 * independent of each other and may run in any order.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;

import toolbar.AppToolbar;
import ui.rotation.RotationControl;

/**
 * Static setters that assign FormPassengersActivity's package-visible members, one per
 * dependency, so this class stays in the activity's package.
 */
public final class FormPassengersActivityInjector {

    public static void setPresenter(FormPassengersActivity instance, FormPassengerPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setToolbar(FormPassengersActivity instance, AppToolbar toolbar) {
        instance.toolbar = toolbar;
    }

    public static void setViewAnimation(FormPassengersActivity instance, RotationControl viewAnimation) {
        instance.viewAnimation = viewAnimation;
    }

    /**
     * Two fields share the VisitableAdapter type, so only the method name picks the target: this
     * one fills adapterPassengerFrecuency and setAdapterDiscounts fills adapterDiscounts. Swapping
     * the calls would still compile.
     */
    public static void setAdapterPassengerFrecuency(FormPassengersActivity instance, VisitableAdapter adapter) {
        instance.adapterPassengerFrecuency = adapter;
    }

    public static void setAdapterDiscounts(FormPassengersActivity instance, VisitableAdapter adapter) {
        instance.adapterDiscounts = adapter;
    }

    /**
     * The single-button dialog goes to dialog; the two-button one goes to
     * confirmationRedButtonDialog through the next setter.
     */
    public static void setDialog(FormPassengersActivity instance, OneButtonDialog dialog) {
        instance.dialog = dialog;
    }

    public static void setConfirmationRedButtonDialog(FormPassengersActivity instance, TwoButtonDialog dialog) {
        instance.confirmationRedButtonDialog = dialog;
    }
}
