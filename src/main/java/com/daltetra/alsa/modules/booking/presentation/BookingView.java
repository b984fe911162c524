/*
 * Declares the display operations a booking screen offers on top of BaseView. They cover showing
 * or clearing stations, dates, passengers, promotional codes, notices, banners, next journeys,
 * quick buy, passes, Interrail and employee options, unique-ticket data, prices and tracking.
 * Callers pass domain models or plain values, and every method returns void. The interface holds
 * no state and sets no order of calls, so pairing show and hide calls is up to callers and
 * implementations.
 */
package com.daltetra.alsa.modules.booking.presentation;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.AlertHomeModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import adapter.Visitable;

import app.client.UniqueTicketLabels;
import app.client.ModalConfig;
import app.client.UniqueTicketDataModel;
import app.client.YoungDiscountConfigModel;

import app.travel.dates.TripDates;

import app.ticket.model.ChoiceItem;

import jobevents.Item;

import pass.items.PassDetailItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import annotations.Keep;

@Keep
public interface BookingView extends BaseView {
    /**
     * Takes station ids as strings, while showOrigin and showDestination take full StationModel
     * objects, so this method works from ids alone.
     */
    void showStationPair(String departureId, String arriveId);

    void showDepartureDate(Date date);

    void showEndDate(Date date);

    void showTrackingJson(JSONObject trackingJson);

    void showUserData(UserModel user);

    void showNoPasses();

    /**
     * prepareToReturn is a boxed Boolean here and in showJourneyOptions, so a caller may pass
     * null, and an implementation that unboxes it throws NullPointerException. showTracking takes
     * a primitive boolean instead.
     */
    void showDestinations(ArrayList<Visitable> stations, Boolean prepareToReturn);

    void clearPassengers();

    void showOrigin(StationModel origin);

    void showDestination(StationModel destination);

    void showUserType(TypeUser type, String birthDate);

    void showUserTrip(UniqueTicketDataModel userTrip, UserModel user);

    void showJourneyOptions(ArrayList<Visitable> journeyOptions, Boolean prepareToReturn);

    void goToEditPasses(EditPassesActivity.PassesFlow passesFlow);

    void showNextJourneys(ArrayList<JourneyModel> nextJourneys);

    /**
     * hideProgress and dismissLoader are separate operations; nothing here says whether they act
     * on the same indicator.
     */
    void hideProgress();

    void showNextJourneyHint(String hint);

    void hideNextJourneys();

    void showBadge();

    void hideBadge();

    void showFare(String keyword);

    void showNoticeTitle(String title);

    void showNoticeMessage(String message);

    void showNoticeItem(PassDetailItem passDetailItem);

    void hideNoticeKeyword();

    void hideNotice();

    void hideRegisterBanner();

    void clearDestination();


    void showBasketConfirmation();

    void dismissLoader();

    void showEmptyState();

    void hideEmptyState();

    void showBannerItem(PassDetailItem passDetailItem);

    void showExpiredCard(ModalConfig modalConfig);

    void showInterrailOption();

    void showInterrail();

    void hideInterrail();

    void showLoggedUser(UserModel loggedUser);

    void showEmployeeInfo();

    void hideEmployeeCheckbox();

    void showUniqueTicket();

    void hideUniqueTicket();

    void hideSearch();

    void showSearchProgress();

    void showStations(ArrayList<Visitable> options);

    void hideQuickBuy();

    void showSchedule(TripDates tripDates);

    void hideKeyboard();

    void openNotificationSettings();

    void showPassengerCount(int count, String addultText, String passengerText);

    void showOriginName(String originName);

    void showError(String errorMessage);

    void resetForm();

    void resetPassengers();

    void showRegisterBanner();

    void showJourneyBanner(TripDates tripDate);

    void showTracking(BookingTrackingModel bookingTrackingModel, boolean prepareToReturn);

    void showCalendar();

    void showDatePicker();

    void showTrackingInfo(Item trackingInfo);

    void showTrackingSent();

    void setSearchEnabled(boolean enabled);

    void showFares(UniqueTicketLabels faresModel);

    /**
     * fromReset separates calls made as part of a reset from other passenger changes;
     * resetPassengers and clearPassengers are distinct operations of their own.
     */
    void showPassengerChange(PassengerBookingModel passengerBooking, boolean fromReset);

    /**
     * Accepts a CharSequence, so styled text can be passed, plus an isError flag; showError takes
     * only a plain String.
     */
    void showMessage(CharSequence message, boolean isError);

    void showPassesBanner(YoungDiscountConfigModel youngDiscountConfigModel);

    void showPassesTop();

    void hidePassesTop();

    void showPromotionalCode(String promotionalCode);

    void showPromotionClear();

    void clearFilters();

    void showPrice(String price);

    void setQuickBuyEnabled(boolean enabled);

    void showStep(int step);

    void showPassengerSummary(PassengerBookingModel passengerBooking);

    /**
     * If an implementation applies these values with CompoundButton.setChecked, a real state
     * change fires the checkbox's checked-change listener and calls back into the screen's
     * onChecked handler.
     */
    void setInterrailChecked(boolean interrailChecked);

    void setEmployeeChecked(boolean employeeChecked);

    void onRegisterClicked();

    void showPassengerDialog();

    void showTicketPrice();

    void showHomeAlert(AlertHomeModel alertHomeModel);

    void setExpiredCardVisible(boolean visible);

    void showTravelInfo(ChoiceItem travelInfo);

    void showTicketExpired();

    void showNotices(List<PassDetailItem> notices);
}
