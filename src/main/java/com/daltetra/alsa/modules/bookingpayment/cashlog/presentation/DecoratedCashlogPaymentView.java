/*
 * Wraps another CashlogPaymentView so that no call reaches it directly: each method wraps the
 * matching delegate call in a Runnable and hands it to a TaskExecutor. Each method captures its
 * arguments in final parameters, queues exactly one Runnable and returns. The delegate runs only
 * when the executor runs that Runnable. Which thread that is, and whether calls arrive in the
 * order they were made, depend on the executor, so a caller must not assume the delegate has
 * changed by the time a method returns.
 */
package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import jobevents.JobError;

import java.util.Date;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Forwards every view call to the delegate through the given executor.
 */
@Injectable
public class DecoratedCashlogPaymentView implements CashlogPaymentView{

   /**
    * Decides where and when each forwarded call runs; every method goes through it.
    */
   private final TaskExecutor executor;
   /**
    * The view that receives each call, reached only from inside the queued Runnables.
    */
   private final CashlogPaymentView delegate;

   /**
    * Neither argument is checked for null. A null executor fails on the first call, while a null
    * delegate fails only when a queued Runnable runs.
    */
   @Injectable
   public DecoratedCashlogPaymentView(CashlogPaymentView delegate, TaskExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public void showDialog(final JobError errorInfo) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showDialog(errorInfo);
         }
      });
   }

   @Override
   public void displayProcessing(final String message) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.displayProcessing(message);
         }
      });
   }

   @Override
   public void showLoading() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showLoading();
         }
      });
   }

   @Override
   public void showPinFragment(final String bookingReference, final String pin) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showPinFragment(bookingReference, pin);
         }
      });
   }

   @Override
   public void showOpenReturnTime() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showOpenReturnTime();
         }
      });
   }

   @Override
   public void hideLoading() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.hideLoading();
         }
      });
   }

   @Override
   public void openConfirmation() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.openConfirmation();
         }
      });
   }

   @Override
   public void hideReturnJourney() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.hideReturnJourney();
         }
      });
   }

   /**
    * Only the Date reference is captured. If the caller changes that Date before the executor runs
    * the task, the delegate sees the changed value.
    */
   @Override
   public void showOutboundDate(final Date departureDate) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showOutboundDate(departureDate);
         }
      });
   }

   /**
    * Disable and enable are queued as separate tasks. A quick disable followed by enable leaves
    * the button enabled only if the executor runs them in that order.
    */
   @Override
   public void disablePayButton() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.disablePayButton();
         }
      });
   }

   /**
    * The count is a primitive int, so the delegate receives its value as it was at call time.
    */
   @Override
   public void showAdditionalPassengers(final int passengersCount) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showAdditionalPassengers(passengersCount);
         }
      });
   }

   @Override
   public void showPassengerName(final String s) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showPassengerName(s);
         }
      });
   }

   @Override
   public void showArrivalStation(final String arrivalStation) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showArrivalStation(arrivalStation);
         }
      });
   }

   @Override
   public void hideMoreDetails() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.hideMoreDetails();
         }
      });
   }

   @Override
   public void enablePayButton() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.enablePayButton();
         }
      });
   }


   /**
    * As with showOutboundDate, the Date is shared with the caller, not copied.
    */
   @Override
   public void showReturnDate(final Date returnDate) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showReturnDate(returnDate);
         }
      });

   }

   @Override
   public void showDepartureStation(final String departureStation) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showDepartureStation(departureStation);
         }
      });
   }
}
