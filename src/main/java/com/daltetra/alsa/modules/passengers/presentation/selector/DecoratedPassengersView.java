/*
 * Wraps each PassengersView call in a Runnable and hands it to a TaskExecutor, and that Runnable
 * then invokes the same method with the same arguments on the wrapped view. Whether the real view
 * runs at once, later or on another thread is up to the executor. Calls reach the delegate in the
 * order the executor runs them. Besides the two injected collaborators it keeps no state, and no
 * method reports back whether the delegate was reached.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import executor.TaskExecutor;
import annotations.Injectable;
import jobevents.JobError;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

/**
 * Forwards every view call to the delegate through the executor.
 */
@Injectable
public class DecoratedPassengersView implements PassengersView {

  /**
   * The wrapped view; methods here reach it only from inside the Runnables they submit.
   */
  private final PassengersView delegate;
  /**
   * Decides where and when each submitted Runnable runs.
   */
  private final TaskExecutor executor;

  /**
   * A null delegate surfaces only when a submitted Runnable runs, not at construction.
   */
  @Injectable
  public DecoratedPassengersView(PassengersView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }
  
  @Override 
  public void showContinueButton() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showContinueButton();
      }
    });
  }

  /**
   * The Runnable captures the list reference, not a snapshot, so any change the caller makes
   * before the executor runs it is what the delegate sees.
   */
  @Override 
  public void showPassengerList(final List<Object> passengerModelList) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showPassengerList(passengerModelList);
      }
    });
  }

  @Override 
  public void hideContinueButton() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.hideContinueButton();
      }
    });
  }

  @Override 
  public void showPlusBanner(final UserModel userModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showPlusBanner(userModel);
      }
    });
  }

  @Override 
  public void showInformation(final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showInformation(message);
      }
    });
  }

  @Override 
  public void showSummary(final SummaryBookingModel summaryBookingModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showSummary(summaryBookingModel);
      }
    });
  }

  @Override 
  public void openPassengerDetail(final PassengerModel passengerModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.openPassengerDetail(passengerModel);
      }
    });
  }

  @Override 
  public void showDiscountsApplied() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showDiscountsApplied();
      }
    });
  }

  @Override 
  public void showBookingTracking(final BookingTrackingModel bookingTrackingModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showBookingTracking(bookingTrackingModel);
      }
    });
  }

  @Override 
  public void hideLoading() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.hideLoading();
      }
    });
  }

  /**
   * Parameters are declared final so the anonymous Runnable may capture them; the delegate
   * receives the very same JobError object.
   */
  @Override
  public void showError(final JobError error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.showError(error);
      }
    });
  }

}
