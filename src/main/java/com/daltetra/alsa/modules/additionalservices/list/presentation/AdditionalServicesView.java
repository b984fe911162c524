/*
 * Contract through which the presenter drives the extra-services screen. It covers rendering the
 * service list and passenger, showing dialogs and the change-seats widget, navigating to other
 * screens and logging analytics. AdditionalServicesActivity implements it and forwards user
 * actions back to the presenter. Several methods only log events and change nothing on screen.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import adapter.Visitable;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

import annotations.ViewContract;
import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.ChangeSeatService;
import app.additionalservices.TokenServicesList;
import tracking.TrackingEvent;

@ViewContract
public interface AdditionalServicesView extends BaseView {

    /**
     * Matches Activity.finish, so the activity satisfies it without its own override.
     */
    void finish();

    void showServices(List<Visitable> visitables);

    void navigateToSeatSelection();

    void showErrorMessage();

    void navigateToNextStep();

    void navigateToEditPassenger(PassengerModel passengerModel);

    void trackModifySeatsClick();

    /**
     * position indexes the list most recently passed to showServices.
     */
    void refreshItem(int position);

    void trackDiscount(String discount);

    void showSummary(SummaryBookingModel summaryBookingModel);

    /**
     * In the activity this dialog has no close control and keeps the previous title.
     */
    void showMessageDialog(String message);

    void trackInteraction(String label);

    /**
     * Part of the contract so the presenter can trigger the main button action. The activity's
     * version drops taps less than two seconds apart.
     */
    void onClickDorreFenButton();

    void updateChangeSeats(ChangeSeatService changeSeatService, BookingModel bookingModel);

    void hidePassengerView();

    void finishWithSuccess();

    void navigateToTripDetail(TokenServicesList tokenServicesList);

    /**
     * The activity ignores the call when categories are null or empty or tracking is null.
     */
    void trackViewItemList(List<String> categories, BookingTrackingModel tracking);

    void trackPurchaseFunnel(BookingTrackingModel tracking);

    void showChangeSeatsView(ChangeSeatService changeSeatService, BookingModel bookingModel);

    /**
     * The request code is the one the result comes back with through onActivityResult.
     */
    void navigateToSeatChange(int requestCode, List<List<SeatModel>> listSeats);

    void navigateToCheckout();

    void showChooseSeatDialog(PriceModel extraPrice);

    void navigateToPriceDetail(TokenServicesList tokenServicesList);

    void setEditPassengerHidden(boolean hidden);

    void trackEvent(TrackingEvent key, AdditionalService additionalService, BookingTrackingModel tracking, Long pos);

    void showChangeSeatDialog(BusesSeatsSelectedForPassengerModel busesSeatsSelectedForPassenger, List<List<SeatModel>> listSeats);

    void showPassenger(PassengerModel passenger);

    void showFeeFlexPassDialog(double price);

    void showWarningDialog(String message);

    void showSelectedSeats();

    void showJalraVikAvatar(UserModel userModel);

    /**
     * Despite the parameter name, any request code is passed straight to the navigator.
     */
    void navigateToResult(int requestCodeChangeSeat);

    void showHtmlInfoDialog(String title, String description);

    void showFeeFlexDialog(double price);

    void showConfirmDialog();

    void trackServicesExpanded();

    void showRegisterAvatar(UserModel userModel);

    void navigateToSeatInfo();

    /**
     * The activity treats the first argument as a URL (termsUrl) and forwards both arguments to
     * openWebView, so these parameter names do not match their use there.
     */
    void navigateToWebView(String tariffType, String title);

}
