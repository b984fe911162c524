/*
 * Screen where a passenger picks what to change on an existing ticket: date, time, seat or extra
 * services. onCreate reads the itinerary list, the selected index and the confirmation flag from
 * the launching intent, hands them to the presenter, then gives the presenter this view. The
 * presenter calls back the show and hide methods to fill the ticket summary and the open methods
 * to move to the next screen. Each of the four change rows logs an analytics event and passes its
 * ChangeType to the presenter. A RESULT_OK result with request code 0 tells the presenter to
 * continue the change.
 */
package com.daltetra.alsa.modules.changeTicket.presentation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.changeTicket.presentation.view.ChangeItemView;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import app.additionalservices.TokenServicesList;

import app.travel.dates.TripDates;

import app.format.DateFormatter;
import app.format.StringUtils;

import app.ticket.model.ItineraryItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import snackbar.IconSnackBar;

import app.presentation.toolbar.AppToolbar3;

public class ChangeTicketActivity extends DetailsActivity implements ChangeTicketView, AppToolbar3.ToolbarListener {

  /**
   * Intent extra keys: the list extra must hold a serializable List of ItineraryItem, and the
   * index must point into that list.
   */
  public static String EXTRA_TICKET_LIST = "list_ticket_model";
  public static String EXTRA_TICKET_INDEX = "index_ticket_model_to_change";
  public static String EXTRA_FROM_CONFIRMATION = "from_confirmation";

  @BindView(R.id.view_outbound_time_journey) TextView viewOutboundTimeJourney;
  @BindView(R.id.view_origin_name) TextView viewOriginName;
  @BindView(R.id.view_return_time_journey) TextView viewReturnTimeJourney;
  @BindView(R.id.view_destination_name) TextView viewDestinationName;
  @BindView(R.id.name_passenger) TextView namePassenger;
  @BindView(R.id.change_date_view) ChangeItemView changeDateView;
  @BindView(R.id.change_time_view) ChangeItemView changeTimeView;
  @BindView(R.id.change_seat_view) ChangeItemView changeSeatView;
  @BindView(R.id.change_extras_view) ChangeItemView changeExtrasView;
  @BindView(R.id.container) View container;

  @Inject DateFormatter uiDate;

  @Inject IconSnackBar iconSnackBar;

  @Inject AppToolbar3 toolbar;

  @Inject ChangeTicketPresenter presenter;
  public OneButtonDialog dialog;

