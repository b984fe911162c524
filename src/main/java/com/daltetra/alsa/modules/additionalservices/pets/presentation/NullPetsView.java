/*
 * Implements every PetsView method as an empty body, so any call on it does nothing and returns at
 * once. With no fields and no state, calls in any number or order have no effect. It can be
 * supplied wherever a PetsView is required but no screen should react.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import jobevents.JobError;
import app.models.DatedItem;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import itinerary.TextValue;
import passengers.SelectorPassengerModel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import annotations.Injectable;

@Injectable
public class NullPetsView implements PetsView {

    @Override
    public void showLoader() {

    }

    @Override
    public void refreshTotal() {

    }

    @Override
    public void onSamePassengerUnchecked() {

    }

    @Override
    public void showServices(List<DatedItem> items) {

    }

    @Override
    public void hidePassengerSelector() {

    }

    @Override
    public void hideBottomBar() {

    }

    @Override
    public void showBottomBar(TextValue priceInfo) {

    }

    @Override
    public void hideLoader() {

    }

    /**
     * The cart change is dropped and no analytics event is logged.
     */
    @Override
    public void trackCartChange(boolean add, BookingTrackingModel bookingTrackingModel, ArrayList<Bundle> itemBundleList) {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void finishWithResult(boolean anyPet) {

    }

    @Override
    public void showPassengerSelector(List<SelectorPassengerModel> passengers, boolean samePassengerOptionVisible) {

    }

    /**
     * The error is discarded without being shown or logged.
     */
    @Override
    public void showError(JobError error) {

    }

    @Override
    public void finishCancelled() {

    }
}
