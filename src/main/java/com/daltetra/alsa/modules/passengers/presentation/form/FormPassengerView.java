/*
 * Declares what the passenger form screen must offer on top of the BaseView and DorreFenRouter
 * contracts it extends. This covers loading and progress states, two forms that can be shown,
 * hidden and cleared, field values and per-field errors. It also covers seat and discount options
 * and the booking summary. DecoratedFormPassengerView implements it by routing each call through a
 * TaskExecutor.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenRouter;

import java.util.List;

import annotations.ViewContract;

import discounts.LargeFamiliesCardView;

import passenger.item.PassengerViewModel;

@ViewContract
public interface FormPassengerView extends BaseView, DorreFenRouter {
    void showLoadingA();

    void showLoadingB();

    void showEmptyState();

    /**
     * The parameter is named isAdult here and b in DecoratedFormPassengerView; it is the same
     * boolean passed through.
     */
    void setAdultFlag(boolean isAdult);

    void hideFormA();

    void hideFormB();

    void showFormA();

    void clearFormA();

    void clearFormB();

    void showProgress();

    void hideProgress();

    void showSaveButton();

    void hideSaveButton();

    void showNextStep();

    void showDocumentTypes(List<LargeFamiliesCardView> documentTypeModels);

    void resetForm();

    void showCountries();

    void showNationalities();

    void showRequiredFields();

    void hideRequiredFields();

    void showSeatOptions(List<PassengerViewModel> seatOptionModels);

    void showSummary(SummaryBookingModel summaryBooking);

    void showErrorA();

    void showNameError(String nameError);

    void showSurnameError();

    void setDocumentNumber(String documentNumber);

    void showPriceForPassenger(int numberPassenger, double price);

    void showDocumentError();

    void showBirthdateError();

    void showSeatSelection(PassengerViewModel seat);

    void showAgeWarning();

    void hideAgeWarning();

    void setEmail(String email);

    void setSeatRequired(boolean isSeatRequired);

    void showPhoneError();

    void setPhone(String phone);

    void showEmailError();

    void showPassengerCount();

    void fillPassenger(PassengerModel currentPassenger);

    void showDiscountOptions();

    void hideDiscountOptions();

    void showTermsError();

    void showGenericError();

    /**
     * This is the only on-action method declared here; the onContinue and onBack that
     * DecoratedFormPassengerView forwards come from the extended interfaces.
     */
    void onEmptyAction();

}
