/*
 * No-op EditFrequentPassengerView: every method has an empty body. It can stand wherever a view is
 * required but none is attached, and any call made on it is silently dropped.
 */
package com.daltetra.alsa.modules.obreNix.presentation.editPassenger;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import jobevents.JobError;

import annotations.Injectable;

@Injectable
public class NullEditFrequentPassengerView implements EditFrequentPassengerView{

    @Override
    public void showLoader() {

    }

    @Override
    public void enableSaveButton() {

    }

    @Override
    public void disableSaveButton() {

    }

    @Override
    public void showDocumentValid() {

    }

    @Override
    public void showNameValid() {

    }

    @Override
    public void showNameError() {

    }

    @Override
    public void showSurnameValid() {

    }

    @Override
    public void showSurnameError() {

    }

    /**
     * The argument is never read, so a null passenger model is accepted without failing.
     */
    @Override
    public void showPassenger(PassengerModel passengerModel) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void closeView() {

    }

    @Override
    public void showDocumentError() {

    }

    /**
     * The error is discarded, so a failure reported while this view is in place leaves no trace on
     * screen.
     */
    @Override
    public void showError(JobError error) {

    }
}
