/*
 * Runs the seat-picking screen of a seat change and hands every decision to SelectSeatPresenter,
 * which calls back the SelectSeatView methods here to redraw the seat grid, passenger header and
 * list, deck toggles, bottom confirm bar, toolbar title and dialogs. onCreate first wires the
 * views through setupViews, then passes the ticket position, previously changed seats and
 * passengers from the launching intent to the presenter. The screen ends in one of three ways: it
 * returns a RESULT_OK intent (showSeatSelectionList), it returns RESULT_CANCELED
 * (showSelectedSeatError), or it moves to another select-seat screen through the navigator.
 * isReturnLeg and the presence of the extra-price key choose between outgoing and return wording
 * in the analytics events logged at each step.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import adapters.VisitableAdapter;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.modals.GrossPriceModal;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;
import app.presentation.notifications.DialogListener;
import jobevents.Footer;
import jobevents.JobError;
import passengers.SelectorPassengerModel;
import app.changeseat.adapters.AvatarPassengersAdapter;
import app.changeseat.adapters.ChangeSeatBaseAdapter;
import seatmodals.SeatSelectorModal;
import app.format.StringUtils;
import toolbar.AppToolbar;
import tracking.TrackingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SelectSeatActivity extends DetailsActivity implements SelectSeatView,
        AppToolbar.ToolbarListener {

    /**
     * Request code checked by isFirstRequest; only a RESULT_OK coming back under this code is
     * forwarded as this screen's own result.
     */
    private static final int REQUEST_ADDITIONAL_SERVICES = 0;
    /**
     * Ticket index extra; onCreate uses 0 when the key is absent.
     */
    private static final String KEY_TICKET_NUMBER = "KEY_TICKET_NUMBER";
    /**
     * Extra holding a Double surcharge that readSeatsChangedPrice gives the presenter; its mere
     * presence also makes the summary expand/collapse tracking use the return ("vuelta") labels.
     */
    public static final String KEY_LIST_SEATS_CHANGED_PRICE = "KEY_LIST_SEATS_CHANGED_PRICE";
    /**
     * Seat lists extra, read at start by getSeatsChanged and written back into the result by
     * showSeatSelectionList.
     */
    public static final String KEY_LIST_SEATS_CHANGED = "KEY_LIST_SEATS_CHANGED";
    public static final String KEY_ADDITIONAL_SERVICE_TOTAL = "KEY_ADDITIONAL_SERVICE_TOTAL";
    public static final String KEY_CHANGE_SEAT_PASSENGERS = "KEY_CHANGE_SEAT_PASSENGERS";
    /**
     * Read by readBusPosition into busPosition, defaulting to 0.
     */
    public static final String KEY_BUS_POSITION = "KEY_BUS_POSITION";
    public static final String KEY_MODIFY_SEATS_SELECTED = "KEY_MODIFY_SEATS_SELECTED";
    /**
     * Serialized list of SeatAnalyticsItem handed to the presenter by loadChangeSeatItems when
     * present.
     */
    public static final String KEY_ITEMS_CHANGE_SEAT = "KEY_ITEMS_CHANGE_SEAT";

    /**
     * Not view-bound; setToolbarTitle sets its listener and title and reruns setupToolbar.
     */
    AppToolbar toolbar;
    @BindView(R.id.toggle_double_decker_bottom)
    ToggleButton toggleBottomDeck;
    @BindView(R.id.toggle_double_decker_top)
    ToggleButton toggleTopDeck;
    @BindView(R.id.layout_seat_selection)
    LinearLayout viewDoubleDecker;
    SelectSeatPresenter presenter;
    @BindView(R.id.item_select_seat_header)
    View headerOnePassenger;
    /**
     * Created empty in setupExpandableList; showPassengersList later reads it back from the list
     * view by casting the list's adapter.
     */
    public AvatarPassengersAdapter expandableAdapter;
    @BindView(R.id.expandable_list_view)
    ExpandableListView expandableList;
    /**
     * Attached to the grid in setupSeatGrid; showSeatMap casts the grid's adapter to
     * VisitableAdapter, so this adapter must be one.
     */
    ChangeSeatBaseAdapter selectSeatAdapter;
    SeatSelectorModal seatSelectorPassengerModal;
    @BindView(R.id.item_select_seat_passenger_photo_avatar)
    PassengerAvatarView avatarView;
    @BindView(R.id.item_select_seat_passenger_name)
    AppCompatTextView namePassenger;
    @BindView(R.id.item_select_seat_passenger_seat)
    AppCompatTextView seatPassenger;
    @BindView(R.id.item_select_seat_passenger_price)
    PriceTextView pricePassenger;
    @BindView(R.id.recyclerview_seats)
    RecyclerView recyclerSeats;
    @BindView(R.id.frame_layout)
    FrameLayout frame;
    @BindView(R.id.linear_layout_tabs)
    LinearLayout linearTabs;
    @BindView(R.id.seat_layout_confirm)
    ViewGroup viewFixedBottom;
    /**
     * Looked up inside the layout that setupBottomBar inflates, so showBottomMessage can only run
     * after setupViews.
     */
    Button buttonConfirm;
    /**
     * Filled by readBusPosition from injectDependencies, before the inherited injection step runs.
     */
    public int busPosition;
    @BindView(R.id.item_preallocated_seat_view)
    View viewPreallocatedSeats;
    @BindView(R.id.imageview_preallocated_seats)
    ImageView imagePreallocatedSeats;
    @BindView(R.id.textview_preallocated_seat)
    AppCompatTextView textPreallocatedSeats;
    @BindView(R.id.ticketDesc_origin)
    TextView labelOrigin;
    @BindView(R.id.ticketDesc_destination)
    TextView labelDestination;
    @BindView(R.id.item_seat_avalaible_alsa_entertainment)
    LinearLayout viewAvailableEntertainment;
    GrossPriceModal grossPriceModal;


    /**
     * Set true by showPreallocatedSeats and false by showOutgoingLabel; showPassengerSeatPicker
     * reads it to choose the return or outgoing tracking label.
     */
    public boolean isReturnLeg = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, SelectSeatActivity.class);
    }

    /**
     * Reveals the hidden bottom bar and reuses its single confirm button for the given text; used
     * for both the preselected and the return-leg messages.
     */
    private void showBottomMessage(int messageRes) {
        viewFixedBottom.setVisibility(View.VISIBLE);
        buttonConfirm.setText(messageRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_seat;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Sends the seat lists read from the launching intent to the presenter, which decides whether
     * to summarise, confirm or return.
     */
    private void onConfirmClick(View view) {
        presenter.showSeatsSummary(getSeatsChanged());
    }

    /**
     * The two deck toggles behave like a radio pair: if the top toggle was on, it is turned off
     * and presenter.showTopDeck is called; otherwise the tap had just unchecked the already
     * selected bottom toggle, so it is checked again.
     */
    @OnClick(R.id.toggle_double_decker_bottom)
    void onClickBottomDeck() {
        if (toggleTopDeck.isChecked()) {
            toggleTopDeck.setChecked(false);
            presenter.showTopDeck();
        } else {
            toggleBottomDeck.setChecked(true);
        }
    }

    /**
     * Mirror of onClickBottomDeck: unchecks the bottom toggle and calls presenter.showBottomDeck,
     * or re-checks the top toggle when it was already the selected one.
     */
    @OnClick(R.id.toggle_double_decker_top)
    void onClickTopDeck() {
        if (toggleBottomDeck.isChecked()) {
            toggleBottomDeck.setChecked(false);
            presenter.showBottomDeck();
        } else {
            toggleTopDeck.setChecked(true);
        }
    }

    /**
     * The up button does not close the screen directly; presenter.checkAndConfirm decides what
     * happens.
     */
    @Override
    public void onUpButton() {
        presenter.checkAndConfirm();
    }

    /**
     * Counterpart of expandSummaryLayout: shrinks the passenger list back to its content height
     * and restores the contrast background.
     */
    public void collapseSummaryLayout() {
        expandableList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expandableList.setBackgroundColor(getColor(R.color.background_contrast));
    }

    @Override
    public void showMultiplePassengers() {
        headerOnePassenger.setVisibility(View.GONE);
    }

    /**
     * Returns the selection to the caller as a RESULT_OK intent; passengers are copied into an
     * ArrayList so putExtra takes them as Serializable, and the confirmation events are logged
     * before finish.
     */
    @Override
    public void showSeatSelectionList(boolean modifySeatsSelected, ArrayList<SeatModel> seatsChanged,
                                      Double additionalServiceTotal, List<SelectorPassengerModel> passengers) {
        Intent intent = new Intent();
        intent.putExtra(KEY_MODIFY_SEATS_SELECTED, modifySeatsSelected);
        intent.putExtra(KEY_LIST_SEATS_CHANGED, seatsChanged);
        intent.putExtra(KEY_ADDITIONAL_SERVICE_TOTAL, additionalServiceTotal);
        intent.putExtra(KEY_CHANGE_SEAT_PASSENGERS, new ArrayList<>(passengers));
        setResult(RESULT_OK, intent);
        trackChangeConfirmation();
        finish();
    }

    @Override
    public void showLoading() {
        // The loading state only hides the passenger picker modal.
        seatSelectorPassengerModal.hide();
    }

    @Override
    public void showPreselectedState() {
        showBottomMessage(R.string.seat_confirm_seat_label);
    }

    /**
     * Both dialog buttons just clear the loader and keep the screen open, while cancelling the
     * dialog closes the screen.
     */
    @Override
    public void showSeatChangeEvent(Footer footer) {
        super.handleNotification(footer, new DialogListener() {

            @Override
            public void onPrimaryClick() {
                hideLoader();
            }

            @Override
            public void onSecondaryClick() {
                hideLoader();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onNeutralClick() {
                //Do nothing
            }

            @Override
            public void onDismiss() {
                //Do nothing
            }
        });
    }

    @Override
    public void showDefaultState() {
        hideBottomBar();
    }

    @Override
    public void showSeatsAlreadySelected() {
        viewPreallocatedSeats.setClickable(false);
    }

    /**
     * Leaves with RESULT_CANCELED and no data, so the caller receives no seat changes.
     */
    @Override
    public void showSelectedSeatError() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showFlowType(JourneyType journeyType, int ticketPosition) {
        setToolbarTitle(getDirectionTitle(journeyType, ticketPosition));
    }

    /**
     * Fills the single-passenger header. With no seat the seat line is hidden; otherwise the seat
     * is put into the preallocated or the preselected format string. The seat price is always
     * shown through PriceModel's positive-sign format.
     */
    @Override
    public void showPassengerSeatDetail(SelectorPassengerModel passengerModel) {
        avatarView.setTextAvatar(passengerModel.avatarText);
        avatarView.setTextSizeAvatar(R.dimen.font_size_micro);
        avatarView.setBackgroundResource(R.drawable.xml_passenger_blue);
        namePassenger.setText(StringUtils.toTitleCase(buildPassengerName(passengerModel)));
        if (passengerModel.getSeat() != null) {
            seatPassenger.setVisibility(View.VISIBLE);
            if (passengerModel.isPreallocated()) {
                seatPassenger.setText(
                        String.format(
                                getString(R.string.seat_bus_selector_passenger_item_preallocated),
                                passengerModel.getSeat()
                        )
                );
            } else {
                seatPassenger.setText(
                        String.format(
                                getString(R.string.seat_bus_selector_passenger_item_preselected),
                                passengerModel.getSeat()
                        )
                );
            }
        } else {
            seatPassenger.setVisibility(View.GONE);
        }
        pricePassenger.setText(
                new PriceModel(passengerModel.getSeatPrice()).toPricePositiveSignString()
        );
    }

    @Override
    public void showTrackingResult(boolean confirmed, BookingTrackingModel model) {
        if (model.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            if (confirmed) {
                if (model.getDirection().equals(BookingTrackingModel.Direction.OUTGOING)) {
                    logEvent("interaction", analytics.buildInteractionBundle("Aceptar confirmar asiento ida",
                            "Undefined", "Button"));
                } else {
                    logEvent("interaction", analytics.buildInteractionBundle("Aceptar confirmar asiento vuelta",
                            "Undefined", "Button"));
                }

            } else {
                if (model.getDirection().equals(BookingTrackingModel.Direction.OUTGOING)) {
                    logEvent("interaction", analytics.buildInteractionBundle("Rechazar confirmar asiento ida",
                            "Undefined", "Button"));
                } else {
                    logEvent("interaction", analytics.buildInteractionBundle("Rechazar confirmar asiento vuelta",
                            "Undefined", "Button"));
                }

            }
        } else {
            if (confirmed) {
                logScreenEvent(TrackingEvent.ADD_TO_CART,
                        analytics.buildChangeSeatBundle(presenter.getTrackingModelWithPrices(), presenter.getTotalPriceText()));
            }
        }
    }

    @Override
    protected void injectDependencies() {
        // readBusPosition runs first, so busPosition is already set when super.injectDependencies
        // executes; it throws if the intent carries no extras.
        readBusPosition();
        super.injectDependencies();
    }

    @Override
    public void showNextButton() {
        expandableList.setVisibility(View.GONE);
    }

    @Override
    public void showOriginAndDestination(String from, String to) {
        labelOrigin.setText(StringUtils.toTitleCase(from));
        labelDestination.setText(StringUtils.toTitleCase(to));
    }

    /**
     * Opens another select-seat screen with an empty analytics list and closes this one, unlike
     * showConfirmation, which keeps this screen and passes converted analytics items.
     */
    @Override
    public void showSeatSummary(int ticketPosition, List<List<SeatModel>> seatsChanged,
                                Double additionalServiceTotal, List<SelectorPassengerModel> passengers) {
        navigator.navigateToSelectSeat(
                this,
                ticketPosition,
                seatsChanged,
                additionalServiceTotal,
                passengers,
                new ArrayList<SeatAnalyticsItem>(0)
        );
        finish();
    }

    @Override
    public void clearSeatState() {
        // Clearing the seat state here only hides the toolbar back button.
        toolbar.hideBackButton();
    }

    /**
     * Marks the outgoing leg for later tracking, retitles the toolbar and logs an
     * additional-services funnel event.
     */
    @Override
    public void showOutgoingLabel() {
        isReturnLeg = false;
        setToolbarTitle(getString(R.string.outgoing_alsabus_uppercase));
        logCustomEvent("Modificar asiento ida",
                "Funnel", "Servicios adicionales");
    }

    /**
     * The adapter receives a fresh raw ArrayList copy of the view models; a grid adapter that is
     * not a VisitableAdapter fails the cast.
     */
    @Override
    public void showSeatMap(List<SeatViewModel> selectSeatItems) {
        ((VisitableAdapter) recyclerSeats.getAdapter())
                .setItems(new ArrayList(selectSeatItems));
    }

    @Override
    public void showBusOcioWarningMessage() {
        viewAvailableEntertainment.setVisibility(View.VISIBLE);
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.item_passenger;
    }

    /**
     * Re-enables the preallocated-seats shortcut and redraws only the changed grid cell rather
     * than the whole map.
     */
    @Override
    public void refreshSeatItem(int changedItemPosition) {
        enablePreallocatedClick();
        recyclerSeats.getAdapter().notifyItemChanged(changedItemPosition);
    }

    @Override
    public void showPassengersList(List<SelectorPassengerModel> passengers) {
        AvatarPassengersAdapter adapter = (AvatarPassengersAdapter) expandableList.getExpandableListAdapter();
        adapter.setPassengers(passengers);
    }

    @Override
    public void showNextPassenger() {
        expandableList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSeatNotSelected() {
        viewPreallocatedSeats.setVisibility(View.GONE);
    }

    /**
     * Order matters here: setupViews builds the bottom bar and grid and passes the price and
     * analytics extras before the presenter gets the view and starts receiving data.
     * readSeatsChangedPrice inside it requires the intent to carry an extras bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        presenter.updateModel(this);
        // A missing ticket key gives position 0; when present, the value is unboxed as an int.
        int ticketPosition = getIntent().getExtras().containsKey(KEY_TICKET_NUMBER)
                ? (int) getIntent().getExtras().get(KEY_TICKET_NUMBER) : 0;
        presenter.changeSeatAt(ticketPosition);
        presenter.setSeatSelections(getSeatsChanged());
        presenter.setPreviousPassengers(getPassengers());
    }

    /**
     * Runs on every resume, so returning to the foreground logs the start-of-change funnel steps
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        trackSeatChangeStart(presenter.getTrackingModel());
    }

    /**
     * Logs only in change-ticket mode and skips a null model. INGOING selects the return label and
     * any other direction the outgoing one; the post-purchase flag picks the event category.
     * Funnel steps 01 and 02 are then both logged.
     */
    private void trackSeatChangeStart(BookingTrackingModel model) {
        if (model != null && model.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            if (model.getDirection().equals(BookingTrackingModel.Direction.INGOING)) {
                if (model.getChangeFromPostPurchase()) {
                    logCustomEvent("Modificar asiento vuelta",
                            "Proceso cambio billetes", "Cambio asiento poscompra");
                } else {
                    logCustomEvent("Modificar asiento vuelta",
                            "Proceso cambio billetes", "Cambio asiento");
                }
            } else {
                if (model.getChangeFromPostPurchase()) {
                    logCustomEvent("Modificar asiento ida",
                            "Proceso cambio billetes", "Cambio asiento poscompra");
                } else {
                    logCustomEvent("Modificar asiento ida",
                            "Proceso cambio billetes", "Cambio asiento");
                }
            }
            logEvent("change_seats_tickets_process", analytics.buildFunnelBundle("01 - Cambiar asientos", model));
            logEvent("change_seats_tickets_process", analytics.buildFunnelBundle("02 - Elegir asientos mapa", model));
        }
    }

    @Override
    public void showReturnLabel() {
        // Despite the name, this shows the confirm bar with the return-leg text.
        showBottomMessage(R.string.seat_confirm_seat_return_label);
    }

    @Override
    public void hideSingleButton() {
        headerOnePassenger.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(JobError jobError) {
        // Unlike showSeatChangeEvent, both buttons close the screen, while cancelling keeps it open.
        handleNotification(jobError, new DialogListener() {

            @Override
            public void onPrimaryClick() {
                hideLoader();
                finish();
            }

            @Override
            public void onSecondaryClick() {
                finish();
            }

            @Override
            public void onCancel() {
                //Do nothing
            }

            @Override
            public void onNeutralClick() {
                //Do nothing
            }

            @Override
            public void onDismiss() {
                //Do nothing
            }
        });
    }

    /**
     * Converts the raw analytics bundles to SeatAnalyticsItem and opens the next select-seat
     * screen without finishing this one.
     */
    @Override
    public void showConfirmation(int ticketPosition, List<List<SeatModel>> seatsChanged,
                                 Double additionalServiceTotal, List<SelectorPassengerModel> passengers,
                                 ArrayList<Bundle> changeSeatItems) {
        ArrayList<SeatAnalyticsItem> analyticsItems = analytics.toSeatModels(changeSeatItems);
        navigator.navigateToSelectSeat(this, ticketPosition, seatsChanged, additionalServiceTotal,
                passengers, analyticsItems);
    }

    /**
     * The inherited handling is not called; only handleSeatResult reacts to returned results.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleSeatResult(requestCode, resultCode, data);
    }

    /**
     * Makes the expanded passenger summary fill its parent on a grey background;
     * collapseSummaryLayout undoes it.
     */
    public void expandSummaryLayout() {
        expandableList.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        expandableList.setBackgroundColor(getColor(R.color.md_grey_300));
    }

    public void enablePreallocatedClick() {
        viewPreallocatedSeats.setClickable(true);
    }

    @Override
    public void hideSeatsWarning() {
        viewPreallocatedSeats.setVisibility(View.VISIBLE);
    }

    /**
     * Despite the name, this marks the return leg (isReturnLeg true), sets the return title and
     * logs the return additional-services event.
     */
    @Override
    public void showPreallocatedSeats() {
        isReturnLeg = true;
        setToolbarTitle(getString(R.string.return_alsabus_uppercase));
        logCustomEvent("Modificar asiento vuelta",
                "Funnel", "Servicios adicionales");
    }

    @Override
    public void setDoubleDeckerVisible(boolean showDoubleDecker) {
        if (showDoubleDecker) {
            linearTabs.setVisibility(View.VISIBLE);
            viewDoubleDecker.setVisibility(View.VISIBLE);
        } else {
            linearTabs.setVisibility(View.GONE);
            viewDoubleDecker.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the price with the device locale to two decimals behind a leading space, e.g. 3.5
     * becomes " 3.50" (or " 3,50" under a comma locale), puts it into the confirmation message and
     * shows the pay/cancel modal with the presenter passed in. Funnel step 03 is logged only in
     * change-ticket mode.
     */
    @Override
    public void showTotalPrice(Double price) {
        BookingTrackingModel model = presenter.getTrackingModel();
        String titleString = getString(R.string.seat_changes_payment_mesagge);
        Object[] priceArgument = new Object[]{
                String.format(Locale.getDefault(), " %.2f", price)
        };
        String message = String.format(getString(R.string.seat_change_confirm_message_modal), priceArgument);
        grossPriceModal.showMessage(titleString, message, presenter);
        grossPriceModal.setPositiveButtonText(R.string.pay_title_modal);
        grossPriceModal.setNegativeButtonText(R.string.cancel_label);
        grossPriceModal.show();
        if (model.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            if (model.getChangeFromPostPurchase()) {
                logCustomEvent("Confirmar modificar asiento",
                        "Proceso cambio billetes", "Cambio asiento poscompra");
            } else {
                logCustomEvent("Confirmar modificar asiento",
                        "Funnel", "Servicios adicionales");
            }
            logEvent("change_seats_tickets_process", analytics.buildFunnelBundle("03 - Confirmar cambio asientos", model));
        } else {
            logCustomEvent("Confirmar modificar asiento",
                    "Funnel", "Servicios adicionales");
        }
    }

    /**
     * Does nothing without the extra; otherwise passes the serialized analytics items straight to
     * the presenter.
     */
    private void loadChangeSeatItems() {
        if (getIntent().hasExtra(KEY_ITEMS_CHANGE_SEAT)) {
            presenter.setAnalyticsBundles(
                    (ArrayList<SeatAnalyticsItem>) getIntent().getSerializableExtra(KEY_ITEMS_CHANGE_SEAT)
            );
        }
    }

    /**
     * A missing extra becomes an empty list, so the presenter always gets a list.
     */
    private List<SelectorPassengerModel> getPassengers() {
        List<SelectorPassengerModel> passengers = (List<SelectorPassengerModel>)
                getIntent().getSerializableExtra(KEY_CHANGE_SEAT_PASSENGERS);
        return passengers == null ? new ArrayList<SelectorPassengerModel>(0) : passengers;
    }

    /**
     * Returns null when the extra is absent; callers pass that on to the presenter unchanged.
     */
    private List<List<SeatModel>> getSeatsChanged() {
        return (List<List<SeatModel>>) getIntent()
                .getSerializableExtra(KEY_LIST_SEATS_CHANGED);
    }

    /**
     * True only for REQUEST_ADDITIONAL_SERVICES (0).
     */
    private boolean isFirstRequest(int requestCode) {
        return requestCode == REQUEST_ADDITIONAL_SERVICES;
    }

    /**
     * Keeps the full first name plus the surname's initial, e.g. name "ana" and surname "lopez"
     * give "ana l" before the caller title-cases it; an empty surname leaves "ana " with a
     * trailing space.
     */
    private String buildPassengerName(SelectorPassengerModel passengerModel) {
        String surname = passengerModel.getPassenger().getSurname();
        String surSurName = !surname.isEmpty() ? String.valueOf(surname.charAt(0)) : surname;
        return passengerModel.getPassenger().getName() + " " + surSurName;
    }

    /**
     * Each call re-registers this activity as the toolbar listener and reapplies setupToolbar
     * after changing the title.
     */
    private void setToolbarTitle(String title) {
        toolbar.setToolbarListener(this);
        toolbar.setTitle(title);
        setupToolbar(toolbar);
    }

    /**
     * Transfer journeys append the ticket position, e.g. TYPE_RETURN_TRANSFER with position 2
     * gives the return title followed by " 2"; any other enum value throws
     * IncompatibleClassChangeError.
     */
    private String getDirectionTitle(JourneyType type, int ticketPosition) {
        switch (type) {
            case TYPE_OUTGOING:
                return getString(R.string.outgoing_alsabus_uppercase);
            case TYPE_OUTGOING_TRANSFER:
                return getString(R.string.outgoing_alsabus_uppercase) + " " + ticketPosition;
            case TYPE_RETURN:
                return getString(R.string.return_alsabus_uppercase);
            case TYPE_RETURN_TRANSFER:
                return getString(R.string.return_alsabus_uppercase) + " " + ticketPosition;
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Throws when the intent has no extras; a missing key sends 0.0 to the presenter, so the
     * presenter always receives a price.
     */
    public void readSeatsChangedPrice() {
        BaseBundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        if (extras.containsKey(KEY_LIST_SEATS_CHANGED_PRICE)) {
            presenter.setExtraPrice((Double) getIntent().getExtras().get(KEY_LIST_SEATS_CHANGED_PRICE));
        } else {
            presenter.setExtraPrice(0.0);
        }
    }

    /**
     * Forwards the returned data and closes only for request 0 with RESULT_OK; every other result
     * is ignored and the screen stays open.
     */
    private void handleSeatResult(int requestCode, int resultCode, Intent data) {
        if (isFirstRequest(requestCode) && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Throws when the intent has no extras; an absent key leaves busPosition at 0.
     */
    public void readBusPosition() {
        BaseBundle extras = getIntent().getExtras();
        Objects.requireNonNull(extras);
        if (extras.containsKey(KEY_BUS_POSITION)) {
            busPosition = (int) getIntent().getExtras().get(KEY_BUS_POSITION);
        } else {
            busPosition = 0;
        }
    }

    /**
     * Shows a dismissible picker with the given title and passengers. The tracking category is
     * chosen in priority order: additional-service flow first, then post-purchase, then the plain
     * seat change.
     */
    @Override
    public void showPassengerSeatPicker(List<SelectorPassengerModel> passengers, String title) {
        seatSelectorPassengerModal.setSeatLabel(title);
        seatSelectorPassengerModal.setPassengers(passengers);
        seatSelectorPassengerModal.setDismissible(true);
        seatSelectorPassengerModal.show();
        String actionType;
        if(isReturnLeg){
            actionType = "Seleccion modificar asiento vuelta";
        }else{
            actionType = "Seleccion modificar asiento ida";
        }
        if (presenter.getTrackingModel().getChangeFromAditionalService()) {
            logCustomEvent(actionType,
                    "Funnel", "Servicios adicionales");
        } else  if (presenter.getTrackingModel().getChangeFromPostPurchase()) {
            logCustomEvent(actionType,
                    "Proceso cambio billetes", "Cambio asiento poscompra");
        } else {
            logCustomEvent(actionType,
                    "Proceso cambio billetes", "Cambio asiento");
        }
    }

    /**
     * Runs the setup steps in a fixed order; the bottom bar must exist before showBottomMessage,
     * and the surcharge and analytics items reach the presenter before onCreate's later presenter
     * calls.
     */
    private void setupViews() {
        setupBottomBar();
        setupSeatGrid();
        setupExpandableList();
        readSeatsChangedPrice();
        loadChangeSeatItems();
        setupPreallocatedClick();
    }

    /**
     * Inflates the confirm button layout into the fixed bottom container and keeps it hidden until
     * showBottomMessage reveals it.
     */
    private void setupBottomBar() {
        inflateLayout(R.layout.item_seat_button_confirm, viewFixedBottom, true);
        viewFixedBottom.setVisibility(View.GONE);
        buttonConfirm = viewFixedBottom.findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener((v) -> onConfirmClick(v));
    }

    /**
     * The list starts with no passengers until showPassengersList fills it; its expand and
     * collapse callbacks resize the list and log tracking events.
     */
    private void setupExpandableList() {
        expandableAdapter =
                new AvatarPassengersAdapter(new ArrayList<SelectorPassengerModel>());
        expandableList.setAdapter(expandableAdapter);

        expandableList.setOnGroupExpandListener((position) -> {
            onSummaryExpanded(position);
        });

        expandableList.setOnGroupCollapseListener((position) -> {
            onSummaryCollapsed(position);
        });
    }

    private void hideBottomBar() {
        viewFixedBottom.setVisibility(View.GONE);
    }

    private void setupPreallocatedClick() {
        viewPreallocatedSeats.setOnClickListener((v) -> onPreallocatedClick(v));
    }

    /**
     * Lays the seat map out as a five-column grid; a fixed size lets item updates skip
     * re-measuring the RecyclerView.
     */
    private void setupSeatGrid() {
        recyclerSeats.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager =
                new GridLayoutManager(this, 5);

        recyclerSeats.setLayoutManager(mLayoutManager);
        recyclerSeats.setAdapter(selectSeatAdapter);
    }

    /**
     * Expands the summary, then logs return or outgoing events depending on whether the surcharge
     * key was passed. The category follows the same priority used by showPassengerSeatPicker.
     */
    private void onSummaryExpanded(int position) {
        expandSummaryLayout();
        if(getIntent().getExtras().containsKey(KEY_LIST_SEATS_CHANGED_PRICE)){
            logEvent("interaction", analytics.buildInteractionBundle("Mostrar resumen modificar asiento vuelta",
                    "Undefined", "Button"));
            if(presenter.getTrackingModel().getChangeFromAditionalService()){
                logCustomEvent("Resumen modificar vuelta",
                        "Funnel", "Servicios adicionales");
            } else if (presenter.getTrackingModel().getChangeFromPostPurchase()) {
                logCustomEvent("Resumen modificar vuelta",
                        "Proceso cambio billetes", "Cambio asiento poscompra");
            } else {
                logCustomEvent("Resumen modificar vuelta",
                        "Proceso cambio billetes", "Cambio asiento");
            }
        } else {
            logEvent("interaction", analytics.buildInteractionBundle("Mostrar resumen modificar asiento ida",
                    "Undefined", "Button"));

            if(presenter.getTrackingModel().getChangeFromAditionalService()){
                logCustomEvent("Resumen modificar ida",
                        "Funnel", "Servicios adicionales");
            } else if (presenter.getTrackingModel().getChangeFromPostPurchase()) {
                logCustomEvent("Resumen modificar ida",
                        "Proceso cambio billetes", "Cambio asiento poscompra");
            } else {
                logCustomEvent("Resumen modificar ida",
                        "Proceso cambio billetes", "Cambio asiento");
            }
        }
    }

    /**
     * Shrinks the summary and logs the hide event, with direction again taken from the presence of
     * the surcharge key.
     */
    private void onSummaryCollapsed(int position) {
        collapseSummaryLayout();
        if(getIntent().getExtras().containsKey(KEY_LIST_SEATS_CHANGED_PRICE)){
            logEvent("interaction", analytics.buildInteractionBundle("Ocultar resumen modificar asiento vuelta",
                    "Undefined", "Button"));
        } else {
            logEvent("interaction", analytics.buildInteractionBundle("Ocultar resumen modificar asiento ida",
                    "Undefined", "Button"));
        }
    }

    /**
     * Asks the presenter to restore the preallocated seats, then logs the tap.
     */
    private void onPreallocatedClick(View v) {
        presenter.restoreSeats();
        logEvent("interaction", analytics.buildInteractionBundle("Asientos preasignados",
                "Undefined", "Button"));
    }

    /**
     * Logs only in change-ticket mode (compared by identity); the post-purchase flag picks the
     * category, followed by funnel step 04.
     */
    private void trackChangeConfirmation() {
        BookingTrackingModel model = presenter.getTrackingModel();

        if (model.getMode() == CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET) {
            if (model.getChangeFromPostPurchase()) {
                logCustomEvent("Confirmacion modificar asiento",
                        "Proceso cambio billetes", "Cambio asiento poscompra");
            } else {
                logCustomEvent("Confirmacion modificar asiento",
                        "Proceso cambio billetes", "Cambio asiento");
            }
            logEvent("change_seats_tickets_process", analytics.buildFunnelBundle("04 - Confirmacion cambio asientos", model));
        }
    }
}
