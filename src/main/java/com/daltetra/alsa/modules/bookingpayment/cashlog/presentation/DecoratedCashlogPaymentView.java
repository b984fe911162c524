package com.daltetra.alsa.modules.bookingpayment.cashlog.presentation;

import errors.ErrorInfo;

import java.util.Date;

import threading.Executor;
import annotations.Inject;

/**
 * Forwards every view call to the delegate through the given executor.
 */
@Inject
public class DecoratedCashlogPaymentView implements CashlogPaymentView{

   private final Executor executor;
   private final CashlogPaymentView delegate;

   /**
    * Neither argument is checked. The delegate is reached only through the executor, so the thread
    * and order of view updates are whatever the executor provides.
    */
   @Inject
   public DecoratedCashlogPaymentView(CashlogPaymentView delegate, Executor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public void showPaymentState(final ErrorInfo errorInfo) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showPaymentState(errorInfo);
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
   public void showProgress() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showProgress();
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
   public void hideProgress() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.hideProgress();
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

   @Override
   public void showOutboundDate(final Date departureDate) {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.showOutboundDate(departureDate);
         }
      });
   }

   @Override
   public void disablePayButton() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.disablePayButton();
         }
      });
   }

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
   public void onPaymentError() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.onPaymentError();
         }
      });
   }

   @Override
   public void navigateBack() {
      this.executor.execute(new Runnable() {
         @Override
         public void run() {
            DecoratedCashlogPaymentView.this.delegate.navigateBack();
         }
      });
   }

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
