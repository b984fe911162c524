/*
 * Shows the extra services offered for a booking and passes user actions on to a presenter, which
 * drives the screen back through the AdditionalServicesView methods. onCreate first gives the
 * presenter this view through updateModel. initView then sets up the list, toolbar, seats modal
 * and back handler. Last, it either tells the presenter to finish on completion (when opened from
 * checkout) or asks it to reload the booking. Callbacks from dialogs, passenger actions and the
 * change-seats widget go to presenter methods, often followed by checkDialogs so the presenter can
 * move to the next pending step. Results from screens launched here go through onActivityResult to
 * a result handler, and the remaining methods log analytics funnel and interaction events.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;
import com.daltetra.alsa.app.presentation.widgets.avatar.ToolbarAvatarLevelView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.ChangeSeatDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.ChooseSeatDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.FeeFlexDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.dialog.FeeFlexPassDialog;
import com.daltetra.alsa.modules.additionalservices.list.presentation.modal.SelectedSeatsModal;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ChangeSeatsListener;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ChangeSeatsView;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import app.resulthandler.ResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.result2.ActivityResult;
import adapters.VisitableAdapter;
import adapter.Visitable;
import app.presentation.toolbar.ToolbarWidget;
import app.callbacks2.Dismissable;
import app.callbacks2.PassengerActions;
import app.callbacks2.SeatActions;
import app.callbacks2.TicketActions;
import app.format.StringUtils;
import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.ChangeSeatService;
import app.additionalservices.TokenServicesList;
import tracking.TrackingEvent;

/**
 * Implements many listener interfaces, so this one instance is registered as the toolbar,
 * bottom-sheet, dialog and change-seats callback target.
 */
public class AdditionalServicesActivity extends DorreFenActivity implements AdditionalServicesView, ToolbarWidget.ToolbarListener, DorreFenActivity.SheetListener, PassengerActions, TicketActions, SeatActions, Dismissable, ChangeSeatsListener {


    /**
     * The fields bound here are filled by AdditionalServicesActivity_ViewBinding and set back to
     * null when it unbinds.
     */
    @BindView(R.id.recycler_additional_services)
    RecyclerView recyclerAdditionalServices;


    @BindView(R.id.view_passenger)
    ConstraintLayout passengerView;
    @BindView(R.id.avatar_widget)
    NameAvatarView avatarPassenger;
    @BindView(R.id.label_name_surname)
    TextView labelNameSurname;
    @BindView(R.id.label_document_identity)
    TextView labelDocumentIdentity;
    @BindView(R.id.label_info_dtos)
    TextView labelInfoDtos;

    @BindView(R.id.img_edit_passenger)
    ImageView imgEditPassenger;

    @BindView(R.id.view_change_seats)
    ChangeSeatsView viewChangeSeats;

    /**
     * Request codes used when launching other screens. They are public, static and not final, so a
     * reassignment anywhere changes them for every use of this class. requestCodeBase keeps the
     * int default of 0.
     */
    public static int requestCodeBase;
    public static int requestCodeChangeSeat = 1;
    public static int requestCodeSeatSelection = 2;
    public static int requestCodeFeeFlex = 1000;
    public static int requestCodePassengerEdit = 1002;
    public static int requestCodePets = 3;
    public static int requestCodePremium = 4;

    /**
     * One dialog instance is shared by the warning, message, confirm and seat-change-info methods,
     * so each use overwrites what the previous one set.
     */
    public OneButtonDialog dialog;

    /**
     * Receives the user actions forwarded from this screen; getPresenter exposes it to the base
     * activity.
     */
    AdditionalServicesPresenter presenter;
    VisitableAdapter baseAdapter;
    ToolbarWidget toolbar;
    /**
     * Receives every result delivered to onActivityResult.
     */
    ResultHandler handlerAdditionalServiceResult;
    ChangeSeatDialog changeSeatDialog;
    FeeFlexDialog feeFlexDialog;
    FeeFlexPassDialog feeFlexPassDialog;
    ChooseSeatDialog chooseSeatDialog;
    SelectedSeatsModal selectedSeatsModal;

    /**
     * elapsedRealtime of the last main-button tap that was accepted. It starts at 0, so the first
     * tap passes once the device has been up for more than two seconds.
     */
    private long lastClickTime = 0L;

