/*
 * Binds the tickets screen's past and upcoming toggles and its import button to the activity's
 * click handlers, and releases them on unbind. The constructor looks up each view by id, failing
 * if it is missing, stores it and sets a debouncing listener that calls the target. unbind nulls
 * the target so a repeat call throws, detaches all three listeners and clears the fields before
 * the parent binding unbinds.
 */
package com.daltetra.alsa.modules.tickets.presentation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public final class TicketsActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private TicketsActivity target;

  private View viewTogglePreviousTickets;

  private View viewToggleNextTickets;

  private View viewButtonImport;

  public TicketsActivity_ViewBinding(final TicketsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.togglePreviousTickets, "method 'onClickPastTickets'");
    viewTogglePreviousTickets = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been processed, so a quick double tap calls onClickPastTickets once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPastTickets();
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleNextTickets, "method 'onClickNextTickets'");
    viewToggleNextTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNextTickets();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonImport, "method 'onClickButtonImport'");
    viewButtonImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButtonImport();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTogglePreviousTickets.setOnClickListener(null);
    viewTogglePreviousTickets = null;
    viewToggleNextTickets.setOnClickListener(null);
    viewToggleNextTickets = null;
    viewButtonImport.setOnClickListener(null);
    viewButtonImport = null;

    super.unbind();
  }
}
