/*
 * Modal where the user picks tickets, shown as one PassengerTicketsList row per passenger group.
 * The constructor registers the modal as the presenter's model. onTicketsConfirmed hands tickets
 * to the presenter, which groups them and calls showTickets to rebuild the rows. Each row reports
 * check changes through onSelectionChanged, and the positive button stays enabled only while at
 * least one ticket is checked across all rows. Accepting passes the combined selection to the
 * listener, and both buttons log an analytics event and hide the modal.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector;

import app.ticket.model.ItineraryItem;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.tracking.AnalyticsTracker;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.modalbuttons.TwoButtonsModal;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.view.PassengerTicketsList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TicketsSelectorModal extends TwoButtonsModal implements TicketsSelectorView, PassengerTicketsList.SelectionChangeListener {

  private final AnalyticsTracker tracker;
  private final TicketsSelectorPresenter presenter;
  private TicketsSelectedListener selectionListener;

  @BindView(R.id.layout_passengers)
  LinearLayout layoutPassengers;

  public interface TicketsSelectedListener {
    void onTicketsSelected(List<ItineraryItem> tickets);
  }

  public TicketsSelectorModal(Context context, TicketsSelectorPresenter presenter, AnalyticsTracker tracker) {
    super(context);
    this.presenter = presenter;
    this.tracker = tracker;
    // This runs in the constructor after super, so the presenter already has this modal as its
    // model before onTicketsConfirmed calls setTickets.
    initPresenter();
  }

  private void initPresenter() {
    presenter.updateModel(this);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.modal_select_pass_tickets;
  }

  @Override
  protected void onPositiveAction() {
    // With no listener set, accepting only hides the modal: no event is logged and the selection
    // is dropped.
    if (selectionListener != null) {
      tracker.logEvent("interaction",
          tracker.buildLinkInteractionBundle("Aceptar agregar a Wallet", "Undefined", "Button"));
      selectionListener.onTicketsSelected(getSelectedTickets());
    }
    hide();
  }

  @Override
  protected void onNegativeAction() {
    tracker.logEvent("interaction",
        tracker.buildLinkInteractionBundle("Rechazar agregar a Wallet", "Undefined", "Button"));
    hide();
  }

  @Override
  public void onSelectionChanged(List<ItineraryItem> selectedTickets) {
    // The button depends on the selection of every passenger, not only the one that changed
    setPositiveButtonEnabled(!getSelectedTickets().isEmpty());
  }

  public void setSelectionListener(TicketsSelectedListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  private List<ItineraryItem> getSelectedTickets() {
    List<ItineraryItem> tickets = new ArrayList<>();
    // Every child of layoutPassengers is cast to PassengerTicketsList, and showTickets adds only
    // such rows to it.
    for (int i = 0; i < layoutPassengers.getChildCount(); i++) {
      // Rows are concatenated in child order. For example, rows with selections [a] and [b, c]
      // give [a, b, c].
      tickets.addAll(((PassengerTicketsList) layoutPassengers.getChildAt(i)).getSelectedTickets());
    }
    return tickets;
  }

  public void onTicketsConfirmed(List<ItineraryItem> tickets) {
    // New rows start with nothing checked, so the button starts disabled, and the first check
    // enables it again through onSelectionChanged.
    setPositiveButtonEnabled(false);
    presenter.setTickets(tickets);
    tracker.logScreenView("Confirmar agregar billete a Wallet", "Funnel", "Confirmacion de compra");
  }

  @Override
  public void showTickets(Map<String, List<ItineraryItem>> map) {
    // Old rows are removed first, so a repeated call replaces the rows instead of stacking them.
    // Row order follows map.values(), which has no fixed order for the presenter's HashMap.
    layoutPassengers.removeAllViews();
    for (List<ItineraryItem> tickets : map.values()) {
      layoutPassengers.addView(new PassengerTicketsList(context, tickets, this));
    }
  }
}
