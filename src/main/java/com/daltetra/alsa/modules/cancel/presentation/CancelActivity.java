/*
 * Screen where the user picks which tickets of a booking to cancel. onCreate sets up the toolbar,
 * button, modal and policy text, passes the booking ids to the presenter and asks it to update.
 * The CancelView methods then build one checkbox row per passenger, or a single fixed ticket, and
 * report selections to the presenter together with each passenger's net price. The refund methods
 * found on the passengers' tickets are merged and listed. Two pieces of shared state tie the "all
 * tickets" checkbox to the individual rows: selectableTickets and checkAllSuppressed.
 */
package com.daltetra.alsa.modules.cancel.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.format.DateFormatter;
import app.format.StringUtils;
import app.presentation.notifications.DialogListener;
import app.presentation.toolbar.AppToolbar3;
import cancellation.CancellationPassengerModel;
import cancellation.CancellationPassengerTicketModel;
import cancellation.CancellationTicketModel;
import cancellation.TicketCancel;
import datetime.DateTimeService;
import jobevents.JobError;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.cancel.presentation.modal.AcceptCancelModal;
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.HashSet;

public class CancelActivity extends DetailsActivity implements CancelView, AppToolbar3.ToolbarListener {

  // Extrardo
  public static String PERSONAL_ID_EXTRA = "ticket_personalId";
  public static String LOCATOR_EXTRA = "ticket_locator";
  public static String DIRECTION_EXTRA = "ticket_direction";
  public static String SEQUENTIAL_EXTRA = "ticket_sequential";

  // Views
  @BindView(R.id.list_refund_method)
  LinearLayout listRefundMethod;
  @BindView(R.id.check_all_tickets)
  CheckBox checkAllTickets;
  @BindView(R.id.view_cancel_button)
  RedButton360 viewCancelButton;
  @BindView(R.id.text_charge)
  AppCompatTextView textCharge;
  @BindView(R.id.text_price)
  AppCompatTextView textPrice;
  @BindView(R.id.viewRefundMethod)
  ConstraintLayout viewRefundMethod;
  @BindView(R.id.allTickets)
  ConstraintLayout allTicketsView;
  @BindView(R.id.viewAmountNotRefunded)
  LinearLayout viewAmountNotRefunded;
  @BindView(R.id.priceAllTickets)
  AppCompatTextView priceAllTickets;
  @BindView(R.id.textAmountNotRefunded)
  AppCompatTextView textAmountNotRefunded;
  @BindView(R.id.view_info_journey)
  FrameLayout viewInfoJourney;
  @BindView(R.id.view_outbound_journey_time)
  AppCompatTextView viewOutboundJourneyTime;
  @BindView(R.id.view_passenger_journey)
  AppCompatTextView viewPassengerJourney;
  @BindView(R.id.single_ticket)
  LinearLayout singleTicket;
  @BindView(R.id.viewInfoReturnJourneyTime)
  LinearLayout viewInfoReturnJourneyTime;
  @BindView(R.id.viewMoreDetails)
  View viewMoreDetails;
  @BindView(R.id.separator)
  View separator;
  @BindView(R.id.text_refund)
  AppCompatTextView textRefund;
  @BindView(R.id.journeysView)
  LinearLayout journeysView;
  @BindView(R.id.text_policy)
  TextView textPrivacyPolicy;

  DateTimeService dateTimeService;

  // Presenter
  CancelPresenter presenter;
  AppToolbar3 toolbar;
  AcceptCancelModal acceptCancelModal;
  OneButtonDialog informationDialog;
  DateFormatter uiDate;

  private String ticketDirection;
  private String ticketSequential;
  /**
   * Holds only tickets whose row checkbox is enabled, because the all-tickets checkbox iterates
   * this list and must never toggle a disabled row; entries are appended per section and never
   * cleared.
   */
  private final ArrayList<TicketCancel> selectableTickets = new ArrayList<>();
  /**
   * Set when a single row is unchecked, so that the programmatic uncheck of the all-tickets box
   * which follows is swallowed once instead of unchecking every row; cleared when a row is checked
   * or when the swallow happens.
   */
  private boolean checkAllSuppressed;

  private void setupToolbar() {
    toolbar.setListener(this);
    toolbar.setTitle(getString(R.string.cancelTickets));
    setupToolbar(toolbar);
  }

