/*
 * Assigns the presenter, toolbar, station job and job invoker straight into package-visible fields
 * of TravelPreferencesActivity, so these calls must happen before the activity reads those fields.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.presentation;

import app.presentation.toolbar.ToolbarManager;

public final class TravelPreferencesActivityInjector {
    public static void injectPresenter(TravelPreferencesActivity instance, TravelPreferencesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectToolbar(TravelPreferencesActivity instance, ToolbarManager toolbar) {
        instance.toolbar = toolbar;
    }

    /**
     * Sets the station job and the invoker that runs it in one call.
     */
    public static void injectDepartStations(TravelPreferencesActivity instance,
            jobs.JobExecution<java.util.ArrayList<com.daltetra.alsa.modules.stations.domain.models.StationModel>> departStations,
            jobs.JobInvoker jobInvoker) {
        instance.departStations = departStations;
        instance.jobInvoker = jobInvoker;
    }
}
