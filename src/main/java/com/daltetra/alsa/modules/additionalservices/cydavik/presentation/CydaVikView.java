/*
 * Commands the sport material presenter sends to its screen: dates, outbound and return groups,
 * the price bar and navigation. Two defaults pass on to BaseView, hideSpinner to hideLoading and
 * showAdditionalInfo to showError, so implementers must supply only the abstract methods.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

import java.util.ArrayList;
import java.util.Date;

import annotations.Keep;
import itinerary.ExtendedGroup;
import itinerary.StandardGroup;
import itinerary.TextValue;
import jobevents.JobError;

/**
 * Contract between the sport material presenter and its screen; DecoratedCydaVikView and
 * NullCydaVikView implement it as well.
 */
@Keep
public interface CydaVikView extends BaseView {

    default void hideSpinner() {
        hideLoading();
    }

    void setReturnDate(Date date);

    /**
     * Called on every price update, before the bar is shown or hidden.
     */
    void notifyItemsChanged();

    void showReturnSelection(ExtendedGroup extendedGroup);

    void hideContinue();

    void showOpenReturn();

    void setDepartureDate(Date date);

    void showPrice(TextValue price);

    void showOutboundSelection(StandardGroup standardGroup);

    void updateTrackedItems(boolean itemSelected, BookingTrackingModel trackingModel, ArrayList<Bundle> extras);

    /**
     * Set after a submit, from whether any row is taken.
     */
    void setContinueEnabled(boolean enabled);

    default void showAdditionalInfo(JobError jobError) {
        showError(jobError);
    }

    void navigateBack();
}
