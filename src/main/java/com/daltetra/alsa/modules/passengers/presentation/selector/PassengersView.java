/*
 * Declares the screen operations the passengers presenter calls, from tracking and summary display
 * to the continue button, passenger list, banners and loading state.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import annotations.Keep;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

@Keep
public interface PassengersView extends BaseView {

    void showBookingTracking(BookingTrackingModel tracking);

    /**
     * The presenter calls this only when the summary's total discount count rises.
     */
    void showDiscountsApplied();

    void openPassengerDetail(PassengerModel passengerModel);

    void showSummary(SummaryBookingModel summary);

    void showInformation(String information);

    void showPlusBanner(UserModel user);

    void hideContinueButton();

    void showContinueButton();

    /**
     * Items are PassengerItem or EmptyPassengerItem objects, one per passenger, in booking order.
     */
    void showPassengerList(List<Object> items);

    void hideLoading();
}
