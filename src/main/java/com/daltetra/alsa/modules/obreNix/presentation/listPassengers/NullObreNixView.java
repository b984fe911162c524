/*
 * No-op ObreNixView whose methods all have empty bodies. Calls made while it is in place, for
 * example late job results, are dropped instead of touching a screen.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import jobevents.JobError;

import java.util.List;

import passenger.visit.PassengerVisitable;

import annotations.Injectable;

@Injectable
public class NullObreNixView implements ObreNixView {

    @Override
    public void showLoader() {

    }

    @Override
    public void showMainPassenger(PassengerVisitable passengerVisitable) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showDeleteConfirmation(PersonModel personModel) {

    }

    @Override
    public void notifyDataChanged() {

    }

    @Override
    public void navigateToPassenger(PassengerModel passengerModel) {

    }

    @Override
    public void showNoPassengers() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showErrorMessage() {

    }

    /**
     * The list is never read or copied, so neither an empty nor a null list has any effect.
     */
    @Override
    public void showPassengers(List<PassengerVisitable> passengers) {

    }

    @Override
    public void showError(JobError error) {

    }
}
