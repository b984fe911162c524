/*
 * Defines the calls the seat-selection presenter makes on its screen. These cover drawing the seat
 * map and redrawing single seats by index, switching labels and button states for the journey
 * flow, showing passenger lists, details and pickers, and delivering summaries, confirmations,
 * errors and tracking results.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import jobevents.Footer;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import java.util.ArrayList;
import java.util.List;

import passengers.SelectorPassengerModel;

import annotations.Keep;

@Keep
public interface SelectSeatView extends BaseView  {

    /**
     * Later refreshSeatItem calls give indexes into the list passed here.
     */
    void showSeatMap(List<SeatViewModel> seats);

    void showNextButton();

    void showLoading();

    void showSeatNotSelected();

    void showOriginAndDestination(String origin, String destination);

    void showOutgoingLabel();

    void showPreallocatedSeats();

    void showReturnLabel();

    /**
     * The presenter calls this for flows other than outgoing and return, with the seat count from
     * the response.
     */
    void showFlowType(JourneyType flowType, int seatCount);

    void showPreselectedState();

    void showDefaultState();

    void clearSeatState();

    void showSeatChangeEvent(Footer footer);

    void setDoubleDeckerVisible(boolean flexible);

    /**
     * The presenter passes a fresh copy of the seats and every passenger seen so far across buses.
     */
    void showSeatSelectionList(boolean showCheckins, ArrayList<SeatModel> selectedSeats, Double totalPrice, List<SelectorPassengerModel> passengers);

    void showSeatsAlreadySelected();

    void showSeatSummary(
            int seatCount, List<List<SeatModel>> sublists, Double totalPrice, List<SelectorPassengerModel> passengers);

    void showPassengersList(List<SelectorPassengerModel> passengers);

    void showPassengerSeatDetail(SelectorPassengerModel passenger);

    /**
     * seatIndex is a position in the list most recently passed to showSeatMap.
     */
    void refreshSeatItem(int seatIndex);

    void showPassengerSeatPicker(List<SelectorPassengerModel> passengers, String seatNumber);

    void showMultiplePassengers();

    void hideSeatsWarning();

    void showNextPassenger();

    /**
     * The presenter passes true from Confirm and false from Cancel.
     */
    void showTrackingResult(boolean purchased, BookingTrackingModel trackingModel);

    /**
     * sublists already ends with this bus's seats, appended to a copy of the caller's lists.
     */
    void showConfirmation(int seatCount, List<List<SeatModel>> sublists, Double totalPrice, List<SelectorPassengerModel> passengers, ArrayList<Bundle> analyticsBundle);

    void showBusOcioWarningMessage();

    void hideSingleButton();

    void showSelectedSeatError();

    void showTotalPrice(Double totalPrice);
}
