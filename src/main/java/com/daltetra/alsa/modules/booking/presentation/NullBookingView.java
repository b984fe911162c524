/*
 * Implements BookingView with methods that do nothing. A caller that needs a view object can call
 * any of these methods without effect. No fields exist, so no state is kept between calls and
 * nothing depends on the order in which methods are called.
 */
package com.daltetra.alsa.modules.booking.presentation;

import pass.items.PassDetailItem;

import jobevents.Item;
import jobevents.JobError;

import adapter.Visitable;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.AlertHomeModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import app.client.UniqueTicketLabels;
import app.client.ModalConfig;
import app.client.UniqueTicketDataModel;
import app.client.YoungDiscountConfigModel;

import app.ticket.model.ChoiceItem;
import app.travel.dates.TripDates;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import annotations.Injectable;

/**
 * Marked injectable with a no-argument default constructor. Because it holds no state, a single
 * instance can be shared by any number of callers.
 */
@Injectable
public class NullBookingView implements BookingView {
    /**
     * The argument is ignored and never dereferenced, so null is accepted here like any other
     * value.
     */
    @Override
    public void showFares(UniqueTicketLabels fares) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * The date is neither read nor kept; passing a mutable Date here has no later effect.
     */
    @Override
    public void showDepartureDate(Date departureDate) {

    }

    @Override
    public void showJourneyOptions(ArrayList<Visitable> journeyList, Boolean isSelected) {

    }

    @Override
    public void showUserData(UserModel userModel) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showNextJourneys(ArrayList<JourneyModel> nextJourneys) {

    }

    /**
     * Error messages sent here are dropped without logging or rethrowing.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showSchedule(TripDates tripDates) {

    }

    @Override
    public void hideNextJourneys() {

    }

    /**
     * No navigation happens; the flow value is discarded.
     */
    @Override
    public void goToEditPasses(EditPassesActivity.PassesFlow flow) {

    }

    @Override
    public void showCalendar() {

    }

    @Override
    public void showNoPasses() {

    }

    @Override
    public void showStations(ArrayList<Visitable> stations) {

    }

    @Override
    public void clearPassengers() {

    }

    @Override
    public void showOriginName(String originName) {

    }

    @Override
    public void showHomeAlert(AlertHomeModel alertHomeModel) {

    }

    @Override
    public void showDestinations(ArrayList<Visitable> destinations, Boolean isSelected) {

    }

    @Override
    public void showOrigin(StationModel originStation) {

    }

    @Override
    public void hideNotice() {

    }

    @Override
    public void showBannerItem(PassDetailItem item) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showRegisterBanner() {

    }

    @Override
    public void hideRegisterBanner() {

    }

    /**
     * Unlike a real view, nothing reacts to this; no follow-up calls are made.
     */
    @Override
    public void onRegisterClicked() {

    }

    @Override
    public void showPromotionalCode(String promotionalCode) {

    }

    @Override
    public void hideQuickBuy() {

    }

    @Override
    public void showInterrailOption() {

    }

    @Override
    public void hidePassesTop() {

    }

    @Override
    public void showPassesTop() {

    }

    @Override
    public void showPassengerDialog() {

    }

    @Override
    public void resetForm() {

    }

    /**
     * Both names are ignored, including null ones.
     */
    @Override
    public void showStationPair(String originName, String destinationName) {

    }

    @Override
    public void setSearchEnabled(boolean enabled) {

    }

    @Override
    public void showBasketConfirmation() {

    }

    @Override
    public void dismissLoader() {

    }

    @Override
    public void showPassesBanner(YoungDiscountConfigModel youngDiscountConfig) {

    }

    @Override
    public void showUniqueTicket() {

    }

    @Override
    public void hideUniqueTicket() {

    }

    @Override
    public void showTicketExpired() {

    }

    @Override
    public void showPassengerSummary(PassengerBookingModel passengerBookingModel) {

    }

    @Override
    public void hideSearch() {

    }

    @Override
    public void showSearchProgress() {

    }

    @Override
    public void showTravelInfo(ChoiceItem item) {

    }

    @Override
    public void showDestination(StationModel station) {

    }

    @Override
    public void showUserTrip(UniqueTicketDataModel userTrip, UserModel userModel) {

    }

    @Override
    public void hideNotifications() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showDatePicker() {

    }

    @Override
    public void showJourneyBanner(TripDates tripDates) {

    }

    @Override
    public void showUserType(TypeUser discount, String price) {

    }

    /**
     * Checkbox state is not remembered, so nothing reports it back later.
     */
    @Override
    public void setInterrailChecked(boolean checked) {

    }

    @Override
    public void setEmployeeChecked(boolean checked) {

    }

    @Override
    public void showEmployeeInfo() {

    }

    @Override
    public void showNotices(List<PassDetailItem> items) {

    }

    @Override
    public void showPassengerChange(PassengerBookingModel test, boolean arg) {

    }

    @Override
    public void setQuickBuyEnabled(boolean enabled) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showBadge() {

    }

    @Override
    public void showNoticeTitle(String notice) {

    }

    @Override
    public void hideBadge() {

    }

    /**
     * The JSON object is not read, so it is not modified or retained.
     */
    @Override
    public void showTrackingJson(JSONObject json) {

    }

    @Override
    public void showEndDate(Date endDate) {

    }

    @Override
    public void showNoticeItem(PassDetailItem passDetailItem) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideNoticeKeyword() {

    }

    @Override
    public void showPromotionClear() {

    }

    @Override
    public void showNoticeMessage(String notice) {

    }

    @Override
    public void showNextJourneyHint(String hint) {

    }

    @Override
    public void hideEmployeeCheckbox() {

    }

    @Override
    public void showExpiredCard(ModalConfig modalConfig) {

    }

    /**
     * None of the three arguments is inspected, so any passenger type number, including zero or a
     * negative one, is accepted.
     */
    @Override
    public void showPassengerCount(int passengerType, String code, String passengerTypeCode) {

    }

    @Override
    public void showMessage(CharSequence message, boolean toShow) {

    }

    @Override
    public void clearDestination() {

    }

    @Override
    public void showInterrail() {

    }

    @Override
    public void hideInterrail() {

    }

    @Override
    public void showTrackingInfo(Item item) {

    }

    /**
     * Job errors are swallowed, just as showError(String) drops its message.
     */
    @Override
    public void handleJobError(JobError error) {

    }

    @Override
    public void showTicketPrice() {

    }

    @Override
    public void showLoggedUser(UserModel userModel) {

    }

    @Override
    public void setExpiredCardVisible(boolean visible) {

    }

    @Override
    public void showStep(int destinationStep) {

    }

    @Override
    public void showPrice(String price) {

    }

    @Override
    public void showTrackingSent() {

    }

    /**
     * Neither the tracking model nor the login flag is used.
     */
    @Override
    public void showTracking(BookingTrackingModel bookingTrackingModel, boolean isLogin) {

    }

    @Override
    public void resetPassengers() {

    }

    @Override
    public void clearFilters() {

    }

    @Override
    public void showFare(String value) {

    }

    /**
     * Like every method in this class, it returns at once without side effects.
     */
    @Override
    public void openNotificationSettings() {

    }
}
