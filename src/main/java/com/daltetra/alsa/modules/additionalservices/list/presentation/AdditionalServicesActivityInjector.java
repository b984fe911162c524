/*
 * Assigns collaborators directly into the fields of an AdditionalServicesActivity through static
 * setters, one setter per field, with no checks or copies. The ten setters write ten different
 * fields, so they can be called in any order, and a repeated call just overwrites the earlier
 * value.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import app.presentation.toolbar.ToolbarWidget;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.ChangeSeatDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.ChooseSeatDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.FeeFlexDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.FeeFlexPassDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsModal;

import app.resulthandler.ResultHandler;

/**
 * Keeps no state of its own. Because it writes the activity's fields directly, those fields must
 * be visible to this package, and passing null simply clears a field.
 */
public final class AdditionalServicesActivityInjector {
    public static void setToolbar(AdditionalServicesActivity instance, ToolbarWidget toolbar) {
        instance.toolbar = toolbar;
    }

    public static void setSelectedSeatsModal(AdditionalServicesActivity instance,
            SelectedSeatsModal selectedSeatsModal) {
        // The modal is stored as given; this setter neither shows nor configures it.
        instance.selectedSeatsModal = selectedSeatsModal;
    }

    public static void setDialog(AdditionalServicesActivity instance, OneButtonDialog dialog) {
        // The plain OneButtonDialog goes to the field named dialog, which is separate from the
        // seat and fee dialogs set by the other setters.
        instance.dialog = dialog;
    }

    public static void setChooseSeatDialog(AdditionalServicesActivity instance,
            ChooseSeatDialog chooseSeatDialog) {
        instance.chooseSeatDialog = chooseSeatDialog;
    }

    public static void setFeeFlexDialog(AdditionalServicesActivity instance,
            FeeFlexDialog feeFlexDialog) {
        instance.feeFlexDialog = feeFlexDialog;
    }

    public static void setFeeFlexPassDialog(AdditionalServicesActivity instance,
            FeeFlexPassDialog feeFlexPassDialog) {
        instance.feeFlexPassDialog = feeFlexPassDialog;
    }

    public static void setBaseAdapter(AdditionalServicesActivity instance, VisitableAdapter adapter) {
        instance.baseAdapter = adapter;
    }

    public static void setChangeSeatDialog(AdditionalServicesActivity instance,
            ChangeSeatDialog changeSeatDialog) {
        instance.changeSeatDialog = changeSeatDialog;
    }

    /**
     * Stores the handler the activity passes every activity result to.
     */
    public static void setHandlerAdditionalServiceResult(AdditionalServicesActivity instance,
            ResultHandler handleAdditionalServiceResultFactory) {
        // The handler is stored as given, with no wrapping, so the activity works with whatever
        // object is passed here.
        instance.handlerAdditionalServiceResult = handleAdditionalServiceResultFactory;
    }

    public static void setPresenter(AdditionalServicesActivity instance,
            AdditionalServicesPresenter presenter) {
        instance.presenter = presenter;
    }
}
