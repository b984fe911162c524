/*
 * Wraps another CancelView so that every call is packaged as a Runnable and handed to the
 * TaskExecutor, which decides when and on which thread the wrapped view runs it. No method does
 * work of its own or returns a result, so a caller cannot tell when the forwarded call has
 * happened. Arguments are captured by reference when the Runnable is built. A list such as the one
 * given to showPassengers is not copied, so changes the caller makes before the task runs are what
 * the wrapped view sees.
 */
package com.daltetra.alsa.modules.cancel.presentation;

import com.daltetra.alsa.app.domain.models.PriceModel;

import java.util.ArrayList;

import cancellation.CancellationTicketModel;

import jobevents.JobError;
import executor.TaskExecutor;
import annotations.Injectable;

@Injectable
public class DecoratedCancelView implements CancelView {
  /**
   * The view every call is forwarded to; each task reads it when it runs.
   */
  private final CancelView view;
  /**
   * The only scheduling point: the order in which two forwarded calls reach the view is whatever
   * this executor gives.
   */
  private final TaskExecutor taskExecutor;

  @Injectable
  public DecoratedCancelView(CancelView view, TaskExecutor taskExecutor) {
    this.view = view;
    this.taskExecutor = taskExecutor;
  }

  @Override
  public void setTotalPrice(String priceSummary) {
    // Same shape as every method below: build a Runnable that calls the matching method on view,
    // then submit it.
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.setTotalPrice(priceSummary);
      }
    });
  }

  @Override
  public void resetViews() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.resetViews();
      }
    });
  }

  @Override
  public void setChargeAmount(String chargeSummary) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.setChargeAmount(chargeSummary);
      }
    });
  }

  @Override
  public void setJourneyTime(String timeSummary) {
    taskExecutor.execute(new Runnable() {
        @Override
        public void run() {
        view.setJourneyTime(timeSummary);
      }
    });
  }

  @Override
  public void setDiscount(String discountSummary) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.setDiscount(discountSummary);
      }
    });
  }

  @Override
  public void setTotal(PriceModel totalSummary) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.setTotal(totalSummary);
      }
    });
  }

  @Override
  public void showMixedWarning() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showMixedWarning();
      }
    });
  }

  @Override
  public void showOutboundTickets(ArrayList<CancellationTicketModel> tickets) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showOutboundTickets(tickets);
      }
    });
  }

  @Override
  public void setRefund(PriceModel refundSummary) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.setRefund(refundSummary);
      }
    });
  }

  @Override
  public void hideDiscount() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.hideDiscount();
      }
    });
  }

  @Override
  public void enableContinue() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.enableContinue();
      }
    });
  }

  /**
   * hideLoading and showLoading are forwarded the same way as the screen-specific calls.
   */
  @Override
  public void hideLoading() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.hideLoading();
      }
    });
  }

  @Override
  public void showConfirmButton() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showConfirmButton();
      }
    });
  }

  @Override
  public void showLoading() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showLoading();
      }
    });
  }

  @Override
  public void hideConfirmButton() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.hideConfirmButton();
      }
    });
  }

  @Override
  public void showReturnTickets(ArrayList<CancellationTicketModel> tickets) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showReturnTickets(tickets);
      }
    });
  }

  @Override
  public void showPassengers(ArrayList<String> names) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showPassengers(names);
      }
    });
  }

  @Override
  public void showSingleTicket(CancellationTicketModel singleTicketDetails) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showSingleTicket(singleTicketDetails);
      }
    });
  }

  @Override
  public void displayError(JobError error) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.displayError(error);
      }
    });
  }

  /**
   * The boolean is fixed in the Runnable at submit time, so a later call with a different value
   * queues a second task rather than changing this one.
   */
  @Override
  public void setLoading(boolean loading) {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.setLoading(loading);
      }
    });
  }

  @Override
  public void showNoJourney() {
    taskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        view.showNoJourney();
      }
    });
  }
}
