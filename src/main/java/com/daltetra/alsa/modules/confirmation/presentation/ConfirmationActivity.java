/*
 * Shows the screen after a purchase or a ticket change. It implements ConfirmationView so the
 * presenter can drive it through show* calls, and it forwards taps, dialog callbacks and the
 * ticket selector's result back to the presenter, logging analytics events along the way. onCreate
 * runs initialize, then attaches or reattaches the banner fragment, and only then calls
 * presenter.updateModel(this), so the presenter receives the view after the banner is in place.
 * Dialogs are shared fields that are reconfigured on each show, and purchaseTracked stops the
 * one-time funnel and purchase events from being logged twice within one activity instance.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import toolbar.DetailsToolbar;

import shared.models.JalraVikUserModel;
import shared.models.TermsTextModel;
import shared.models.UpdateRegisterClientModel;
import banner.BannerFragment;
import tracking.TrackingEvent;
import app.inapp.InAppPopupLauncher;
import app.passengers.model.JourneyBase;
import app.notification.booking.BookingNotificationScheduler;
import app.loyalty.register.LoyaltyRegisterDialog;
import app.jalravik.register.BirthdayDialog;
import app.ticket.model.ChoiceItem;
import app.ticket.model.ItineraryItem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.tracking.models.PurchaseModel;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.confirmation.presentation.dialog.JalraVikRegisterSuccessDialog;
import com.daltetra.alsa.modules.confirmation.presentation.dialog.TravelInfoDialog;
import com.daltetra.alsa.modules.confirmation.presentation.ticketsSelector.TicketsSelectorModal;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ConfirmationActivity extends DetailsActivity implements ConfirmationView, DetailsToolbar.ToolbarListener,
        TicketsSelectorModal.TicketsSelectedListener,
        LoyaltyRegisterDialog.RegisterListener,
        BirthdayDialog.BirthdayListener {

    /**
     * Receives this activity through updateModel at the end of onCreate, and getPresenter also
     * returns it to the base class.
     */
    ConfirmationPresenter presenter;
    BookingNotificationScheduler localNotificationManager;
    OneButtonDialog dialog;
    DetailsToolbar toolbar;
    TwoButtonDialog confirmationRedButtonDialog;
    LoyaltyRegisterDialog jalraVikRegisterDialog;
    @BindView(R.id.message_post_purchase)
    SpannableView messagePostPurchase;
    @BindView(R.id.text_thanks)
    TextView textThanks;
    @BindView(R.id.view_fixed_bottom)
    ViewGroup viewFixedBottom;
    @BindView(R.id.relative_banner)
    RelativeLayout relativeBanner;
    @BindView(R.id.image_civitatis)
    ImageView imageCivitatis;
    @BindView(R.id.web_view_civitatis)
    WebView webViewCivitatis;
    @BindView(R.id.label_locator)
    TextView labelLocator;
    @BindView(R.id.label_email_buyer)
    SpannableView labelEmailBuyer;
    @BindView(R.id.view_save_button)
    Button viewSaveButton;
    @BindView(R.id.view_register)
    ConstraintLayout viewRegister;
    @BindView(R.id.add_quick_buy_title_blue)
    AppCompatTextView addQuickBuyTitleBlue;
    @BindView(R.id.view_add_quick_buy_blue)
    ConstraintLayout viewAddQuickBuyBlue;
    @BindView(R.id.label_international_routes_body)
    SpannableView labelInternationalRoutesBody;
    @BindView(R.id.checkBox_send_notification)
    CheckBox checkBoxSendNotification;
    @BindView(R.id.constraintLayout_notification_information)
    ConstraintLayout constraintLayoutNotificationInformation;
    BirthdayDialog updateRegisterClientDialog;
    JalraVikRegisterSuccessDialog jalraVikRegisterSuccessDialog;
    TicketsSelectorModal ticketsSelectorModal;
    TravelInfoDialog travelInfoDialog;
    InAppPopupLauncher oblazoInApp;

    /**
     * Per-instance flag that starts false and is set true in trackBooking after the first funnel
     * or purchase event. The change-date branch and the purchase branch share it, and change-time
     * bookings never set it.
     */
    private boolean purchaseTracked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize needs oblazoInApp and localNotificationManager set, and it runs before
        // the banner and before the presenter gets the view.
        initialize();
        setupBanner(savedInstanceState);
        presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the field once into a local and turns scheduling off only when it is set; with a null
     * scheduler the call does nothing.
     */
    private void disableLocalNotifications() {
        BookingNotificationScheduler localNotificationManager = this.localNotificationManager;
        if (localNotificationManager != null) {
            localNotificationManager.setScheduled(false);
        }
    }

    /**
     * enabledByDefault is a static field, so clearing it here changes it for every later reader in
     * the process, not just this screen. The check only guards the write, and the end state is
     * false either way.
     */
    private void resetNotificationFlag() {
        if (BookingNotificationScheduler.enabledByDefault) {
            BookingNotificationScheduler.enabledByDefault = false;
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and hands the
     * raw JSON text to the presenter. Any IOException is rethrown as an unchecked
     * RuntimeException, so a missing or unreadable asset surfaces as an uncaught exception instead
     * of just leaving the widget out.
     */
    private void loadCivitatisWidget() {
        try {
            InputStream is = getAssets().open("civitatisWidget.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            presenter.onCivitatisWidgetsLoaded(json);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Explicit intent for this activity that carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmationActivity.class);
    }

    /**
     * Set as the accept listener in showAddQuickBuy. It logs the tap, asks the presenter to add
     * the route, then hides the dialog.
     */
    private void onAddFavoriteAccepted(View view) {
        logEvent("interaction",
                analytics.buildInteractionBundle("Aceptar guardar trayecto favorito", "Undefined", "Button"));
        presenter.onAddQuickBuyClicked();
        confirmationRedButtonDialog.hide();
    }

    /**
     * Set as the cancel listener in showAddQuickBuy. It only hides the dialog and logs the tap;
     * the presenter is not called.
     */
    private void onAddFavoriteRejected(View view) {
        confirmationRedButtonDialog.hide();
        logEvent("interaction",
                analytics.buildInteractionBundle("Rechazar guardar trayecto favorito", "Undefined", "Button"));
    }

    /**
     * On a fresh start, adds a new BannerFragment under the tag "banner_fragment" into
     * relative_banner and records the transaction on the back stack. On recreation the fragment
     * manager restores that fragment by itself, so adding another would stack a second banner, and
     * the lookup depends on the tag staying the same.
     */
    private void setupBanner(final Bundle savedInstanceState) {
        if(savedInstanceState == null){
            BannerFragment fragment = BannerFragment.newInstance(getString(R.string.inapp_confirmation_code_android));

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.relative_banner, fragment, "banner_fragment");
            transaction.addToBackStack("ShowBannerFragment");
            transaction.commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("banner_fragment");

            // After recreation the existing banner only needs its container again
            if(fragment != null)
                ((BannerFragment) fragment).setContainer((RelativeLayout) this.findViewById(R.id.relative_banner));
        }
    }

    /**
     * Order: the static notification default is cleared, the scheduler is disabled, the in-app
     * popup is requested and the back callback is registered, all before setupBanner and
     * updateModel run in onCreate.
     */
    private void initialize() {
        resetNotificationFlag();
        disableLocalNotifications();
        registerOblazoEvent();
        registerBackHandler();
    }

    private void registerBackHandler() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so a back
        // press handled by it goes to navigateBack, which calls navigator.navigateToHome instead
        // of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
    }

    private void registerOblazoEvent() {
        // Uses a literal event key, whereas setupBanner reads its banner code from a string
        // resource.
        oblazoInApp.showInApp("INAPP_CONFIRMATION_CODE_ANDROID");
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_confirmation_new;
    }


    @Override
    public void hideLoyaltyPoints() {
        messagePostPurchase.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void navigateBack() {
        navigator.navigateToHome(this, true, false, false);
    }

    @Override
    public void requestCalendarPermission() {
        // Both calendar permissions are requested in one prompt with code 380.
        // onRequestPermissionsResult looks only at the first result, which by this array order is
        // WRITE_CALENDAR.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 380);
    }

    @Override
    public void showInternationalRoutes() {
        labelInternationalRoutesBody.setLinkText(R.string.url_international_routes, getString(R.string.international_routes_body));
        labelInternationalRoutesBody.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuickBuyAdded(final String originCode, final String destinationCode) {
        // Reuses the shared OneButtonDialog, so the title is nulled in case an earlier use set
        // one. Afterwards the blue section's title switches to its saved text and the save button
        // is hidden, so the route cannot be saved again from this screen.
        String message = getString(R.string.quick_buy_route_saved_body, originCode, destinationCode);
        dialog.setTitleText(null);
        dialog.setBodyText(message);
        dialog.setClosable(true);
        dialog.show();
        addQuickBuyTitleBlue.setText(getString(R.string.add_quick_buy_title_blue_saved));
        viewSaveButton.setVisibility(View.GONE);
        logCustomEvent("Trayecto favorito guardado - typ",
                "Compra rapida",
                "Guardar trayecto favorito - typ");
    }

    @Override
    public void showBookingId(final long eventID) {
        // A SecurityException from navigator.openCalendar becomes the calendar error dialog
        // instead of propagating.
        try {
            navigator.openCalendar(this);
        } catch (SecurityException exception) {
            showErrorDialog();
        }
    }

    @Override
    public void showLoyaltyPoints(final String savingNumber, final String cardBalance) {
        messagePostPurchase.setVisibility(View.VISIBLE);
        String fullString;
        // Example: savingNumber "1,50" and cardBalance "3" give the highlighted pieces "has
        // ahorrado 1,50€" and "3€  de saldo." (with two spaces, because of the separate " "
        // literal). These same strings are concatenated into fullString and passed to
        // buildColoredSpans for colouring.
        String messageSaved = "has ahorrado " + savingNumber + "€";
        String messageBalance = cardBalance + "€ " + " de saldo.";
        fullString = "Por ser Rutabus Club " + messageSaved +
                " en gastos de gestión y conseguido " + messageBalance;
        SpannableString spannedText =
                new SpannableListBuilder(this)
                        .buildColoredSpans(fullString, new String[]{messageSaved, messageBalance}, R.color.spannable_highlight);
        messagePostPurchase.setText(spannedText);
    }

    @Override
    public void showAccountSection() {
        viewRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTicketsSelected(final List<ItineraryItem> selectedTickets) {
        presenter.updateTickets(selectedTickets);
    }

    @Override
    public void showErrorDialog() {
        // Fills the shared dialog from the calendar error resources; showBookingId uses it when
        // opening the calendar throws.
        dialog.setTitleRes(R.string.confirmation_calendar_error_title);
        dialog.setBodyTextRes(R.string.confirmation_calendar_error_message);
        dialog.setClosable(true);
        dialog.show();
    }

    @Override
    public void showAlert(final String origin, final String destination) {
        // The message resource gets four format arguments: origin, then destination three times.
        navigator.showInfoDialog(this, getString(R.string.send_voucher_detail_dialog_title),
                getString(R.string.send_voucher_detail_dialog_message, origin, destination, destination, destination));
    }

    @Override
    public void showAddQuickBuy() {
        // The dialog is made non-closable, so it can be left only through its buttons. Their
        // listeners are reassigned on every call, to the accept and reject handlers above.
        viewAddQuickBuyBlue.setVisibility(View.VISIBLE);
        confirmationRedButtonDialog.setTitleText(getString(R.string.add_quick_buy_title_blue));
        confirmationRedButtonDialog.setBodyText(getString(R.string.add_quick_buy_body_blue));
        confirmationRedButtonDialog.getAcceptButton().setText(getString(R.string.accept_hook));
        confirmationRedButtonDialog.getCancelButton().setText(getString(R.string.confirmation_dialog_cancel));
        confirmationRedButtonDialog.setClosable(false);
        confirmationRedButtonDialog.getAcceptButton().setOnClickListener(this::onAddFavoriteAccepted);
        confirmationRedButtonDialog.getCancelButton().setOnClickListener(this::onAddFavoriteRejected);
        confirmationRedButtonDialog.show();
        logCustomEvent("Guardar trayecto favorito - typ",
                "Compra rapida",
                "Confirmacion de compra");
    }

    @Override
    public void showPostPurchaseMessage() {
        relativeBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmationInfo(final ChoiceItem choice) {
        navigator.openTripDetails(this, choice, true);
    }

    @Override
    public void onAccepted(final JalraVikUserModel user) {
        // RegisterListener callback from the loyalty register dialog, which showRegisterForm
        // points at this activity.
        presenter.sendAccountRequest(user);
    }

    @Override
    public void showTickets(final List<JourneyBase> returnTravel) {
        logEvent("interaction", analytics.buildInteractionBundle("Informacion localizador",
                "Undefined", "Button"));
        // The travel dialog is refilled with the given journeys before each show.
        travelInfoDialog.updateTravelDetails(returnTravel);
        travelInfoDialog.show();
    }

    protected int getToolbarLayoutId() {
        return R.layout.toolbar;
    }

    @Override
    public void onBirthDateEdited() {
        logEvent("interaction", analytics.buildInteractionBundle("Seleccionar fecha de nacimiento",
                "Undefined", "Button"));
    }

    @Override
    public void showAccountCreated() {
        logEvent("interaction", analytics.buildInteractionBundle("Confirmar registrar usuario Rutabusclub",
                "Undefined", "Button"));
        // Shared dialog: the title is cleared and loyalty_title is used as the body text, while
        // closability stays as earlier calls left it.
        dialog.setTitleText(null);
        dialog.setBodyTextRes(R.string.loyalty_title);
        dialog.show();
    }

    @Override
    public void onPromotionsToggled(boolean checked) {
        if (checked) {
            logEvent("interaction", analytics.buildInteractionBundle("Aceptar comunicaciones comerciales Rutabus", "Undefined", "Checkbox"));
        } else {
            logEvent("interaction", analytics.buildInteractionBundle("Rechazar comunicaciones comerciales Rutabus", "Undefined", "Checkbox"));
        }
    }

    @Override
    public void showTripSummaries(final List<ItineraryItem> mTickets) {
        // The modal is filled and pointed at this activity before it is shown, so a confirmed
        // selection comes back through onTicketsSelected.
        ticketsSelectorModal.onTicketsConfirmed(mTickets);
        ticketsSelectorModal.setSelectionListener(this);
        ticketsSelectorModal.show();
    }

    @Override
    public void showCloseOpenReturnTitle() {
        // This method, showChangeTicketTitle and showPurchaseTitle differ only in the title
        // string; each one registers this activity as the toolbar listener before setupToolbar.
        toolbar.setTitleText(getString(R.string.loyalty_title));
        toolbar.setListener(this);
        setupToolbar(toolbar);
    }

    @Override
    public void onContinue(UpdateRegisterClientModel updateRegisterClientModel) {
        // BirthdayListener callback; the filled-in model goes to presenter.sendRegisterRequest.
        presenter.sendRegisterRequest(updateRegisterClientModel);
    }

    /**
     * The PurchaseModel built first is used only in the purchase branch. In change-ticket mode,
     * all items are added to the cart and logging depends on the change type: TIME logs only the
     * custom event, while DATE also logs the funnel step once. Otherwise the custom event depends
     * on the purchase type, and only on the first call are the PURCHASE screen event and the quick
     * or regular funnel event added. Example: two QUICK-purchase calls log the custom event twice
     * but PURCHASE and the quick funnel event once. A null mode or purchase type makes equals
     * throw NullPointerException.
     */
    @Override
    public void trackBooking(final BookingTrackingModel model) {
        PurchaseModel purchase = new PurchaseModel();
        purchase.populateFromBookingTrackingModel(model);
        if (model.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)){
            model.addAllItemsToCart();
            // Change types other than TIME and DATE log nothing.
            switch (model.getChangeType()){
                case TIME:
                    if (model.getChangeFromPostPurchase()) {
                        logCustomEvent("Confirmacion de cambio de billete",
                                "Proceso cambio billetes",
                                "Cambio horario poscompra");
                    }else{
                        logCustomEvent("Confirmacion de cambio de billete",
                                "Proceso cambio billetes",
                                "Cambio horario");
                    }
                    break;
                case DATE:
                    if (model.getChangeFromPostPurchase()) {
                        logCustomEvent("Confirmacion de cambio de billete",
                                "Proceso cambio billetes",
                                "Cambio fecha viaje poscompra");
                    } else {
                        logCustomEvent("Confirmacion de cambio de billete",
                                "Proceso cambio billetes",
                                "Cambio fecha viaje");
                    }
                    // purchaseTracked is shared with the purchase branch, so once a DATE change
                    // has logged here, a later purchase call on the same instance skips its
                    // one-time events too.
                    if (!purchaseTracked) {
                        logEvent("change_tickets_process", analytics.buildFunnelBundle("06 - Confirmacion de cambio de billete", model));
                        purchaseTracked = true;
                    }
                    break;
                default:
                    break;
            }
        } else {
            if(model.getPurchaseType().equals(BookingTrackingModel.PurchaseType.QUICK)) {
                logCustomEvent("Confirmacion de compra",
                        "Compra rapida",
                        "Confirmacion de compra");
            } else {
                logCustomEvent("Confirmacion de compra",
                        "Funnel",
                        "Confirmacion de compra");
            }
            if (!purchaseTracked) {
                logScreenEvent(TrackingEvent.PURCHASE, analytics.buildPurchaseBundle(purchase));
            if(model.getPurchaseType().equals(BookingTrackingModel.PurchaseType.QUICK)) {
                logEvent("quick_purchase_route_process", analytics.buildFunnelBundle("03 - Confirmacion compra rapida", model));
            }else{
                logEvent("purchase_route_process", analytics.buildFunnelBundle("06 - Confirmacion compra", model));
                }
            purchaseTracked = true;
            }
        }
    }

    @Override
    public void showShareDialog(final String userName, final String locator, final String emailAddress) {
        // Fills the thank-you text, the locator and the email line, with the address highlighted
        // inside that line, then loads the widget asset. Every call therefore rereads the asset
        // and hands it to the presenter again.
        String userMessage = getString(R.string.email_send_more_tickets_sms_want_message, userName);
        textThanks.setText(userMessage);
        labelLocator.setText(locator);
        String emailMessage = getString(R.string.email).concat(": " + emailAddress);
        labelEmailBuyer.setSpannableText(emailMessage, emailAddress);
        loadCivitatisWidget();
    }

    @Override
    public void onGenderChanged() {
        logEvent("interaction", analytics.buildInteractionBundle("Seleccionar sexo", "Undefined", "Button"));
    }

    @Override
    public void onPoliticsToggled(boolean checked) {
        if (checked) {
            logEvent("interaction", analytics.buildInteractionBundle("Aceptar politica de privacidad", "Undefined", "Checkbox"));
        } else {
            logEvent("interaction", analytics.buildInteractionBundle("Rechazar politica de privacidad", "Undefined", "Checkbox"));
        }
    }

    @Override
    public void openUri(Uri uri) {
        navigator.openUri(this, uri);
    }

    @Override
    public void showChangeTicketTitle() {
        toolbar.setTitleText(getString(R.string.call_center));
        toolbar.setListener(this);
        setupToolbar(toolbar);
    }

    @Override
    public void showRegisterForm(BuyerModel buyer, TermsTextModel termsTextModel) {

        // With a null buyer the register dialog is not shown and the call has no effect.
        if (buyer != null) {
            jalraVikRegisterDialog.bindBuyer(buyer, termsTextModel);
            jalraVikRegisterDialog.setListener(this);
            jalraVikRegisterDialog.show();
        }
    }

    @OnClick(R.id.relative_banner)
    void onBannerClicked() {
        logEvent("interaction", analytics.buildInteractionBundle("Webloyalty", "Undefined", "External Link"));
    }

    @OnClick(R.id.image_civitatis)
    void onCivitatisClicked() {
        // Opens a fixed external URL with ACTION_VIEW; if no app can handle it, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.civitatis.com/es/?aid=YOUR_AFFILIATE_ID&cmp=apprutabus"));

        startActivity(intent);
    }

    @OnClick(R.id.view_save_button)
    public void onClickAddBuy() {
        // Unlike the dialog's accept handler this calls onSaveQuickBuyClicked, though both log the
        // same interaction label.
        presenter.onSaveQuickBuyClicked();
        logEvent("interaction",
                analytics.buildInteractionBundle("Aceptar guardar trayecto favorito", "Undefined", "Button"));
    }

    @OnClick(R.id.view_add_calendar)
    public void onClickAddCalendar() {
        logEvent("interaction",
                analytics.buildInteractionBundle("Agregar billete a Calendario", "Undefined", "Button"));
        // onRequestPermissionsResult also calls savePassbook once calendar permission is granted.
        presenter.savePassbook();
    }

    @OnClick(R.id.buttonPoll)
    public void onClickButtonPoll(){
        logEvent("interaction",
                analytics.buildInteractionBundle("Realizar encuesta poscompra", "Undefined", "Button"));
        logCustomEvent("Encuesta postcompra",
                "Funnel", "Encuesta postcompra");
        presenter.openBookingWeb();
    }

    @OnClick(R.id.view_password)
    public void onClickPasswallet() {
        logEvent("interaction",
                analytics.buildInteractionBundle("Agregar billete a Wallet", "Undefined", "Button"));
        presenter.showTickets();
    }

    @OnClick(R.id.view_register_button)
    public void onClickRegister() {
        logEvent("interaction",
                analytics.buildInteractionBundle("Registrar en Rutabusclub", "Undefined", "Button"));
        presenter.loadRegisterConfig();
    }

    @OnClick(R.id.view_see_tickets)
    public void onClickSeeTickets() {
        presenter.openBookingDetail();
    }

    @OnCheckedChanged(R.id.checkBox_send_notification)
    public void onClickSendNotification() {
        // @OnCheckedChanged fires on any change of the checked state, programmatic ones included.
        // Only a checked box is logged, while the presenter always receives the current state.
        if(checkBoxSendNotification.isChecked()) {
            logEvent("interaction",
                    analytics.buildInteractionBundle("Recibir recordatorio cercano a la fecha de viaje", "Undefined", "Button"));
        }
        presenter.updateNotifications(checkBoxSendNotification.isChecked());
    }

    @OnClick(R.id.view_fixed_bottom)
    public void onClickWebLoyalty() {
        // Fixed tracking URL opened through the navigator; nothing is logged for this tap.
        navigator.openWebUrl(this, "https://ad.doubleclick.net/ddm/trackclk/YOUR_PLACEMENT_ID;dc_trk_aid=YOUR_AD_ID;dc_trk_cid=YOUR_CREATIVE_ID;dc_lat=;dc_rdid=;tag_for_child_directed_treatment=");
    }

    @OnClick(R.id.label_locator)
    void onLocatorClicked() {
        // Locator taps ask the presenter to load the itinerary, and no analytics event is logged.
        presenter.loadItinerary();
    }

    /**
     * super is not called, hence the lint suppression; request codes other than 380 are ignored
     * here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 380 is the request code used for the calendar permissions
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 380) {
            // Runs only when the first result is PackageManager.PERMISSION_GRANTED. A
            // denial does nothing.
            presenter.savePassbook();
        }
    }

    @Override
    public void showRegisterCompleted() {
        // The loyalty message is hidden before the success dialog, so the savings text no longer
        // shows after registration.
        hideLoyaltyPoints();
        jalraVikRegisterSuccessDialog.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showCivitatisWidget(String htmlWidget) {
        // The static image is hidden and the WebView shown in its place. JavaScript is turned on
        // before loading, and the null base URL gives the loaded HTML an about:blank origin.
        imageCivitatis.setVisibility(View.GONE);
        webViewCivitatis.setVisibility(View.VISIBLE);
        webViewCivitatis.getSettings().setJavaScriptEnabled(true);
        webViewCivitatis.loadDataWithBaseURL(null, htmlWidget, "text/html; charset=utf-8", "UTF-8", null);
    }

    @Override
    public void showUserRegistration(UserModel user) {
        // The dialog is bound to the user and pointed at this activity before it is shown, so
        // onContinue arrives here.
        updateRegisterClientDialog.bindUser(user);
        updateRegisterClientDialog.setListener(this);
        logCustomEvent("Registro Rutabusclub - typ",
                "Rutabusclub",
                "Registro Rutabusclub");
        updateRegisterClientDialog.show();
    }

    @Override
    public void showPurchaseTitle() {
        toolbar.setTitleText(getString(R.string.send_purchase_email_title));
        toolbar.setListener(this);
        setupToolbar(toolbar);
    }
}
