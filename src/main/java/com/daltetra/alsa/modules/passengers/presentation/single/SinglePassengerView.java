package com.daltetra.alsa.modules.passengers.presentation.single;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenRouter;

import discounts.LargeFamiliesCardView;

import java.util.List;

import passenger.item.PassengerViewModel;

import annotations.Keep;

/**
 * Screen contract for a single passenger. Besides the methods listed here, it inherits the loader,
 * error and navigation calls from BaseView and DorreFenRouter. DecoratedSinglePassengerView
 * and NullSinglePassengerView both implement it, so any method added here must be added to both.
 */
@Keep
public interface SinglePassengerView extends BaseView, DorreFenRouter {

    void showNetworkError();

    void hideLoading();

    void showEmptyState();

    void goBack();

    void hideKeyboard();

    void initViews();

    void showPassengers(List<LargeFamiliesCardView> passengers);

    void showDatePicker();

    void showMessage();

    void navigateNext();

    void showTitle(String title);

    void showDiscounts(List<PassengerViewModel> discounts);

    void showLoading();

    void showSummary();

    /**
     * This takes a primitive boolean and can never be null, unlike setSaveEnabled.
     */
    void setConfirmEnabled(boolean enabled);

    void showDialog();

    void showSaved();

    /** Marks the surname input as wrong. */
    void showSurnameError();

    void clearForm();

    void showDeleteConfirm();

    void showProgressBar();

    void updateTotal();

    void showBookingSummary(SummaryBookingModel summary);

    void showPassenger(PassengerModel passenger);

    void showToast(String msg);

    void showTermsAccepted();

    void finishScreen();

    void showUser(UserModel user);

    void reloadPassengers();

    void showInfoMessage(String message);

    /**
     * This takes a boxed Boolean, so null can reach implementations, and they must handle it.
     */
    void setSaveEnabled(Boolean isValid);

    void showFrequentFlyer(PassengerViewModel passengerViewModel);

    void showCancelled();

    void showPhone(String phone);

    void hideDiscounts();

    void showEmptyPassengers();

    void showPassengerDetails();

    void showSwitch();

    void showPrices();

    void dismissDialog();

    void showRetry();

    void showDetails();
}
