/*
 * No-op PassengersView in which every method body is empty. A caller can hold it in place of a
 * real view and make any view call without effect and without null checks.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import annotations.Injectable;
import jobevents.JobError;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

@Injectable
public class NullPassengersView implements PassengersView {

  @Override 
  public void showContinueButton() {
    
  }

  @Override 
  public void showPassengerList(List<Object> passengerModelList) {
    
  }

  public void showEmptyState() {
    
  }

  public void showBookingResume(JobError jobError) {
    
  }

  @Override 
  public void hideContinueButton() {
    
  }

  @Override 
  public void showPlusBanner(UserModel userModel) {
    
  }

  public void showLoginBanner() {
    
  }

  @Override 
  public void showInformation(String message) {
    
  }

  @Override 
  public void showSummary(SummaryBookingModel summaryBookingModel) {
    
  }

  @Override 
  public void openPassengerDetail(PassengerModel passengerModel) {
    
  }

  @Override 
  public void showDiscountsApplied() {
    
  }

  @Override 
  public void showBookingTracking(BookingTrackingModel bookingTrackingModel) {
    
  }

  /**
   * A no-op here, whereas in PassengersActivity this call hides the login banner.
   */
  @Override 
  public void hideLoading() {
    
  }

  public void hideProgress() {
    
  }
}