  @Override protected int getDetailsContentLayoutId() {
    return R.layout.activity_change_ticket;
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, ChangeTicketActivity.class);
  }

  private boolean isFromConfirmation() {
    // Defaults to false when the extra is absent, which selects the non-post-purchase analytics
    // labels.
    return getIntent().getBooleanExtra(ChangeTicketActivity.EXTRA_FROM_CONFIRMATION, false);
  }

  private int getTicketIndex() {
    // Defaults to 0 when absent, so the first itinerary item is the one changed.
    return getIntent().getIntExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, 0);
  }

  private List<ItineraryItem> getTicketList() {
    // Unchecked cast, and a missing extra gives null. The presenter indexes straight into this
    // list, so the extra must be present.
    return (List<ItineraryItem>) getIntent().getSerializableExtra(ChangeTicketActivity.EXTRA_TICKET_LIST);
  }

  private void initToolbar() {
    toolbar.setTitle(getString(R.string.change_ticket_title));
    toolbar.setListener(this);
    setupToolbar(toolbar);
  }

  private void bindChangeCallbacks() {
    changeDateView.setCallbackChange(this::onDateClicked);
    changeSeatView.setCallbackChange(this::onSeatClicked);
    changeTimeView.setCallbackChange(this::onTimeClicked);
    changeExtrasView.setCallbackChange(this::onExtrasClicked);
  }

  private void initViews() {
    initToolbar();
    bindChangeCallbacks();
    registerBackHandler();
  }

  /**
   * The callback is registered as enabled, so the system back action also goes through
   * onBackClicked and simply finishes the screen.
   */
  private void registerBackHandler() {
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override public void handleOnBackPressed() {
        onBackClicked();
      }
    });
  }

  @Override protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override public void showOriginName(String originName) {
    viewOriginName.setText(StringUtils.toTitleCase(originName));
  }

  @Override public void showDate(String date) {
    // The raw date string is reformatted by the injected DateFormatter before it fills the date
    // row.
    changeDateView.setValue1(uiDate.formatDateFromString(date));
  }

  @Override public void onBackClicked() {
    finish();
  }

  /**
   * Fills both the header time and the first line of the time row. hideJourneyTimes hides both
   * again.
   */
  @Override public void showOutboundTime(String date) {
    viewOutboundTimeJourney.setText(date);
    viewOutboundTimeJourney.setVisibility(View.VISIBLE);
    changeTimeView.setValue1(getString(R.string.outbound_part_time, date));
  }

  @Override public void showSeats(ArrayList<String> seats) {
    // Builds one line per seat, each made of the selected-seat string, a space and the seat label.
    String seatsLabel = "";
    for (String seat : seats) {
      seatsLabel += getString(R.string.seatSelected) + " " + seat + "\n";
    }
    // Cuts the final newline, so seats "12" and "13" become "<text> 12\n<text> 13". This needs at
    // least one seat, because lastIndexOf would otherwise return -1.
    seatsLabel = seatsLabel.substring(0, seatsLabel.lastIndexOf("\n"));
    changeSeatView.setVisibility(View.VISIBLE);
    changeSeatView.setValue1(seatsLabel);
  }

  @Override public void openTicket(TicketModel ticket) {
    navigator.navigateToExtras(this, ticket);
  }

  @Override public void openSeatSelection(int selectedTicketIndex) {
    // Seat selection is launched with 0 and two empty lists. Only the ticket index comes from the
    // presenter.
    navigator.navigateToSeatSelection(this,0, new ArrayList<>(), new ArrayList<>(), selectedTicketIndex);
  }

  @Override public void hideJourneyTimes() {
    viewOutboundTimeJourney.setVisibility(View.GONE);
    viewReturnTimeJourney.setVisibility(View.GONE);
    changeTimeView.setVisibility(View.GONE);
  }

  @Override public void showReturnTime(String time) {
    viewReturnTimeJourney.setText(time);
    viewReturnTimeJourney.setVisibility(View.VISIBLE);
    changeTimeView.setValue2(getString(R.string.return_part_time, time));
  }

  @Override
  public void openDateCalendar(TripDates calendarFilter, List<ItineraryItem> tickets, String direction) {
    // The ticket index passed on is read from this screen's intent, not supplied by the presenter.
    navigator.navigateToCalendarBooking(this, calendarFilter, CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET,
        tickets,
        direction, getTicketIndex());
  }

  @Override public void onChangeCompleted() {
    navigator.navigateAfterChange(this);
  }

  @Override public void openTimeSelection(String direction) {
    // Like the calendar, time selection gets the intent's ticket index plus the direction from the
    // presenter.
    navigator.navigateToTimeSelection(this, getTicketIndex(), direction);
  }

  /**
   * Each click handler logs the interaction first, then starts the presenter's job chain for its
   * ChangeType.
   */
  public void onDateClicked() {
    logEvent("interaction",
        analytics.buildInteractionBundle("Cambiar fecha viaje", "Undefined",
            "Button"));
    presenter.selectChangeType(ChangeType.DATE);
  }

  public void onExtrasClicked() {
    logEvent("interaction",
        analytics.buildInteractionBundle("Cambiar servicios adicionales", "Undefined",
            "Button"));
    presenter.selectChangeType(ChangeType.EXTRAS);
  }

  public void onSeatClicked() {
    logEvent("interaction",
        analytics.buildInteractionBundle("Cambiar asiento viaje", "Undefined",
            "Button"));
    // Seat changes also log a custom event whose label depends on whether the screen was opened
    // from the confirmation flow.
    if (isFromConfirmation()) {
      logCustomEvent("Servicios adicionales", "Proceso cambio billetes",
          "Cambio asiento poscompra");
    } else {
      logCustomEvent("Servicios adicionales", "Proceso cambio billetes",
          "Cambio asiento");
    }
    presenter.selectChangeType(ChangeType.SEAT);
  }

  public void onTimeClicked() {
    logEvent("interaction",
        analytics.buildInteractionBundle("Cambiar hora viaje", "Undefined",
            "Button"));
    presenter.selectChangeType(ChangeType.TIME);
  }


  @Override public void openJourney(TokenServicesList tokenServicesList) {
    navigator.navigateToJourney(this, tokenServicesList);
  }

  @Override public void hideSeat() {
    changeSeatView.setVisibility(View.GONE);
  }

  @SuppressLint("MissingSuperCall")
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 0 with RESULT_OK is acted on. Every other result, cancellation included,
    // is ignored, and super is not called.
    if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
      presenter.onReturnedOk();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    // setTicketData runs before updateModel, so the presenter holds the tickets before it is given
    // this view.
    presenter.setTicketData(getTicketList(), getTicketIndex(), isFromConfirmation());
    presenter.updateModel(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Logged on every resume, not just the first, with a label chosen by the confirmation flag.
    if (isFromConfirmation()) {
      logCustomEvent("Cambiar billete", "Proceso cambio billetes",
          "Cambio fecha viaje poscompra");
    } else {
      logCustomEvent("Cambiar billete", "Proceso cambio billetes",
          "Cambio fecha viaje");
    }
  }

  @Override public void showExtras(boolean visible) {
    if(visible){
      changeExtrasView.setVisibility(View.VISIBLE);
    }else{
      changeExtrasView.setVisibility(View.GONE);
    }
  }

  @Override public void showPassengerName(String name) {
    namePassenger.setText(name);
  }

  @Override public void showDestinationName(String name) {
    viewDestinationName.setText(StringUtils.toTitleCase(name));
  }

  /**
   * The presenter maps DATE and TIME to calendar filter types and SEAT to seat mode, then uses the
   * value again to pick the next screen.
   */
  public enum ChangeType {
    DATE,
    TIME,
    SEAT,
    EXTRAS,
  }
}
