/*
 * Writes collaborators into a JourneyActivity's fields from outside the class. Each static setter
 * assigns one argument to one field of the given instance, with no null check and no return value.
 * Because each setter touches only its own field, they can be called in any order, and calling one
 * twice keeps the last value.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import toolbar.AppToolbar;

import datetime.DateTimeService;

import adapters.VisitableAdapter;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.journeys.presentation.dialogs.EditableSearchDialog;
import com.daltetra.alsa.modules.journeys.presentation.dialogs.MoreInfoBottomSheet;

import app.format.DateFormatter;

import app.journeys.filter.JourneyFilterResultHandler;

/**
 * Final and stateless. Its setters rely on the activity's fields being visible within this
 * package.
 */
public final class JourneyActivityInjector {

    /**
     * Replaces whatever adapter the field held. Nothing here attaches the adapter to a list.
     */
    public static void setBaseAdapter(JourneyActivity instance, VisitableAdapter baseAdapter) {
        instance.baseAdapter = baseAdapter;
    }

    public static void setConfirmationDialog(JourneyActivity instance,
        TwoButtonDialog confirmationDialog) {
        instance.confirmationDialog = confirmationDialog;
    }

    public static void setDateTimeService(JourneyActivity instance, DateTimeService dateTimeService) {
        instance.dateTimeService = dateTimeService;
    }

    public static void setDialog(JourneyActivity instance, OneButtonDialog dialog) {
        instance.dialog = dialog;
    }

    public static void setEditableSearchDialog(JourneyActivity instance,
        EditableSearchDialog editableSearchDialog) {
        instance.editableSearchDialog = editableSearchDialog;
    }

    public static void setHandlerJourneyResult(JourneyActivity instance,
        JourneyFilterResultHandler handlerJourneyResult) {
        instance.handlerJourneyResult = handlerJourneyResult;
    }

    public static void setMoreInfoBottomSheet(JourneyActivity instance,
        MoreInfoBottomSheet moreInfoBottomSheet) {
        instance.moreInfoBottomSheet = moreInfoBottomSheet;
    }

    public static void setToolbar(JourneyActivity instance, AppToolbar toolbar) {
        instance.toolbar = toolbar;
    }

    public static void setUiDate(JourneyActivity instance, DateFormatter uiDate) {
        instance.uiDate = uiDate;
    }
}
