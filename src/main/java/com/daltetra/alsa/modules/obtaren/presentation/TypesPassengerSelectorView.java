/*
 * Contract the selector presenter drives: visibility (show, hide, dismiss), the error display, the
 * list of types, and the cancel and selection outcomes. The modal implements it; the decorator
 * forwards each call through an executor.
 */
package com.daltetra.alsa.modules.obtaren.presentation;

import adapter.Visitable;

import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.List;

import annotations.Keep;

@Keep
public interface TypesPassengerSelectorView {

    void dismiss();

    void notifyCancelled();

    void notifySelected(PassengerBookingModel passengerBookingModel, List<TypePassengerModel> availableTypes);

    void hide();

    void show();

    void showError();

    void showTypes(List<Visitable> cells);

}