  /**
   * The OUTBOUND direction is titled "departure"; any other direction is titled "return".
   */
  private void addJourneySection(String direction, CancellationTicketModel outboundTicket) {
    // The section is inflated with attachToRoot false and added to journeysView only at the end,
    // after every passenger row has been built into it.
    var container = (ViewGroup) LayoutInflater.from(this)
        .inflate(R.layout.cancellation_journey_item, journeysView, false);

    String titleDirection = direction.equals(TicketModel.OUTBOUND) ? getString(R.string.departure) : getString(R.string.common_frequent_route_return);
    var tvDirection = ((AppCompatTextView) container.findViewById(R.id.tvDirection));
    tvDirection.setText(titleDirection);
    ((AppCompatTextView) container.findViewById(R.id.tvDate))
        .setText(uiDate.formatDateFromString(outboundTicket.getDepartureDate()));
    ((AppCompatTextView) container.findViewById(R.id.tvOrigin))
        .setText(StringUtils.toTitleCase(outboundTicket.getOrigin()));
    ((AppCompatTextView) container.findViewById(R.id.tvDestination))
        .setText(StringUtils.toTitleCase(outboundTicket.getDestination()));

    var ticketsContainer = (LinearLayout) container.findViewById(R.id.viewPassengers);

    // One row per passenger; the row's state follows from three conditions computed from that
    // passenger's tickets: cancelled, has a message, or past the deadline.
    for (CancellationPassengerModel passenger : outboundTicket.getPassengerDetails()) {
      // The cancelled mark is compared to "S" ignoring case; any other value, including an empty
      // one, counts as active.
      boolean isInactive = passenger.getCancelledMark().equalsIgnoreCase("S");
      // An empty string means no ticket has a message; a non-empty message disables the row and
      // replaces the fare label with an info icon.
      var infoText = getFirstNonEmptyInfo(passenger.getTickets());
      boolean isPastDeadlineFlag = isPastDeadline(passenger.getTickets());

      var item = (ViewGroup) LayoutInflater.from(this)
          .inflate(R.layout.cancellation_item, journeysView, false);

      CheckBox checkBox = (item.findViewById(R.id.checkBox));
      // The TicketCancel keeps a reference to this row's checkbox so that checkAllTickets can
      // toggle it later.
      var ticket = new TicketCancel(
          passenger.getSequential(),
          direction,
          passenger.getTransactionId(),
          passenger.getSurchargePrice(),
          passenger.getAmountNotRefunded(),
          passenger.getName(),
          passenger.getPersonalId(),
          checkBox,
          getRefundMethods(passenger.getTickets())
      );

      // The listener is attached before the preselection further down, so a preselected row also
      // reaches the presenter through onTicketCheckedChanged.
      checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
          onTicketCheckedChanged(titleDirection, ticket, passenger, buttonView, isChecked)
      );

      // Si no esta marcado y no es rembolsable estará desabilitado
      if (isInactive || !infoText.isEmpty() || isPastDeadlineFlag) {
        // A disabled row is left out of selectableTickets, so neither the user nor the all-tickets
        // box can select it.
        checkBox.setEnabled(false);
        checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
      } else {
        selectableTickets.add(ticket);
      }

      // Marcamos el nombre del pasajero si el ticket no es rembolsable
      var tvName = (AppCompatTextView) item.findViewById(R.id.tvName);
      if (isInactive || !infoText.isEmpty() || isPastDeadlineFlag) {
        tvName.setTextColor(ContextCompat.getColor(this, R.color.black_65));
      }
      tvName.setText(StringUtils.toTitleCase(passenger.getName()));

      // Mostramos el importe del ticket o el icono de información si tiene mensaje.
      var tvName2 = (AppCompatTextView) item.findViewById(R.id.tvName2);
      var ivInfo = (ImageView) item.findViewById(R.id.ivInfo);
      // Label priority is cancelled text first, then the info icon, then the deadline text; only a
      // fully selectable row shows the fare.
      if (isInactive) {
        tvName2.setText(getString(R.string.cancelled));
      } else {
        if (!infoText.isEmpty()) {
          tvName2.setVisibility(View.GONE);
          ivInfo.setVisibility(View.VISIBLE);
          // Tapping the icon shows the ticket's message in the information dialog by way of
          // setJourneyTime.
          ivInfo.setOnClickListener(v -> showInfoFromClick(infoText, v));
        } else {
          if (isPastDeadlineFlag) {
            tvName2.setText(getString(R.string.devolution_limit_excedeed));
          } else {
            tvName2.setText(passenger.getFare());
          }
        }
      }

      // Mostramos el importe marcado
      var tvFare = (AppCompatTextView) item.findViewById(R.id.tvPrice);
      if (isInactive || !infoText.isEmpty() || isPastDeadlineFlag) {
        tvFare.setTextColor(ContextCompat.getColor(this, R.color.black_65));
      }
      // The net price is always shown, greyed out when the row is disabled.
      tvFare.setText(new PriceModel(passenger.getNetPrice()).toPriceString());

      // Seleccionamos el billete que viene seleccionado
      if (ticketDirection != null
          && !ticketDirection.isEmpty()
          && ticketSequential != null
          && !ticketSequential.isEmpty()) {
        // Preselection needs both extras to be non-empty and an exact match on both direction and
        // sequential.
        if (direction.equals(ticketDirection) && passenger.getSequential().equals(ticketSequential)) {
          // Si el billete no es rembolsable no se marcara
          if (checkBox.isEnabled()) {
            checkBox.setChecked(true);
          }
        }
      }

      ticketsContainer.addView(item);
    }

