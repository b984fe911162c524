/*
 * Implements every CydaVikView method with an empty body, so it can fill any place that needs a
 * view without changing a screen, logging an event or throwing.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

import java.util.ArrayList;
import java.util.Date;

import annotations.Injectable;
import itinerary.ExtendedGroup;
import itinerary.StandardGroup;
import itinerary.TextValue;
import jobevents.JobError;

@Injectable
public class NullCydaVikView implements CydaVikView {

    /**
     * No-argument and injectable, so it can be created without supplying any dependencies.
     */
    public NullCydaVikView() {
    }

    @Override
    public void hideSpinner() {

    }

    @Override
    public void setReturnDate(Date date) {

    }

    @Override
    public void notifyItemsChanged() {

    }

    @Override
    public void showReturnSelection(ExtendedGroup extendedGroup) {

    }

    @Override
    public void hideContinue() {

    }

    @Override
    public void showOpenReturn() {

    }

    @Override
    public void setDepartureDate(Date date) {

    }

    @Override
    public void showPrice(TextValue price) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showOutboundSelection(StandardGroup extendedGroup) {

    }

    /**
     * Nothing is tracked, so add and remove events are dropped.
     */
    @Override
    public void updateTrackedItems(boolean itemSelected, BookingTrackingModel bookedItineraryTrackingModel, ArrayList<Bundle> extras) {
    }

    @Override
    public void showError() {

    }

    /**
     * No result is set and nothing finishes here, unlike in CydaVikActivity.
     */
    @Override
    public void setContinueEnabled(boolean aBoolean) {

    }

    @Override
    public void showAdditionalInfo(JobError jobError) {

    }

    /**
     * The screen is neither cancelled nor closed.
     */
    @Override
    public void navigateBack() {

    }
}
