/*
 * Provides a JourneyView that does nothing. Every method, including the four that come from the
 * base view, has an empty body. Each call returns at once, ignores its arguments, including null
 * ones, and changes no state. Because the class holds no fields, one instance can serve any number
 * of callers. It can also be wrapped by DecoratedJourneyView like any other JourneyView.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import jobevents.Footer;
import jobevents.JobError;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import app.additionalservices.TokenServicesList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import journeys.Journey;

import annotations.Injectable;

/**
 * Has only the implicit no-argument constructor and no dependencies to inject.
 */
@Injectable
public class NullJourneyView implements JourneyView {

    @Override
    public void showJourneys(ArrayList<JourneyModel> journeyModels) { }

    @Override
    public void setProgressVisible(boolean visible) { }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showFarePackage(JourneyModel journeyModel, FarePackageModel farePackageModel, int colorPrimary, List<PassengerModel> passengers) {

    }

    /**
     * Writes nothing into outState, so a later restore from that bundle finds no entries from this
     * view.
     */
    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void trackJourney(BookingTrackingModel bookingModel, JourneyModel journeyModel) {

    }

    @Override
    public void clearFilters() {

    }

    @Override
    public void showMessage(Footer footer) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void selectTab(int tab) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showDate(Date today) {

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
    public void showBonus(BonusModel bonusModel) {

    }

    @Override
    public void showSelectedDate(Date dateBooking) {

    }

    @Override
    public void showBonuses() {

    }

    @Override
    public void showFilters() {

    }

    @Override
    public void showFilteredJourneys(List<JourneyModel> filterData, List<Filter<JourneyModel>> filters, int colorPrimary) {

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
    public void showBookingConfirmation(BookingModel bookingModel, String month) {

    }

    @Override
    public void showNauticInfo() {

    }

    @Override
    public void hideNauticInfo() {

    }

    @Override
    public void showTextAlert(String text) {

    }

    @Override
    public void showMoreInfo() {

    }

    @Override
    public void trackBooking(BookingTrackingModel trackingModel) {

    }

    @Override
    public void showUser(UserModel userModel) {

    }

    @Override
    public void showAlerts(List<Journey> alerts) {

    }

    /**
     * Closes and releases nothing. Later calls keep working, because there is no finished state to
     * check.
     */
    @Override
    public void finish() {

    }

    @Override
    public void showJourneyDialog(String title, int trackingOriginByContext, BookingTrackingModel trackingModel, JourneyModel journeyModel) {

    }

    @Override
    public void updateToggles(boolean currentDay, int positionJourneyTab, boolean nextDay) {

    }

    @Override
    public void showSnackbar(String message) {

    }

    @Override
    public void showToolbarMessage(TokenServicesList additionalServices) {

    }

    /**
     * No navigation takes place. trackingModel, bookingKey and bundleRoot are neither read nor
     * stored.
     */
    @Override
    public void openBookingDetail(BookingTrackingModel trackingModel, String bookingKey, Bundle bundleRoot) {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void showDialog(String screenTrackingByContext) {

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

    /**
     * Like resetState just above, this leaves no overlay behind, so these paired calls have no
     * effect in any order.
     */
    @Override
    public void showBookingLoading() {

    }

    @Override
    public void showUserProfile(UserModel userModel) {

    }

    @Override
    public void showRoute(String route) {

    }

    @Override
    public void showPassenger(PassengerModel passengerModel) {

    }

    @Override
    public void showSearchResult(int originCachedId, int destinationCachedId, long dateJourneyMilis, String discountCodeValue) {

    }

    @Override
    public void setSelectedJourney(long codTrip, int journeyAmount) {

    }

    /**
     * Errors passed here are dropped without logging or rethrowing, so a failure reported to this
     * view leaves no trace.
     */
    @Override
    public void showError(JobError error) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showUserPassenger(UserModel errorPassenger, String bookingKey) {

    }

    /**
     * showLoader, hideLoader and showErrorMessage come from the base view rather than JourneyView,
     * and are empty like the rest.
     */
    @Override
    public void showLoader() {

    }

    @Override
    public void hideLoader() {

    }

    /**
     * A method added to JourneyView or the base view must be added here too, unless it has a
     * default body, or this class stops compiling.
     */
    @Override
    public void showErrorMessage() {

    }
}
