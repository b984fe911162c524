/*
 * Supplies a do-nothing implementation of FormPassengerView: every method, including the three
 * navigation callbacks at the end, has an empty void body and ignores its arguments. A holder of
 * the view can call any of these methods on this object instead of checking for a missing view,
 * and nothing visible happens. It keeps no state, so calls may come in any order, any number of
 * times, with null or empty arguments.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

import annotations.Keep;

import jobevents.JobError;

import passenger.item.PassengerViewModel;

import discounts.LargeFamiliesCardView;

@Keep
public class NullFormPassengerView implements FormPassengerView {
  @Override public void showLoadingA() {

  }

  @Override public void showLoadingB() {

  }

  @Override public void showEmptyState() {

  }

  @Override public void setAdultFlag(boolean isAdult) {

  }

  public void hideSeatOptions() {

  }

  @Override public void hideFormA() {

  }

  @Override public void hideFormB() {

  }

  @Override public void showFormA() {

  }

  @Override public void clearFormA() {

  }

  @Override public void clearFormB() {

  }

  @Override public void showProgress() {

  }

  @Override public void hideProgress() {

  }

  @Override public void showSaveButton() {

  }

  @Override public void hideSaveButton() {

  }

  @Override public void showNextStep() {

  }

  public void showDatePicker() {

  }

  /**
   * The list is never read, so null or an empty list is accepted.
   */
  @Override public void showDocumentTypes(List<LargeFamiliesCardView> documentTypeModels) {

  }

  @Override public void resetForm() {

  }

  @Override public void showCountries() {

  }

  @Override public void showNationalities() {

  }

  @Override public void showRequiredFields() {

  }

  public void hideDocumentTypes() {

  }

  @Override public void hideRequiredFields() {

  }

  @Override public void showSeatOptions(List<PassengerViewModel> seats) {

  }

  @Override public void showSummary(SummaryBookingModel summary) {

  }

  @Override public void showErrorA() {

  }

  @Override public void showNameError(String text) {

  }

  @Override public void showSurnameError() {

  }

  @Override public void setDocumentNumber(String documentNumber) {

  }

  /**
   * Position and price are ignored and no range is checked, so negative or out-of-range values
   * pass silently.
   */
  @Override public void showPriceForPassenger(int position, double price) {

  }

  @Override public void showDocumentError() {

  }

  @Override public void showBirthdateError() {

  }

  @Override public void showSeatSelection(PassengerViewModel seat) {

  }

  /**
   * The error is dropped without logging, so failures reported to this view leave no trace.
   */
  @Override public void showError(JobError error) {

  }

  @Override public void showAgeWarning() {

  }

  @Override public void hideAgeWarning() {

  }

  @Override public void setEmail(String email) {

  }

  public void hideSeatSelection() {

  }

  @Override public void setSeatRequired(boolean required) {

  }

  @Override public void showPhoneError() {

  }

  @Override public void setPhone(String telephone) {

  }

  @Override public void showEmailError() {

  }

  public void hideSummary() {

  }

  @Override public void showPassengerCount() {

  }

  /**
   * The passenger is neither kept nor read, so null is accepted.
   */
  @Override public void fillPassenger(PassengerModel defaultPassenger) {

  }

  @Override public void showDiscountOptions() {

  }

  @Override public void hideDiscountOptions() {

  }

  @Override public void showTermsError() {

  }

  @Override public void showGenericError() {

  }

  /**
   * The navigation callbacks do nothing here, so a flow routed through this view neither advances
   * nor goes back.
   */
  @Override
  public void onContinue() {}

  @Override
  public void onEmptyAction() {}

  @Override
  public void onBack() {}
}
