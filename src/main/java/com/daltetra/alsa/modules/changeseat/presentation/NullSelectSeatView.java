/*
 * Implements SelectSeatView with every method body left empty, so each call is accepted and
 * dropped. No argument is read, so any value, null included, is ignored, and no state is kept
 * between calls.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import passengers.SelectorPassengerModel;

import jobevents.Footer;
import jobevents.JobError;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import java.util.ArrayList;
import java.util.List;

import annotations.Injectable;

/**
 * Can be injected wherever a SelectSeatView is needed, and calling any of its methods has no
 * effect.
 */
@Injectable
public class NullSelectSeatView implements SelectSeatView {

    @Override
    public void showSeatMap(final List<SeatViewModel> seats) {

    }

    @Override
    public void showFlowType(final JourneyType journeyType, final int flow) {

    }

    @Override
    public void showTotalPrice(final Double totalPrice) {

    }

    /**
     * Unlike the other overrides, these list, price and Bundle parameters are not declared final;
     * since the body is empty this makes no difference.
     */
    @Override
    public void showConfirmation(final int decks,
                                 List<List<SeatModel>> seats, Double totalPrice, List<SelectorPassengerModel> passengerModalTrain,
                                 ArrayList<Bundle> fareUpgradeSelectedList) {

    }

    public void hideConfirmation() {

    }

    @Override
    public void showPassengerSeatDetail(final SelectorPassengerModel passengerModel) {

    }

    @Override
    public void showSeatsAlreadySelected() {

    }

    @Override
    public void showMultiplePassengers() {

    }

    public void showPrice(final JobError jobEvent) {

    }

    @Override
    public void showOriginAndDestination(final String origin, final String destination) {

    }

    @Override
    public void showSelectedSeatError() {

    }

    @Override
    public void showLoading() {

    }

    public void hideProgress() {

    }

    @Override
    public void showTrackingResult(final boolean isChangeSeat, final BookingTrackingModel booking) {

    }

    @Override
    public void showPreselectedState() {

    }

    @Override
    public void showDefaultState() {

    }

    @Override
    public void showSeatSummary(final int decks, List<List<SeatModel>> seats, Double totalPrice,
                                List<SelectorPassengerModel> passengerModalTrain) {

    }

    @Override
    public void showPassengersList(final List<SelectorPassengerModel> passengerModalTrain) {

    }

    @Override
    public void clearSeatState() {

    }

    @Override
    public void showPreallocatedSeats() {

    }

    @Override
    public void refreshSeatItem(int position) {

    }

    @Override
    public void showPassengerSeatPicker(final List<SelectorPassengerModel> data, final String defaultKey) {

    }

    @Override
    public void showReturnLabel() {

    }

    @Override
    public void showNextPassenger() {

    }

    @Override
    public void showNextButton() {

    }

    public void hideCheckout() {

    }

    @Override
    public void showOutgoingLabel() {

    }

    /**
     * Takes a Footer that it never reads; it is not an interface override.
     */
    public void showFareInfo(final Footer footerEvent) {

    }

    @Override
    public void showBusOcioWarningMessage() {

    }

    @Override
    public void showSeatSelectionList(final boolean seatsWarning, final ArrayList<SeatModel> list,
                                      final Double totalPrice,
                                      final List<SelectorPassengerModel> passengerModelList) {

    }

    @Override
    public void hideSeatsWarning() {

    }

    @Override
    public void showSeatNotSelected() {

    }

    @Override
    public void setDoubleDeckerVisible(final boolean visible) {

    }

    @Override
    public void hideSingleButton() {

    }

    /**
     * Overrides the interface method and drops the Footer, the same as showSeatChangeEvent's no-op
     * handling elsewhere in this class.
     */
    @Override
    public void showSeatChangeEvent(Footer footer) {}
}
