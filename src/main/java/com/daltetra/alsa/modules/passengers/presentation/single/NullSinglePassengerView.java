/*
 * Implements SinglePassengerView with bodies that do nothing. A caller can hold a valid view and
 * call any method of the contract without a null check and with no effect. It keeps no state and
 * ignores every argument.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import jobevents.JobError;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import discounts.LargeFamiliesCardView;

import java.util.List;

import passenger.item.PassengerViewModel;

import annotations.Injectable;

/**
 * Any method added to SinglePassengerView or to the interfaces it extends needs an empty body here
 * too, or this class stops compiling.
 */
@Injectable
public class NullSinglePassengerView implements SinglePassengerView {
    @Override
    public void showLoader() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void initViews() {

    }

    /**
     * Arguments are ignored, so an empty or null list is accepted without error.
     */
    @Override
    public void showPassengers(List<LargeFamiliesCardView> passengers) {

    }

    @Override
    public void showDatePicker() {

    }

    @Override
    public void showMessage() {

    }

    @Override
    public void navigateNext() {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showDiscounts(List<PassengerViewModel> discounts) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showSummary() {

    }

    /**
     * The flag is discarded; no enabled state is kept anywhere in this class.
     */
    @Override
    public void setConfirmEnabled(boolean enabled) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showSaved() {

    }

    @Override
    public void showSurnameError() {

    }

    @Override
    public void clearForm() {

    }

    @Override
    public void showDeleteConfirm() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void updateTotal() {

    }

    @Override
    public void showBookingSummary(SummaryBookingModel summary) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void showPassenger(PassengerModel passenger) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showTermsAccepted() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void finishScreen() {

    }

    @Override
    public void showUser(UserModel user) {

    }

    @Override
    public void reloadPassengers() {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    /**
     * The parameter is called isValid here and in the interface but enabled in the decorator; only
     * its type matters for the override.
     */
    @Override
    public void setSaveEnabled(Boolean isValid) {

    }

    @Override
    public void showFrequentFlyer(PassengerViewModel passengerViewModel) {

    }

    @Override
    public void showCancelled() {

    }

    @Override
    public void showPhone(String phone) {

    }

    @Override
    public void hideDiscounts() {

    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void onContinue() {

    }

    @Override
    public void showEmptyPassengers() {

    }

    @Override
    public void showPassengerDetails() {

    }

    @Override
    public void showSwitch() {

    }

    /**
     * The error is dropped silently: it is neither logged nor rethrown.
     */
    @Override
    public void showError(JobError exception) {

    }

    @Override
    public void showPrices() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showDetails() {

    }
}
