/*
 * One checkbox row for a single journey, labelled with the journey's display name in title case.
 * Checking or unchecking the box calls the listener's onJourneySelected or onJourneyDeselected
 * with that journey. The binding links the checkbox to onJourneyChecked.
 */
package com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.view;

import app.ticket.model.ItineraryItem;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.daltetra.alsa.R;

import app.format.StringUtils;

public class JourneyCheck extends LinearLayout {
  @BindView(R.id.check_journey)
  CheckBox checkJourney;

  private final ItineraryItem journey;
  private JourneyCheckListener listener;

  public interface JourneyCheckListener {
    void onJourneyDeselected(ItineraryItem journey);
    void onJourneySelected(ItineraryItem journey);
  }

  public JourneyCheck(Context context, ItineraryItem journey, JourneyCheckListener listener) {
    super(context);
    this.journey = journey;
    this.listener = listener;
    init();
  }

  private void init() {
    // The layout must be inflated into this view before ButterKnife.bind, or check_journey could
    // not be found.
    inflate(getContext(), R.layout.view_ticket_check_journey, this);
    ButterKnife.bind(this);
    checkJourney.setText(StringUtils.toTitleCase(journey.getDisplayName()));
  }

  @OnCheckedChanged(R.id.check_journey)
  protected void onJourneyChecked() {
    // The callback is chosen from the checkbox's current state, read here, not from a value passed
    // in.
    if (checkJourney.isChecked()) {
      listener.onJourneySelected(journey);
    } else {
      listener.onJourneyDeselected(journey);
    }
  }
}
