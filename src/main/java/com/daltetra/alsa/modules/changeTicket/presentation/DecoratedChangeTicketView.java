/*
 * Wraps a ChangeTicketView so that every call, including the loading and error calls from
 * BaseView, is handed to a TaskExecutor as a Runnable instead of running at once on the caller's
 * thread. Each method captures its arguments in final parameters and, inside the Runnable,
 * forwards them unchanged to the wrapped view through getDelegate. The executor decides when and
 * on which thread the view is touched. Calls therefore return before the view has changed, and
 * their effects follow the executor's ordering. No method adds logic, checks or return values.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import app.additionalservices.TokenServicesList;

import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import app.travel.dates.TripDates;

import app.ticket.model.ItineraryItem;

import java.util.ArrayList;
import java.util.List;

import executor.TaskExecutor;

import annotations.Injectable;

@SuppressWarnings("all") @Injectable
public class DecoratedChangeTicketView implements ChangeTicketView {
  private final TaskExecutor executor;
  /**
   * The wrapped view, set once in the constructor and reached only through getDelegate.
   */
  private final com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketView view;

  @Injectable
  public DecoratedChangeTicketView(ChangeTicketView view, TaskExecutor executor) {
    this.view = view;
    this.executor = executor;
  }

  /**
   * Inside each anonymous Runnable, this is the Runnable, so the outer instance is passed in
   * explicitly to reach the wrapped view.
   */
  static ChangeTicketView getDelegate(DecoratedChangeTicketView instance) {
    return instance.view;
  }

  @Override
  public void showLoading() {
    // The same pattern holds in every method below: the work is queued and the method returns at
    // once.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showLoading();
      }
    });
  }

  @Override
  public void showOriginName(final String originName) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showOriginName(originName);
      }
    });
  }

  @Override
  public void showDate(final String date) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showDate(date);
      }
    });
  }

  @Override
  public void showOutboundTime(final String date) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showOutboundTime(date);
      }
    });
  }

  @Override
  public void showSeats(final ArrayList<String> seat) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showSeats(seat);
      }
    });
  }

  @Override
  public void openTicket(final TicketModel ticket) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).openTicket(ticket);
      }
    });
  }

  @Override
  public void openSeatSelection(final int selectedTicketIndex) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).openSeatSelection(selectedTicketIndex);
      }
    });
  }

  @Override
  public void hideJourneyTimes() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).hideJourneyTimes();
      }
    });
  }

  @Override
  public void showReturnTime(final String date) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showReturnTime(date);
      }
    });
  }

  @Override
  public void openDateCalendar(final TripDates tripDates,
      final List<ItineraryItem> passengerTickets, final String direction) {
    // All three arguments are captured together, so they reach the view in a single call.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).openDateCalendar(tripDates, passengerTickets, direction);
      }
    });
  }

  @Override
  public void onChangeCompleted() {
    // Navigation after a finished change is also queued, so the screen moves on only when the
    // executor runs this task.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).onChangeCompleted();
      }
    });
  }

  @Override
  public void openTimeSelection(final String direction) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).openTimeSelection(direction);
      }
    });
  }

  @Override
  public void hideLoading() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).hideLoading();
      }
    });
  }

  @Override
  public void openJourney(final TokenServicesList tokenServicesList) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).openJourney(tokenServicesList);
      }
    });
  }

  @Override
  public void hideSeat() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).hideSeat();
      }
    });
  }

  @Override
  public void showError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showError();
      }
    });
  }

  @Override
  public void showExtras(final boolean visible) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showExtras(visible);
      }
    });
  }

  @Override
  public void showPassengerName(final String name) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showPassengerName(name);
      }
    });
  }

  @Override
  public void showDestinationName(final String name) {
    // Like the others, this forwarded call returns nothing that tells the caller whether the view
    // handled it.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate(DecoratedChangeTicketView.this).showDestinationName(name);
      }
    });
  }
}
