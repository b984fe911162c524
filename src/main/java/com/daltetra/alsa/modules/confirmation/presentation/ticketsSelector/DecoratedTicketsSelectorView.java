/*
 * Wraps another TicketsSelectorView and runs its showTickets as a task on the given TaskExecutor
 * instead of calling it directly. The executor decides which thread that task runs on.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector;

import app.ticket.model.ItineraryItem;

import java.util.List;
import java.util.Map;

import executor.TaskExecutor;
import annotations.Injectable;

@Injectable
public class DecoratedTicketsSelectorView implements TicketsSelectorView {

  private final TaskExecutor executor;
  private final TicketsSelectorView delegate;

  @Injectable
  public DecoratedTicketsSelectorView(TicketsSelectorView delegate, TaskExecutor executor) {
    this.delegate = delegate;
    this.executor = executor;
  }

  @Override
  public void showTickets(final Map<String, List<ItineraryItem>> map) {
    // The map is captured by reference, not copied, so changes made to it before the task runs are
    // seen by the delegate.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        DecoratedTicketsSelectorView.this.delegate.showTickets(map);
      }
    });
  }
}
