/*
 * Declares the calls a presenter can make on the journey list screen, covering journeys, filters,
 * bonuses, dialogs, navigation and state saving. It extends BaseView. The implementations override
 * showError, showLoader, hideLoader and showErrorMessage without this interface declaring them, so
 * those four come from BaseView. DecoratedJourneyView defers these calls through an executor, and
 * NullJourneyView ignores them.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import jobevents.Footer;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.base.BaseView;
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

import rh.ScreenView;

@ScreenView
public interface JourneyView extends BaseView {

    /**
     * Takes an ArrayList, while showFilteredJourneys accepts any List, so callers must pass the
     * concrete type here.
     */
    void showJourneys(ArrayList<JourneyModel> journeyModels);

    void setProgressVisible(boolean visible);

    void showEmptyState();

    void showFarePackage(JourneyModel journeyModel, FarePackageModel farePackageModel, int colorPrimary, List<PassengerModel> passengers);

    /**
     * With restoreState, the only methods that take a Bundle of saved state. NullJourneyView
     * writes nothing into it, so a restore after that save finds no entries from this view.
     */
    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    void trackJourney(BookingTrackingModel trackingModel, JourneyModel journeyModel);

    void clearFilters();

    void showMessage(Footer footer);

    void hideProgress();

    void selectTab(int position);

    /**
     * showTitle, showDate and showSelectedDate are the three calls DecoratedJourneyView makes
     * directly instead of through its executor.
     */
    void showTitle(String title);

    void showDate(Date toDate);

    void hideBonusAlert();

    void showNoJourneys();

    void setPosition(int position);

    void showBonus(BonusModel byName);

    void showSelectedDate(Date dateBooking);

    void showBonuses();

    void showFilters();

    void showFilteredJourneys(List<JourneyModel> filterData, List<Filter<JourneyModel>> filters, int colorPrimary);

    void setBonusVisible(boolean visible);

    void showUserLevel();

    void showEditSearch();

    void showBookingConfirmation(BookingModel bookingModel, String month);

    void showNauticInfo();

    void hideNauticInfo();

    void showTextAlert(String text);

    void showMoreInfo();

    void trackBooking(BookingTrackingModel trackingModel);

    void showUser(UserModel userModel);

    void showAlerts(List<Journey> alerts);

    /**
     * Declared as a plain view call. Neither DecoratedJourneyView nor NullJourneyView ends
     * anything itself: one defers to the wrapped view and the other does nothing.
     */
    void finish();

    void showJourneyDialog(String title, int trackingOriginByContext, BookingTrackingModel trackingModel, JourneyModel journeyModel);

    void updateToggles(boolean currentDay, int positionJourneyTab, boolean nextDay);

    void showSnackbar(String message);

    void showToolbarMessage(TokenServicesList additionalServices);

    void openBookingDetail(BookingTrackingModel trackingModel, String bookingKey, Bundle bundleRoot);

    void goBack();

    void showDialog(String screenTrackingByContext);

    void showEmptyView();

    void refreshList();

    void hideLoadingView();

    /** Drops the loading overlay before the list is shown again or a message replaces it. */
    void resetState();

    /** Covers the list with the loading overlay while a chosen booking is saved. */
    void showBookingLoading();

    void showUserProfile(UserModel userModel);

    void showRoute(String route);

    void showPassenger(PassengerModel passengerModel);

    void showSearchResult(int originCachedId, int destinationCachedId, long dateJourneyMilis, String discountCodeValue);

    void setSelectedJourney(long codTrip, int journeyAmount);

    void showRetry();

    /**
     * Any method added to this interface must also be implemented in DecoratedJourneyView and
     * NullJourneyView, unless it has a default body, or they stop compiling.
     */
    void showUserPassenger(UserModel errorPassenger, String bookingKey);
}
