/*
 * Implements every OutboundJourneyView method with an empty body, so any call is silently ignored,
 * returns nothing and changes no state. An instance can fill a place where an OutboundJourneyView
 * is required but no screen should react, for example as the target a presenter holds when no real
 * view is attached. Since no method touches its arguments, nulls and any other values are accepted
 * without error.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import android.os.Bundle;

import app.additionalservices.TokenServicesList;
import journeys.Journey;
import annotations.Injectable;
import jobevents.Footer;
import jobevents.JobError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Has no fields, so any two instances behave the same. It can be injected like other views.
 */
@Injectable
public class NullOutboundJourneyView implements OutboundJourneyView {
    @Override
    public void hideLoader() {

    }

    /**
     * The saved bundle is ignored, so nothing from a previous state is applied.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    /**
     * The list is never read. Passing null or an empty list has the same effect as passing a full
     * one.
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
    public void showFarePackage(JourneyModel journey, FarePackageModel farePackage, int bundleRequisitesPosition, List<PassengerModel> passengers) {

    }

    @Override
    public void clearFilters() {

    }

    @Override
    public void trackJourney(BookingTrackingModel trackingModel, JourneyModel journey) {

    }

    @Override
    public void showMessage(Footer message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void selectTab(int selectedTab) {

    }

    @Override
    public void showTitle(String s) {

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
     * The journeys, filters and position are all ignored, so no filtering result is shown or kept.
     */
    @Override
    public void showFilteredJourneys(List<JourneyModel> journeys, List<Filter<JourneyModel>> filterByPricesList, int position) {

    }

    @Override
    public void setBonusVisible(boolean bonusVisible) {

    }

    @Override
    public void showUserLevel() {

    }

    @Override
    public void showEditSearch() {

    }

    @Override
    public void showBookingConfirmation(BookingModel bookingModel, String numberCard) {

    }

    @Override
    public void showNauticInfo() {

    }

    @Override
    public void hideNauticInfo() {

    }

    @Override
    public void showTextAlert(String textAlert) {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showMoreInfo() {

    }

    @Override
    public void trackBooking(BookingTrackingModel bookingTracking) {

    }

    @Override
    public void showUser(UserModel user) {

    }

    @Override
    public void showAlerts(List<Journey> journeys) {

    }

    @Override
    public void showNoOutboundJourney() {

    }

    /**
     * Does not close anything. A caller that expects the screen to end will see no effect through
     * this view.
     */
    @Override
    public void finish() {

    }

    /**
     * No dialog appears. The title, status, tracking model and journey are discarded.
     */
    @Override
    public void showJourneyDialog(String title, int status, BookingTrackingModel trackingModel, JourneyModel journey) {

    }

    @Override
    public void updateToggles(boolean connectAlert, int bundleServiceLevel, boolean onlyOutbound) {

    }

    @Override
    public void showSnackbar(String message) {

    }

    @Override
    public void showToolbarMessage(TokenServicesList tokenServicesList) {

    }

    /**
     * The booking detail is not opened, and the given bundle is left untouched.
     */
    @Override
    public void openBookingDetail(BookingTrackingModel bookingTracking, String pnrCode, Bundle bundle) {

    }

    @Override
    public void showLoader() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void refreshList() {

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
    public void showUserProfile(UserModel user) {

    }

    @Override
    public void showRoute(String route) {

    }

    @Override
    public void showPassenger(PassengerModel passenger) {

    }

    @Override
    public void showSearchResult(int mismatchingPrices, int additionalServices, long totalPrice, String ghIds) {

    }

    @Override
    public void setSelectedJourney(long journeyId, int faresItemId) {

    }

    /**
     * Accepts a null Boolean without error because the value is never unboxed.
     */
    @Override
    public void showOutboundReturnPrompt(Boolean isLoggedIn) {

    }

    /**
     * Errors passed here are dropped, so any failure reported through this view goes unseen.
     */
    @Override
    public void showError(JobError status) {

    }

    @Override
    public void showRetry() {

    }

    /**
     * Writes nothing into outState, so the bundle keeps only what other code put into it.
     */
    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void showUserPassenger(UserModel userModel, String numberCard) {

    }
}
