/*
 * One passenger's row: avatar initials and name from the first ticket, then one JourneyCheck per
 * ticket. The row listens to those checks and keeps the checked tickets in a list. After each
 * change it passes that list to its SelectionChangeListener, and getSelectedTickets returns the
 * same live list.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.view;

import app.ticket.model.ItineraryItem;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

import java.util.ArrayList;
import java.util.List;

public class PassengerTicketsList extends LinearLayout implements JourneyCheck.JourneyCheckListener {
  @BindView(R.id.avatar_view) PassengerAvatarView avatarView;
  @BindView(R.id.label_name) TextView labelPassengerName;
  @BindView(R.id.layout_journeys) LinearLayout layoutJourneys;

  private final List<ItineraryItem> selectedTickets = new ArrayList<>();
  private SelectionChangeListener listener;

  public interface SelectionChangeListener {
    void onSelectionChanged(List<ItineraryItem> tickets);
  }

  public PassengerTicketsList(Context context, List<ItineraryItem> passengerTickets, SelectionChangeListener listener) {
    super(context);
    this.listener = listener;
    initView();
    // initView must run first so that the bound views exist before setListTickets fills them.
    setListTickets(passengerTickets);
  }

  public void setListTickets(List<ItineraryItem> passengerTickets) {
    // The list must not be empty, since get(0) throws on an empty list. Only the first ticket
    // supplies the avatar and the name.
    setAvatar(passengerTickets.get(0));
    setPassengerName(passengerTickets.get(0));
    // Calling setListTickets again appends new checks after those already present; existing ones
    // are not removed.
    addJourneyChecks(passengerTickets);
  }

  private void addJourneyChecks(List<ItineraryItem> passengerTickets) {
    for (ItineraryItem journey:passengerTickets) {
      addJourneyCheck(journey);
    }
  }

  private void addJourneyCheck(ItineraryItem journey) {
    layoutJourneys.addView(new JourneyCheck(getContext(), journey, this));
  }

  private void setPassengerName(ItineraryItem itinerary) {
    labelPassengerName.setText(itinerary.getRoute());
  }

  private void setAvatar(ItineraryItem itinerary) {
    avatarView.setTextAvatar(itinerary.getInitials());
  }

  private void initView() {
    inflate(getContext(), R.layout.view_ticket_check_list, this);
    ButterKnife.bind(this);
  }

  @Override
  public void onJourneyDeselected(ItineraryItem journey) {
    // remove drops only the first equal item. Deselecting a ticket that is not in the list leaves
    // it unchanged, but the listener is still notified.
    selectedTickets.remove(journey);
    listener.onSelectionChanged(selectedTickets);
  }

  @Override
  public void onJourneySelected(ItineraryItem journey) {
    // Selection order follows check order. For example, checking B and then A gives [B, A].
    selectedTickets.add(journey);
    listener.onSelectionChanged(selectedTickets);
  }

  public List<ItineraryItem> getSelectedTickets() {
    // The internal list itself is returned, not a copy, so callers see later changes and can
    // modify it.
    return selectedTickets;
  }
}
