/*
 * Implements ReturnJourneyView with an empty body for every method, so any call returns at once
 * without reading its arguments, touching a UI or keeping state. It can stand wherever a
 * ReturnJourneyView is required but nothing should react, and a caller holding it needs no null
 * checks before calling. Because no parameter is read, null or arbitrary arguments never cause a
 * failure here.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import android.os.Bundle;

import app.additionalservices.TokenServicesList;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import jobevents.Footer;
import jobevents.JobError;

import journeys.Journey;

import annotations.Injectable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View that ignores every call.
 */
@Injectable
public class NullReturnJourneyView implements ReturnJourneyView {
    /**
     * Loader calls are ignored, so a caller that pairs showLoader with hideLoader sees no visible
     * change either way.
     */
    @Override
    public void showLoader() {

    }

    /**
     * Nothing is read from state, so a null Bundle is accepted and no earlier state is restored.
     */
    @Override
    public void restoreState(Bundle state) {

    }

    /**
     * Journeys are discarded without iteration; an empty, null or very large list costs the same.
     */
    @Override
    public void showJourneys(ArrayList<JourneyModel> journeys) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showFarePackage(JourneyModel journey, FarePackageModel farePackage, int bonusUsed, List<PassengerModel> selectedPassengers) {

    }

    @Override
    public void clearFilters() {

    }

    @Override
    public void trackJourney(BookingTrackingModel trackingModel, JourneyModel journeyModel) {

    }

    @Override
    public void showMessage(Footer footer) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void selectTab(int tabPosition) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showDate(Date date) {

    }

    @Override
    public void hideBonusAlert() {

    }

    @Override
    public void showNoJourneys() {

    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void showBonus(BonusModel bonus) {

    }

    @Override
    public void showSelectedDate(Date date) {

    }

    @Override
    public void showBonuses() {

    }

    @Override
    public void showFilters() {

    }

    /**
     * The count is not checked against the lists; any combination, including a negative count, is
     * accepted silently.
     */
    @Override
    public void showFilteredJourneys(List<JourneyModel> journeys, List<Filter<JourneyModel>> filters, int count) {

    }

    @Override
    public void setBonusVisible(boolean visible) {

    }

    @Override
    public void showUserLevel() {

    }

    @Override
    public void showEditSearch() {

    }

    @Override
    public void showBookingConfirmation(BookingModel model, String userLevelMessage) {

    }

    @Override
    public void showNauticInfo() {

    }

    @Override
    public void hideNauticInfo() {

    }

    @Override
    public void showTextAlert(String railwayAlert) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showMoreInfo() {

    }

    @Override
    public void trackBooking(BookingTrackingModel trackingModel) {

    }

    @Override
    public void showUser(UserModel model) {

    }

    @Override
    public void showAlerts(List<Journey> journeys) {

    }

    /**
     * finish does nothing here, like goBack, so no navigation happens and the caller stays
     * responsible for any teardown it expects.
     */
    @Override
    public void finish() {

    }

    @Override
    public void showJourneyDialog(String journeyId, int count, BookingTrackingModel trackingModel, JourneyModel journey) {

    }

    @Override
    public void updateToggles(boolean railwayCard, int passengerCount, boolean hasYouth) {

    }

    @Override
    public void showSnackbar(String errorMessage) {

    }

    @Override
    public void showToolbarMessage(TokenServicesList additionalServices) {

    }

    @Override
    public void openBookingDetail(BookingTrackingModel trackingModel, String locator, Bundle state) {

    }

    @Override
    public void showDateError() {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void showDialog(String title) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showFareIncompatible() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void showBookingLoading() {

    }

    @Override
    public void showUserProfile(UserModel userModel) {

    }

    @Override
    public void showRoute(String description) {

    }

    @Override
    public void showPassenger(PassengerModel passengerModel) {

    }

    @Override
    public void showSearchResult(int year, int month, long originCode, String destinationCode) {

    }

    @Override
    public void setSelectedJourney(long departure, int position) {

    }

    /**
     * Errors vanish here: no message, log or retry is shown, so a JobError sent to this view
     * leaves no trace.
     */
    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showRetry() {

    }

    /**
     * The bundle is left exactly as passed, so state saved through this view holds only what the
     * caller put there itself.
     */
    @Override
    public void saveState(Bundle state) {

    }

    /**
     * A method added to ReturnJourneyView needs an empty override here too, or this class can no
     * longer be instantiated.
     */
    @Override
    public void showUserPassenger(UserModel user, String passengerTitle) {

    }
}
