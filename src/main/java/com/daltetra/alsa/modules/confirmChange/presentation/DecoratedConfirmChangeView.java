/*
 * Wraps another ConfirmChangeView and forwards every call to it. Each method submits a Runnable to
 * a TaskExecutor instead of calling the delegate directly, so the delegate runs on whatever thread
 * and at whatever time the executor chooses. The wrapper only dispatches: it keeps no view state,
 * changes no argument and may return before the delegate runs. Arguments are captured as final
 * references, so a later change to a passed list or summary is visible when the delegate finally
 * runs.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import app.bookingpayment.mode.PaymentOption;
import app.booking.summary.BookingSummary;
import app.googlepay.response.GooglePaySessionResponse;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import app.ticket.model.ItineraryItem;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import annotations.Injectable;
import executor.TaskExecutor;

import java.util.List;

import jobevents.JobError;

@Injectable
public class DecoratedConfirmChangeView implements ConfirmChangeView {
  /**
   * The view that actually renders; each method reaches it only from inside a Runnable handed to
   * the executor.
   */
  private final ConfirmChangeView delegate;
  /**
   * Decides where and when the forwarded calls run. Every method here depends on it, and a null
   * executor would make each call fail with a NullPointerException at execute.
   */
  private final TaskExecutor executor;


  /**
   * Both collaborators are supplied by injection and kept for the object's lifetime; neither is
   * checked for null.
   */
  @Injectable
  public DecoratedConfirmChangeView(ConfirmChangeView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  /**
   * The pattern every method below follows: take the arguments as final parameters so the
   * anonymous Runnable can read them, then queue the same-named call on the delegate.
   */
  @Override public void showTicketsSummary(final BookingSummary summary) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showTicketsSummary(summary);
      }
    });
  }

  @Override public void showLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showLoader();
      }
    });
  }

  @Override public void setSendTicketsVisible(final boolean value) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.setSendTicketsVisible(value);
      }
    });
  }

  @Override public void showSeatsSelected() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showSeatsSelected();
      }
    });
  }

  @Override public void showPaymentGateway(final PaymentGatewayModel paymentGatewayModel) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPaymentGateway(paymentGatewayModel);
      }
    });
  }

  @Override public void showSeatsUnavailable() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showSeatsUnavailable();
      }
    });
  }

  @Override public void showOldTickets(final List<ItineraryItem> tickets) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showOldTickets(tickets);
      }
    });
  }

  /**
   * Both values are captured together, so the delegate receives them in one call even though it
   * may run later. The double is copied by value and the response by reference.
   */
  @Override public void showPriceUpdate(final GooglePaySessionResponse response,
      final double totalAmount) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPriceUpdate(response,totalAmount);
      }
    });
  }

  @Override public void showLoadError() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showLoadError();
      }
    });
  }

  /**
   * User actions such as back, continue and close are dispatched the same way as display updates.
   * A caller that checks screen state right after onBack cannot assume the delegate has handled it
   * yet.
   */
  @Override public void onBack() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onBack();
      }
    });
  }

  @Override public void showOtherCharges(final BookingSummary summary) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showOtherCharges(summary);
      }
    });
  }

  @Override public void hideLoader() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.hideLoader();
      }
    });
  }

  @Override public void showPaymentMethodList(final List<PaymentOption> paymentOptionList) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPaymentMethodList(paymentOptionList);
      }
    });
  }

  @Override public void setContainerVisible(final boolean value) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.setContainerVisible(value);
      }
    });
  }

  @Override public void showNewTickets(final List<ItineraryItem> tickets) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showNewTickets(tickets);
      }
    });
  }

  @Override public void showTracking(final BookingTrackingModel model) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showTracking(model);
      }
    });
  }

  @Override public void showNewTicketSummary(final BookingSummary summary) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showNewTicketSummary(summary);
      }
    });
  }

  @Override public void showErrorMessage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showErrorMessage();
      }
    });
  }

  @Override public void showSelectedPaymentMethod(final PaymentOption selectedPayment) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showSelectedPaymentMethod(selectedPayment);
      }
    });
  }

  @Override public void onContinue() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onContinue();
      }
    });
  }

  @Override public void onServiceSelected(final String service) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onServiceSelected(service);
      }
    });
  }

  @Override public void onClickDorreFenButton() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onClickDorreFenButton();
      }
    });
  }

  @Override public void onClose() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.onClose();
      }
    });
  }

  @Override public void showPaymentProcessing() {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPaymentProcessing();
      }
    });
  }

  @Override public void showTotalPrice(final String price) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showTotalPrice(price);
      }
    });
  }

  /**
   * The JobError is passed on unchanged. Any exception the delegate throws while handling it
   * arises inside the executor's Runnable, not in this method, unless the executor runs tasks
   * inline.
   */
  @Override public void showError(final JobError error) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showError(error);
      }
    });
  }

  /**
   * Because this class implements ConfirmChangeView and is not abstract, any method added to that
   * interface needs a matching forwarder here, or the class will not compile.
   */
  @Override public void showPassengerTicket(final ItineraryItem item) {
    executor.execute(new Runnable() {
      @Override public void run() {
        delegate.showPassengerTicket(item);
      }
    });
  }
}
