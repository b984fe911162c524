/*
 * List-screen contract that ObreNixPresenter drives and ObreNixActivity implements, with decorator
 * and null variants alongside. @Keep marks it to be retained as declared.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import java.util.List;

import passenger.visit.PassengerVisitable;

import annotations.Keep;

@Keep
public interface ObreNixView extends BaseView {

    void showMainPassenger(PassengerVisitable passengerVisitable);

    void showDeleteConfirmation(PersonModel personModel);

    void notifyDataChanged();

    void navigateToPassenger(PassengerModel passengerModel);

    void showNoPassengers();

    /**
     * The presenter passes the deleted person's full name, not a finished message.
     */
    void showMessage(String name);

    void showPassengers(List<PassengerVisitable> passengers);
}