    journeysView.addView(container);
  }

  @SuppressLint("SetTextI18n")
  private View createRefundMethodView(String refundMethod) {

    var container = (ViewGroup) LayoutInflater.from(this)
        .inflate(R.layout.cancellation_devolution_item, viewRefundMethod, false);
    var methodName = (TextView) container.findViewById(R.id.method_name);
    var iconMethod = (ImageView) container.findViewById(R.id.icon_method);

    iconMethod.setVisibility(View.VISIBLE);

    // Known keys map to a label and an icon, while Google Pay and Apple Pay get a label with the
    // icon hidden. A key containing "points" shows its prefix plus the points label, so "15points"
    // becomes "15 " followed by that label. Any other key falls back to the card label.
    if ("paypal".equals(refundMethod)) {
      methodName.setText(getString(R.string.paypal));
      iconMethod.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pay_metodo_pago_pay_pal));
    } else if ("bizum".equals(refundMethod)) {
      methodName.setText(getString(R.string.bizum));
      iconMethod.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bizum_metodopago));
    } else if ("wallet".equals(refundMethod)) {
      methodName.setText(getString(R.string.wallet));
      iconMethod.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_banner_pay_wallet));
    } else if ("googlePay".equals(refundMethod)) {
      methodName.setText(getString(R.string.devolution_google_pay));
      iconMethod.setVisibility(View.GONE);
    } else if ("applePay".equals(refundMethod)) {
      methodName.setText(getString(R.string.devolution_apple_pay));
      iconMethod.setVisibility(View.GONE);
    } else if (refundMethod.contains("points")) {
      methodName.setText(refundMethod.replace("points", "") + " " + getString(R.string.points));
      iconMethod.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fidelity));
    } else {
      methodName.setText(getString(R.string.access_cards));
      iconMethod.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card));
    }

    // The caller adds this view only after it returns, and showPassengers clears the list first,
    // so the first method has no separator and each later one shows it.
    if (listRefundMethod.getChildCount() > 0) {
      ((TextView) container.findViewById(R.id.text_refund_separator)).setVisibility(View.VISIBLE);
    }

    return container;

  }

  /**
   * Carries no extras. Callers add the keys read in onCreate: personal id and locator for the
   * presenter, and direction and sequential for preselection.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, CancelActivity.class);
  }

  /**
   * Returns the first message that is neither null nor empty, or an empty string, which callers
   * treat as no message.
   */
  private String getFirstNonEmptyInfo(ArrayList<CancellationPassengerTicketModel> tickets) {
    for (CancellationPassengerTicketModel ticket : tickets) {
      if (ticket.getErrorMessage() != null
          && !ticket.getErrorMessage().isEmpty()) {
        return ticket.getErrorMessage();
      }
    }
    return "";
  }

  /**
   * Each ticket can add its payment type, skipped when null or "undefined", and, when its refund
   * points parse above zero, an entry such as "20points". Duplicates are kept here and merged in
   * showPassengers.
   */
  private ArrayList<String> getRefundMethods(ArrayList<CancellationPassengerTicketModel> tickets) {
    var listMethods = new ArrayList<String>();
    for (CancellationPassengerTicketModel ticket : tickets) {
      if (ticket.getRefundPaymentType() != null
          && !ticket.getRefundPaymentType().equals("undefined")) {
        listMethods.add(ticket.getRefundPaymentType());
      }
      if (ticket.getRefundPoints() != null && (Integer.parseInt(ticket.getRefundPoints()) > 0)) {
        listMethods.add(ticket.getRefundPoints() + "points");
      }
    }
    return listMethods;
  }

  /**
   * Returns true as soon as any ticket's departure, parsed as "dd/MM/yyyy HH:mm", is before now; a
   * null parse result is skipped, and an empty list gives false.
   */
  private boolean isPastDeadline(ArrayList<CancellationPassengerTicketModel> tickets) {
    for (CancellationPassengerTicketModel ticket : tickets) {
      var departureDate = dateTimeService.parse(ticket.getDepartureDateTime(), "dd/MM/yyyy HH:mm");
      if (departureDate != null && dateTimeService.toDateTime(departureDate).isBefore(dateTimeService.now())) {
        return true;
      }
    }
    return false;
  }

  private void onTicketCheckedChanged(String titleDirection, TicketCancel ticket, CancellationPassengerModel passenger,
                                      CompoundButton compoundButton, boolean isChecked) {
    // Tracking
    analytics.logEvent(
        "interaction",
        analytics.buildInteractionBundle(
            "Anular billete",
            "Anular billete " + titleDirection,
            "Checkbox anulacion"
        ));

    // Unchecking a row sets the flag before checkAllTickets.setChecked(false) below, so the
    // listener this fires returns early instead of unchecking the other rows.
    checkAllSuppressed = !isChecked;

    if (isChecked) {
      presenter.addTicketWithPrice(ticket, new PriceModel(passenger.getNetPrice()));
    } else {
      // Quitar ticket de la lista
      presenter.removeTicket(ticket, new PriceModel(passenger.getNetPrice()));
      checkAllTickets.setChecked(false);
    }

  }

  private void showInfoFromClick(String infoText, View v) {
    setJourneyTime(infoText);
  }

  /**
   * position indexes the parallel arrays built in setupPrivacyPolicy.
   */
  private void openLink(String[] names, String[] urls, int position) {
    navigator.openWebView(this, names[position], urls[position], null);
  }

  private void setupPrivacyPolicy() {

    // terms, mUrl and names are parallel arrays: the clicked position picks the title and URL at
    // the same index, so the three must stay in the same order.
    String[] terms = new String[]{
        getString(R.string.allRightsReserved).toLowerCase(),
        getString(R.string.privacyPolicy).toLowerCase()
    };
    String[] mUrl = {
        getString(R.string.allRightsReservedUrl),
        getString(R.string.privacyPolicyUrl)
    };
    final String[] names = {
        getString(R.string.allRightsReserved),
        getString(R.string.privacyPolicy)
    };

    // LinkMovementMethod is needed for taps on the clickable spans to be delivered.
    textPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

    SpannableString builder = new SpannableListBuilder(this)
        .buildSpannableListStringClickable(textPrivacyPolicy.getText().toString(), terms, R.color.red,
            views -> openLink(names, mUrl, views));

    textPrivacyPolicy.setText(builder, TextView.BufferType.SPANNABLE);

  }

  private void setupCancelButton() {
    viewCancelButton.setText(getText(R.string.cancelTickets));
  }

  private void setupAcceptModal() {
    acceptCancelModal.setContent(
        getString(R.string.text_accept_modal_title),
        getString(R.string.text_accept_modal_text),
        presenter
    );
  }

  private void setupViews() {
    setupToolbar();
    setupCancelButton();
    setupAcceptModal();
    setupPrivacyPolicy();
  }

  /**
   * Collapses every points entry into one sum and keeps the other methods in their order; a bare
   * "points" or a non-numeric prefix is dropped. For example, [paypal, 10points, 5points] gives
   * [paypal, 15points]. A zero sum adds no points entry.
   */
  private ArrayList<String> mergeRefundPoints(ArrayList<String> refundMethods) {
    var listMethods = new ArrayList<String>();
    int points = 0;
    for (String method : refundMethods) {
      if (method.contains("points")) {
        if (!method.replace("points", "").isEmpty()) {
          try {
            int p = Integer.parseInt(method.replace("points", ""));
            points += p;
          } catch (NumberFormatException ignore) {
          }
        }
      } else {
        listMethods.add(method);
      }
    }
    if (points > 0) {
      listMethods.add(points + "points");
    }
    return listMethods;
  }

  /* Public methods */

  @Override
  public void setTotalPrice(String price) {
    textPrice.setText(price);
  }

  @Override
  public void setChargeAmount(String charge) {
    textCharge.setText(charge);
  }

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void setJourneyTime(String time) {
    informationDialog.setTitleRes(R.string.ticketAmendmentInfoTitle);
    informationDialog.setBodyText(time);
    informationDialog.show();
  }

  @Override
  public void setDiscount(String discount) {
    viewAmountNotRefunded.setVisibility(View.VISIBLE);
    textAmountNotRefunded.setText(discount);
  }

  @Override
  public void setTotal(PriceModel price) {
    // Uses the positive price format, whereas setRefund uses the plain one.
    allTicketsView.setVisibility(View.VISIBLE);
    priceAllTickets.setText(price.toPricePositiveString());
  }

  public void closeScreen() {
    finish();
  }

  @Override
  public void showMixedWarning() {
    informationDialog.setTitleRes(R.string.ticketAmendmentInfoTitle);
    informationDialog.setBodyText(getString(R.string.cancelMixedTitle));
    informationDialog.show();
  }

  @Override
  public void showOutboundTickets(ArrayList<CancellationTicketModel> outboundTickets) {
    // Each ticket adds its own section; sections are appended to journeysView without clearing it,
    // so repeated calls stack.
    for (CancellationTicketModel ticket : outboundTickets) {
      addJourneySection(TicketModel.OUTBOUND, ticket);
    }
  }

  @Override
  public void setRefund(PriceModel refund) {
    textRefund.setText(refund.toPriceString());
  }

  @Override
  public void hideDiscount() {
    viewAmountNotRefunded.setVisibility(View.GONE);
  }

  @Override
  protected int getDetailsContentLayoutId() {
    return R.layout.activity_cancel;
  }

  @Override
  public void enableContinue() {
    // Logs the confirm event and opens the acceptance modal. It does not enable the cancel button;
    // showConfirmButton does that.
    logCustomEvent("Confirmar devolucion billete", "Proceso devolucion billetes", "Devolucion");
    acceptCancelModal.show();
  }

  @OnCheckedChanged(R.id.check_all_tickets)
  void checkAllTickets(boolean isChecked) {
    analytics.logEvent(
        "interaction",
        analytics.buildInteractionBundle(
            "Anular billete",
            "Anular billete Todos los billetes",
            "Checkbox anulacion"
        ));

    // Swallows, once, the uncheck caused by onTicketCheckedChanged, so that only the all-tickets
    // box clears.
    if (!isChecked && checkAllSuppressed) {
      checkAllSuppressed = false;
      return;
    }

    // Setting each row's checkbox fires that row's listener, so the presenter gets one add or
    // remove per selectable ticket; rows without a checkbox are skipped.
    for (TicketCancel ticket : selectableTickets) {
      if (ticket.getCheckBox() != null) {
        ticket.getCheckBox().setChecked(isChecked);
      }
    }
  }

  @Override
  public void showConfirmButton() {
    viewCancelButton.setEnabled(true);
  }

  @OnClick(R.id.text_charge_info)
  public void onClickChargeView() {
    informationDialog.setBodyText(getString(R.string.tickets_charge_tooltip));
    informationDialog.show();
  }

  @OnClick(R.id.view_cancel_button)
  public void onClickDorreFenButton() {
    // Tracker:
    analytics.logEvent(
        "interaction",
        analytics.buildInteractionBundle(
            "Anular billete",
            "Confirmar anular billete",
            viewCancelButton.getText().toString()
        )
    );

    // Logs the tap with the button's current label, then hands the selection to the presenter for
    // validation.
    presenter.validateSelection();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are set up first, then the booking ids go to the presenter. Direction and sequential
    // are stored before updateModel, because addJourneySection reads them to preselect a row and
    // they must be set before any section is built.
    setupViews();
    presenter.setBookingData(
        getIntent().getStringExtra(PERSONAL_ID_EXTRA),
        getIntent().getStringExtra(LOCATOR_EXTRA)
    );
    ticketDirection = getIntent().getStringExtra(DIRECTION_EXTRA);
    ticketSequential = getIntent().getStringExtra(SEQUENTIAL_EXTRA);
    presenter.updateModel(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // TRACKER: Pantalla seleccionar metodo pago devolucion
    logCustomEvent("Anular billete", "Gestion billetes", "Metodos de pago");
  }

  @Override
  public void hideConfirmButton() {
    viewCancelButton.setEnabled(false);
  }

  @OnCheckedChanged(R.id.check_accept_policy)
  void privacyPolicy(boolean isChecked) {
    // The policy checkbox state is forwarded to the presenter, then logged as an accept or a
    // reject.
    presenter.setAllTicketsChecked(isChecked);
    if (isChecked) {
      logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar politica de privacidad", "Undefined", "Checkbox"));
    } else {
      logEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar politica de privacidad", "Undefined", "Checkbox"));
    }
  }

  @Override
  public void showReturnTickets(ArrayList<CancellationTicketModel> returnTickets) {
    for (CancellationTicketModel ticket : returnTickets) {
      addJourneySection(TicketModel.RETURN, ticket);
    }
  }

  @Override
  public void showPassengers(ArrayList<String> refundMethods) {
    // Se fusionan las devoluciones por puntos
    refundMethods = mergeRefundPoints(refundMethods);

    // Se muestra el tipo de reembolso
    var uniqueRefundMethod = new HashSet<>(refundMethods);
    if (uniqueRefundMethod.isEmpty()) {
      viewRefundMethod.setVisibility(View.GONE);
    } else {
      viewRefundMethod.setVisibility(View.VISIBLE);
      listRefundMethod.removeAllViews();
      for (String refundMethod : uniqueRefundMethod) {
        listRefundMethod.addView(createRefundMethodView(refundMethod));
      }
    }
  }

  @Override
  public void showSingleTicket(CancellationTicketModel outboundTicket) {

    // Uses only the first passenger, so passenger details must be non-empty. Each call also adds
    // another header view to viewInfoJourney.
    singleTicket.setVisibility(View.VISIBLE);
    separator.setVisibility(View.GONE);
    viewMoreDetails.setVisibility(View.GONE);
    viewInfoReturnJourneyTime.setVisibility(View.GONE);

    var resumeHeaderCustomView = new ResumeHeaderCustomView(this);
    resumeHeaderCustomView.setArrowResource(R.drawable.ic_arrow_long_forward_white);
    viewInfoJourney.addView(resumeHeaderCustomView);
    resumeHeaderCustomView.setTextDepartureFromJourney(StringUtils.toTitleCase(outboundTicket.getOrigin()));
    resumeHeaderCustomView.setTextArriveToJourney(StringUtils.toTitleCase(outboundTicket.getDestination()));

    viewOutboundJourneyTime.setText(uiDate.formatDateFromString(outboundTicket.getDepartureDate()));

    CancellationPassengerModel passengerModel = outboundTicket.getPassengerDetails().get(0);
    viewPassengerJourney.setText(passengerModel.getName());

    showPassengers(getRefundMethods(passengerModel.getTickets()));

    // This ticket has no checkbox, zero surcharge and non-refunded amounts, and no refund methods.
    // It is added with addTicket, without a price, because there is no row for the user to toggle.
    TicketCancel outbound = new TicketCancel(
        passengerModel.getSequential(),
        TicketModel.OUTBOUND,
        passengerModel.getTransactionId(),
        "0.0",
        "0.0",
        passengerModel.getName(),
        passengerModel.getPersonalId(),
        null,
        new ArrayList<>()
    );

    presenter.addTicket(outbound);

  }

  @Override
  public void resetViews() {
    hideLoading();
  }

  @Override
  public void displayError(JobError errorModel) {
    // A secondary click or a dismissal closes the screen; a primary click, a neutral click or a
    // cancel leaves it open.
    super.handleNotification(errorModel, new DialogListener() {
      @Override
      public void onPrimaryClick() {
        // No-op
      }

      @Override
      public void onSecondaryClick() {
        finish();
      }

      @Override
      public void onNeutralClick() {
        // No-op
      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onDismiss() {
        finish();
      }
    });
  }

  @Override
  public void setLoading(boolean isLoading) {
    // Only logs analytics: true logs acceptance of the refund and false logs its rejection. No
    // loading indicator is touched here.
    if (isLoading) {
      logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar devolucion billete", "Undefined", "Button"));
    } else {
      logEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar devolucion billete", "Undefined", "Button"));
    }

  }

  @Override
  public void showNoJourney() {
    // Reports success with a toast, sets RESULT_OK for the calling screen and closes.
    logCustomEvent("Confirmacion devolucion billete", "Proceso devolucion billetes", "Devolucion");
    Toast.makeText(this, getText(R.string.cancelSuccessfulToast), Toast.LENGTH_LONG).show();
    setResult(RESULT_OK);
    finish();
  }

}