    /**
     * Registers this activity as the toolbar listener and sets the title before handing the
     * toolbar to the base class's setupToolbar overload.
     */
    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(getString(R.string.toolbar_additional_services));
        setupToolbar(toolbar);
    }

    /**
     * Adds no extras, so initView finds no KEY_FROM_CHECKOUT flag and takes the reload path.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AdditionalServicesActivity.class);
    }

    private void setupSeatsModal() {
        selectedSeatsModal.setTitleText(R.string.seats_selected_title_v2);
    }

    /**
     * The adapter must be attached before the presenter is called, because showServices and
     * refreshItem read it through requireNonNull and would throw if the presenter called back
     * first.
     */
    private void initView() {
        setupRecyclerView();
        setupToolbar();
        setupSeatsModal();
        setupBackHandler();

        // Missing extra defaults to false. Only a caller that sets it to true skips the booking
        // reload and makes the presenter finish when the flow completes.
        if (getIntent().getBooleanExtra("KEY_FROM_CHECKOUT", false)) {
            presenter.setFinishOnComplete();
        } else {
            presenter.reloadBooking();
        }
    }

    private void setupRecyclerView() {
        recyclerAdditionalServices.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerAdditionalServices.setLayoutManager(mLayoutManager);
        recyclerAdditionalServices.setAdapter(baseAdapter);
    }

    private void setupBackHandler() {
        // Enabled from the start and tied to this activity's lifecycle, so system back goes to
        // presenter.onBack instead of finishing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.onBack();
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Bottom-sheet callbacks only log analytics and never involve the presenter.
     */
    @Override
    public void onSheetCollapsed() {
        logEvent("interaction", analytics.buildInteractionBundle("Ocultar detalles del trayecto", "Undefined", "Button"));
    }

    @Override
    public void onSheetHidden() {
        logEvent("interaction", analytics.buildInteractionBundle("Mostrar detalles del trayecto", "Undefined", "Button"));
        logCustomEvent("Detalles del trayecto", "Funnel", "Servicios adicionales");
    }

    @Override
    public void onSeeSeatsClicked() {
        presenter.onSelectSeats();
    }

    /**
     * Logs the "add choose seat" interaction and then opens seat selection through the presenter,
     * the same path onSeeSeatsClicked takes.
     */
    @Override
    public void onDelete() {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Servicios adicionales ofertados", "A\u00f1adir elegir asiento", ""));
        presenter.onSelectSeats();
    }

    /**
     * Replaces the list contents. The cast throws if the recycler holds an adapter of another
     * type, and requireNonNull throws if it has none.
     */
    @Override
    public void showServices(List<Visitable> visitables) {
        ((VisitableAdapter) Objects.requireNonNull(recyclerAdditionalServices.getAdapter())).setItems(visitables);
    }

    @Override
    public void navigateToEditPassenger(PassengerModel passenger) {
        navigator.openEditPassenger(this, passenger);
    }

    @Override
    public void navigateToSeatSelection() {
        navigator.openSeatSelection(this);
    }

    @Override
    public void navigateToSeatChange(int requestCode, List<List<SeatModel>> listSeats) {
        // The request code is passed twice. The passenger models are copied into a new ArrayList,
        // so the navigator gets its own list rather than the presenter's.
        navigator.openSeatChange(this, requestCode, listSeats, new ArrayList<>(presenter.getPassengerModels()), requestCode);
    }

    @Override
    public void navigateToNextStep() {
        navigator.openNextStep(this);
    }

    @Override
    public void navigateToCheckout() {
        navigator.openCheckout(this);
    }

    @Override
    public void navigateToSeatInfo() {
        navigator.openSeatInfo(this);
    }

    @Override
    public void navigateToPriceDetail(TokenServicesList tokenServicesList) {
        navigator.openPriceDetail(this, tokenServicesList);
    }

    @Override
    public void navigateToTripDetail(TokenServicesList tokenServicesList) {
        navigator.openTripDetail(this, tokenServicesList);
    }

    @Override
    public void navigateToWebView(String termsUrl, String terms) {
        navigator.openWebView(this, termsUrl, terms, null);
    }

    @Override
    public void navigateToResult(int requestCode) {
        navigator.openResult(this, requestCode);
    }

    @Override
    public void showHtmlInfoDialog(String title, String description) {
        // Wraps the description in a minimal HTML page with justified text and padding. The
        // description is inserted as-is, with no escaping.
        description = "<html><body style='text-align: justify;padding:10;'>"
                + description
                + "</body></html>";
        navigator.openHtmlInfo(this, title, description);
    }

    /**
     * Each fee and seat dialog gets its content before show() and is made closable by the user.
     */
    @Override
    public void showFeeFlexDialog(double price) {
        feeFlexDialog.showPrice(price);
        feeFlexDialog.setClosable(true);
        feeFlexDialog.show();
    }

    @Override
    public void showFeeFlexPassDialog(double price) {
        feeFlexPassDialog.showPrice(price);
        feeFlexPassDialog.setClosable(true);
        feeFlexPassDialog.show();
    }

    @Override
    public void showChangeSeatDialog(BusesSeatsSelectedForPassengerModel selectedSeats, List<List<SeatModel>> list) {
        changeSeatDialog.showSeats(selectedSeats, list);
        changeSeatDialog.setClosable(true);
        changeSeatDialog.show();
    }

    @Override
    public void showChooseSeatDialog(PriceModel extraPrice) {
        chooseSeatDialog.showPrice(extraPrice);
        chooseSeatDialog.setClosable(true);
        chooseSeatDialog.show();
    }

    @Override
    public void refreshItem(int position) {
        // Redraws one row; position must be a valid index into the list last passed to
        // showServices.
        Objects.requireNonNull(recyclerAdditionalServices.getAdapter()).notifyItemChanged(position);
    }

    @Override
    public void showPassenger(PassengerModel passenger) {
        // Makes the passenger block visible before filling it. getDocumentIdentityUserModel must
        // not return null, or the getValue call throws.
        passengerView.setVisibility(View.VISIBLE);
        avatarPassenger.setTextAvatar(passenger.getNameAvatar());
        avatarPassenger.setBackgroundResource(R.drawable.bg_circle_stroke_sky_blue);
        avatarPassenger.setTextColor(R.color.colorPrimary);
        labelNameSurname.setText(StringUtils.toTitleCase(passenger.getNameSurname()));
        labelDocumentIdentity.setText(passenger.getDocumentIdentityUserModel().getValue());
        labelInfoDtos.setText(getString(R.string.additional_services_info_dtos));
    }

    @Override
    public void hidePassengerView() {
        passengerView.setVisibility(View.GONE);
    }

    @Override
    public void finishWithSuccess() {
        // RESULT_OK reaches the screen that started this one for a result, before the activity
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void trackInteraction(String label) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Servicios adicionales ofertados", label, label));
    }

    @Override
    public void trackEvent(TrackingEvent key, AdditionalService additionalService, BookingTrackingModel tracking, Long pos) {
        logScreenEvent(key, analytics.buildAdditionalServiceListBundle(additionalService, tracking, pos));
    }

    @Override
    public void trackViewItemList(List<String> categories, BookingTrackingModel tracking) {
        // Logs nothing when the category list is null or empty or when there is no tracking model.
        if (categories != null && !categories.isEmpty() && tracking != null) {
            logScreenEvent(TrackingEvent.VIEW_ITEM_LIST, analytics.buildExtraServicesBundle(categories, tracking));
        }
    }

    /**
     * Logs nothing for a null tracking model. In CHANGE_TICKET mode the change type picks a funnel
     * step, and any other mode logs the purchase funnel step. Example: mode CHANGE_TICKET, type
     * TIME, post-purchase true logs "Cambio horario poscompra" and then
     * change_hour_tickets_process with "02 - Servicios adicionales".
     */
    @Override
    public void trackPurchaseFunnel(BookingTrackingModel tracking) {
        if(tracking != null) {
            if(tracking.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)){
                // A null change type throws here, as a switch on a null enum does. Change types
                // other than DATE, TIME and SEAT fall to default and log nothing.
                switch (tracking.getChangeType()){
                    case DATE:
                        if(tracking.getChangeFromPostPurchase()) {
                            logCustomEvent("Servicios adicionales", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                        }else{
                            logCustomEvent("Servicios adicionales", "Proceso cambio billetes", "Cambio fecha viaje");
                        }
                        logEvent("change_tickets_process", analytics.buildFunnelBundle("03 - Servicios adicionales", tracking));
                        break;
                    case TIME:
                        if(tracking.getChangeFromPostPurchase()) {
                            logCustomEvent("Servicios adicionales", "Proceso cambio billetes", "Cambio horario poscompra");
                        }else{
                            logCustomEvent("Servicios adicionales", "Proceso cambio billetes", "Cambio horario");
                        }
                        logEvent("change_hour_tickets_process", analytics.buildFunnelBundle("02 - Servicios adicionales", tracking));
                        break;
                    case SEAT:
                        if(tracking.getChangeFromPostPurchase()) {
                            logCustomEvent("Servicios adicionales", "Proceso cambio billetes", "Cambio asiento poscompra");
                        }else{
                            logCustomEvent("Servicios adicionales", "Proceso cambio billetes", "Cambio asiento");
                        }
                        logEvent("change_seats_tickets_process", analytics.buildFunnelBundle("01 - Cambiar asientos", tracking));
                        break;
                    default:
                }

            }else{
                logCustomEvent("Servicios adicionales", "Funnel", "Servicios adicionales");
                logEvent("purchase_route_process", analytics.buildFunnelBundle("03 - Servicios adicionales", tracking));
            }
        }
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRegisterAvatar(UserModel userModel) {
        // Builds a new avatar view on each call and replaces the toolbar's custom view with it.
        // showJalraVikAvatar does the same with the balance-only setup.
        ToolbarAvatarLevelView toolbarAvatarLevelView = new ToolbarAvatarLevelView(this);
        toolbarAvatarLevelView.setRegisterClient(userModel);
        toolbar.setCustomView(toolbarAvatarLevelView);
    }

    @Override
    public void showJalraVikAvatar(UserModel userModel) {
        ToolbarAvatarLevelView toolbarAvatarLevelView = new ToolbarAvatarLevelView(this);
        toolbarAvatarLevelView.setJalraVikUserOnlyBalance(userModel);
        toolbar.setCustomView(toolbarAvatarLevelView);
    }

    @OnClick(R.id.img_edit_passenger)
    public void onClickEditPassenger() {
        presenter.showPassengerEdit();
    }

    @Override
    public void onClickDorreFenButton() {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        // The timestamp moves only for accepted taps, so rejected taps do not extend the window.
        // Example: a tap at 10000 ms is accepted, one at 11500 is dropped (1500 < 2000), and one
        // at 12000 is accepted.
        lastClickTime = SystemClock.elapsedRealtime();
        presenter.checkDialogs();
    }

    @Override
    public void trackDiscount(String discount) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Descuentos", "Tarjeta Andalucia Junta65", discount));
    }

    @Override
    public void setEditPassengerHidden(boolean hidden) {
        // GONE removes the icon from layout, not just from sight.
        if (hidden) {
            imgEditPassenger.setVisibility(View.GONE);
        } else {
            imgEditPassenger.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void trackServicesExpanded() {
        logCustomEvent("Servicios adicionales ampliado", "Funnel", "Servicios adicionales");
        logEvent("interaction", analytics.buildInteractionBundle("Mostrar servicios adicionales", "Undefined", "Link"));
    }

    @Override
    public void updateChangeSeats(ChangeSeatService changeSeatService, BookingModel bookingModel) {
        viewChangeSeats.showSeats(changeSeatService, bookingModel);
    }

    /**
     * Confirming only records the seat choice.
     */
    @Override
    public void onConfirm() {
        presenter.confirmSeatChoice();
    }

    /**
     * Cancelling runs the same confirmSeatChoice as confirming and then checkDialogs, so the
     * presenter can open whichever dialog is pending next.
     */
    @Override
    public void onCancel() {
        presenter.confirmSeatChoice();
        presenter.checkDialogs();
    }

    /**
     * Dismissing the dialog sends the user back to seat selection.
     */
    @Override
    public void onDismiss() {
        presenter.onSelectSeats();
    }

    /**
     * Closing takes the same presenter.onBack path as the system back button.
     */
    @Override
    public void onClose() {
        presenter.onBack();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        handlerAdditionalServiceResult.handleResult(new ActivityResult(resultCode, requestCode, data));
    }

    @Override
    public String getButtonLabel() {
        return StringUtils.capitalizeFirst(getString(R.string.board_finish_airplane_button));
    }

    @Override
    protected int getResumeContentLayoutId() {
        return R.layout.activity_additional_services;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // updateModel(this) must come before initView, because initView already calls presenter
        // methods. The sheet listener is attached last.
        super.onCreate(savedInstanceState);
        presenter.updateModel(this);
        initView();
        setSheetListener(this);
    }

    /**
     * Only delegates to the base class; it is declared here to satisfy AdditionalServicesView.
     */
    @Override
    public void showSummary(SummaryBookingModel summaryBookingModel) {
        super.showSummary(summaryBookingModel);
    }

    @Override
    public void showSelectedSeats() {
        // Reads the presenter's selected seats at the moment of the call, so the modal shows the
        // state from when it was opened.
        selectedSeatsModal.showSelectedSeats(presenter.getSeatsSelected());
        selectedSeatsModal.show();
    }

    /**
     * Unlike showMessageDialog, this dialog sets its own title and can be closed by the user.
     */
    @Override
    public void showWarningDialog(String message) {
        dialog.setTitleText(getString(2131951760));
        dialog.setBodyText(message);
        dialog.setClosable(true);
        dialog.show();
    }

    @Override
    public void showMessageDialog(String message) {
        // Sets no title, so the shared dialog keeps the last title set by another method. It
        // cannot be closed by the user.
        dialog.setBodyText(message);
        dialog.setClosable(false);
        dialog.show();
    }

    @Override
    public void showConfirmDialog() {
        dialog.setTitleText(getString(R.string.dialog_select_seat_title));
        dialog.setBodyText(getString(R.string.dialog_select_seat_message));
        dialog.setClosable(true);
        dialog.show();
    }

    /**
     * Choosing a seat skips the fee-flex-pass step. Clearing one also runs checkDialogs to
     * continue the dialog chain.
     */
    @Override
    public void onSeatSelected() {
        presenter.skipFeeFlexPass();
    }

    @Override
    public void onSeatCleared() {
        presenter.skipFeeFlexPass();
        presenter.checkDialogs();
    }

    /**
     * Not part of the view contract; it is reached through onInfoClicked. It logs the interaction
     * before showing the shared dialog.
     */
    public void showSeatChangeInfo() {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Servicios adicionales ofertados", "Informacion cambio de asiento", ""));
        dialog.setTitleText(getString(R.string.seat_selection_modify_info_title));
        dialog.setBodyText(getString(R.string.seat_selection_modify_info_body));
        dialog.setClosable(true);
        dialog.show();
    }

    @Override
    public void showChangeSeatsView(ChangeSeatService changeSeatService, BookingModel bookingModel) {
        // Registers this activity as the widget's ChangeSeatsListener, so its callbacks, such as
        // onInfoClicked, come back here.
        viewChangeSeats.setVisibility(View.VISIBLE);
        viewChangeSeats.bindSeats(changeSeatService, bookingModel);
        viewChangeSeats.setListener(this);
    }

    @Override
    public void onInfoClicked() {
        showSeatChangeInfo();
    }

    @Override
    public void trackModifySeatsClick() {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Servicios adicionales ofertados", "Modificar asientos", getString(R.string.generic_to_icon)));
    }

    /**
     * An updated passenger confirms fee flex, an added one reselects it, and a removed one
     * confirms it and then runs checkDialogs.
     */
    @Override
    public void onPassengerUpdated() {
        presenter.confirmFeeFlex();
    }

    @Override
    public void onPassengerAdded() {
        presenter.reselectFeeFlex();
    }

    @Override
    public void onPassengerRemoved() {
        presenter.confirmFeeFlex();
        presenter.checkDialogs();
    }

    /**
     * A seat change makes the presenter reselect the fee flex pass.
     */
    @Override
    public void onSeatChanged() {
        presenter.reselectFeeFlexPass();
    }

}
