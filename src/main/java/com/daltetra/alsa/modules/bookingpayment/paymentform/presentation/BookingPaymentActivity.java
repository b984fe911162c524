/*
 * Runs the booking payment screen: it binds the contact form, the points, service and footprint
 * blocks and the payment method row, sends every edit and toggle to the presenter from
 * getPresenter(), and the presenter calls back through the BookingPaymentView methods to fill or
 * change those views. Paying starts at one of two buttons, and both go through checkGiveData.
 * setSaveDataChecked then either pays at once or asks about promotions first. onPromotionsResult
 * ends the flow with either presenter.pay or the Google Pay sheet. The sheet's result comes back
 * through onActivityResult, and the token it holds goes to payWithGooglePay. Analytics events are
 * logged along the way, and the booking completion event is sent at most once per instance.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import app.additionalservices.TokenServicesList;
import adapters.VisitableAdapter;
import app.format.DateFormatter;
import app.format.StringUtils;
import googlepay.GooglePayClient;
import app.googlepay.response.GooglePaySessionResponse;
import jobevents.Footer;
import jobevents.JobError;
import app.ui.list.ListItem;
import app.presentation.notifications.DialogController;
import app.presentation.notifications.DialogListener;
import app.googlepay.callback.PaymentProductCallback;
import app.booking.jalravik.BuyerDataDialog;
import app.booking.jalravik.NoPromotionsDialog;
import paymentitem.PaymentOptionItem;
import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.PaymentOption;
import paymentsession.GooglePaySession;
import shared.models.JalraVikUserModel;
import shared.models.TermsTextModel;
import summarymodels.BookingSummaryViewModel;
import app.presentation.toolbar.AppToolbar3;
import tracking.TrackingEvent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.hbb20.CountryCodePicker;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.tracking.models.PurchaseModel;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView;
import com.jalrilix.sdk.client.android.model.AmountOfMoney;
import com.jalrilix.sdk.client.android.model.PaymentContext;
import com.jalrilix.sdk.client.android.model.api.ErrorResponse;
import com.jalrilix.sdk.client.android.model.paymentproduct.PaymentProduct;

import java.math.BigDecimal;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the presenter and the toolbar title resource. Everything else, from view setup
 * to the payment flow and tracking, lives here and drives the presenter through getPresenter().
 */
abstract public class BookingPaymentActivity extends DorreFenActivity
        implements BookingPaymentView, AppToolbar3.ToolbarListener,
        SpinnerLayout.SelectionListener, DorreFenActivity.SheetListener,
        NoPromotionsDialog.NoPromotionsListener, BuyerDataDialog.Listener {

    @BindView(R.id.view_carbon_footprint)
    ConstraintLayout viewCarbonFootprint;
    @BindView(R.id.edit_contact_data)
    ConstraintLayout editContact;
    @BindView(R.id.container_contact_form)
    ConstraintLayout containerContactData;
    @BindView(R.id.switch_save_data)
    SwitchCompat switchSaveData;
    @BindView(R.id.view_register_AP)
    ConstraintLayout viewRegisterAP;
    @BindView(R.id.switch_register)
    CheckBox switchRegisterAP;
    @BindView(R.id.switch_footprint)
    SwitchCompat switchFootprint;
    @BindView(R.id.container_spinner_method_payment)
    ViewGroup containerSpinnerMethodPayment;
    @BindView(R.id.spinner_payment_method)
    SpinnerLayout spinnerPaymentMethod;
    @BindView(R.id.view_sms)
    ConstraintLayout viewSMS;
    @BindView(R.id.linear_payment_with_points)
    LinearLayout linearPaymentWithPoints;
    @BindView(R.id.recycler_view_points)
    RecyclerView recyclerViewPoints;
    @BindView(R.id.text_balance)
    SpannableView textBalance;
    @BindView(R.id.view_double_points)
    LinearLayout viewDoublePoints;
    @BindView(R.id.layout_save_data)
    View layoutSaveDataPayment;
    @BindView(R.id.text_info_carbon_footprint)
    AppCompatTextView textFootprint;
    @BindView(R.id.view_more_details)
    AppCompatTextView viewMoreDetails;
    @BindView(R.id.text_more_details)
    AppCompatTextView textFootprintMoreInfo;
    @BindView(R.id.text_register_ap)
    TextView textRegisterAP;
    @BindView(R.id.text_new_price)
    PriceTextView textPriceFootprint;
    @BindView(R.id.avatar_passenger)
    NameAvatarView avatarPassenger;
    @BindView(R.id.margin_double_points)
    TextView textDoublePointsDesc;
    @BindView(R.id.price_double_points)
    TextView textDoublePointsNewBold;
    @BindView(R.id.label_name_surname)
    TextView labelNameSurname;
    @BindView(R.id.label_document_identity)
    TextView labelDocumentIdentity;
    @BindView(R.id.label_info_dtos)
    TextView labelInfoDtos;
    @BindView(R.id.imgAddPassengerJourney)
    ImageView imgEditPassenger;
    @BindView(R.id.send_ticket_via_sms)
    TextView viewSendTicketSms;
    @BindView(R.id.view_wallet_text)
    AppCompatTextView viewWalletText;
    @BindView(R.id.image_arrival_arrow)
    View viewInfoReturnJourneyTime;
    @BindView(R.id.arrive_journey_text)
    AppCompatTextView viewPassengerJourney;
    @BindView(R.id.image_departure_arrow)
    AppCompatTextView viewReturnJourneyTime;
    @BindView(R.id.view_email_info)
    TextView viewEmailInfo;
    @BindView(R.id.depart_journey_text)
    AppCompatTextView viewOutboundJourneyTime;
    @BindView(R.id.view_email)
    ConstraintLayout viewEmail;
    @BindView(R.id.view_passenger)
    AppCompatTextView viewTotalPassengerJourney;
    @BindView(R.id.view_info_journey)
    FrameLayout viewInfoJourney;
    @BindView(R.id.container_linear_donation)
    LinearLayout linearDonation;
    @BindView(R.id.input_num_identity)
    EditLayout inputNumIdentity;
    @BindView(R.id.spinner_type_identity)
    SpinnerLayout spinnerTypeDocument;
    @BindView(R.id.input_email)
    EditLayout inputEmail;
    @BindView(R.id.input_prefix)
    CountryCodePicker spinnerPhonePrefix;
    @BindView(R.id.input_name)
    EditLayout inputName;
    @BindView(R.id.input_surname)
    EditLayout inputSurname;

    @BindView(R.id.input_phone_number)
    EditLayout inputPhoneNumber;
    @BindView(R.id.view_payment_method)
    LinearLayout viewPaymentMethods;
    /**
     * Not bound by annotation, yet setupToolbar calls setListener on it during initViews in
     * onCreate, so it must already be set by then.
     */
    AppToolbar3 toolbar;
    /**
     * Created in showTotalPassengers and added to the layout in showBookingReference, so the
     * presenter must call those two in that order.
     */
    private ResumeHeaderCustomView resumeHeaderView;
    /**
     * Built in showPriceAmount from the booking amount and read later by startGooglePay.
     */
    private PaymentContext paymentContext;
    /**
     * Assigned only when the session returns a product whose id equals GOOGLE_PAYMENT_TYPE.
     */
    private PaymentProduct paymentProduct;
    /**
     * Set when the Google Pay button is tapped and cleared in onPromotionsResult. It decides
     * whether that call opens the Google Pay sheet or calls presenter.pay.
     */
    private boolean googlePayPending;
    /**
     * A single dialog reused by every message, observation and confirmation popup. Each caller
     * sets the text and the accept listener it needs before show, and whatever a caller leaves
     * untouched keeps the value from the previous use.
     */
    OneButtonDialog dialog;
    /**
     * Formats the dates shown by showDepartureDate and showArrivalDate.
     */
    DateFormatter uiDate;

    /**
     * Attached to recyclerViewPoints in setupPointsList. showPointsBreakdown later reaches it
     * again through getAdapter with a cast.
     */
    VisitableAdapter paymentWithPointsAdapter;

    BuyerDataDialog completeRegisterDialog;

    NoPromotionsDialog paymentPromotionsDialog;

    GooglePayClient googlePay;

    PaymentTypeSelectorModal paymentTypeSelectorModal;

    /**
     * Passed to startPayment and to the GooglePaySession constructor twice, once as given and once
     * negated, so one flag switches every Google Pay call between test and live settings.
     */
    boolean sandboxMode = true;
    /**
     * Guards trackBooking so the completion events go out once, even though onResume calls it on
     * every return to the screen.
     */
    private boolean trackingSent = false;

    /**
     * Returns null when the launching intent has no extras; a missing key also yields null from
     * getSerializable. setServiceSelection in onCreate receives this value as is.
     */
    private TokenServicesList getTokenExtra() {
        Bundle args = this.getIntent().getExtras();

        if (args != null) {
            return (TokenServicesList) args.getSerializable("key_bundle_token");
        }
        return null;
    }

    /**
     * Inflates one row per service and appends it to linearDonation. Nothing here removes rows, so
     * a second showAdditionalServices call with the same list adds a second set.
     */
    private void addAdditionalServiceRow(AdditionalServiceModel item) {
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.linear_payment_lounge, null);
        AppCompatTextView name = layout.findViewById(R.id.text_payment_lounge);

        name.setText(item.getName());
        name.setTextColor(ContextCompat.getColor(this, R.color.text_lounge));
        // Tapping the name opens a dialog only when the service has observations; see
        // onServiceClicked.
        name.setOnClickListener(view -> onServiceClicked(item, view));

        CheckBox checkBox = layout.findViewById(R.id.checkbox_lounges);
        // Each toggle adds the service to the presenter's selection or removes it from it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onServiceToggled(item, buttonView, isChecked));

        linearDonation.addView(layout);
    }

    private void onServiceClicked(AdditionalServiceModel item,
                                  View view) {
        // A null or empty observations text is ignored, so no empty dialog ever opens.
        if (item.getObservations() != null && !item.getObservations().isEmpty()) {
            showObservationsDialog(item);
        }
    }

    private void onServiceToggled(AdditionalServiceModel item,
                                  CompoundButton buttonView,
                                  boolean isChecked) {
        if (isChecked) {
            getPresenter().addAdditionalService(item);
        } else {
            getPresenter().removeAdditionalService(item);
        }
    }


    /**
     * Editing the passenger hides the read-only contact summary and shows the editable form,
     * through showOutboundJourney.
     */
    private void onEditPassengerClicked(View view) {
        showOutboundJourney();
    }

    @Override
    protected abstract BookingPaymentPresenter getPresenter();

    /**
     * Each text watcher below passes the whole current text to the matching presenter setter on
     * every change.
     */
    private void onNameChanged(CharSequence value) {
        getPresenter().onNameChanged(value.toString());
    }

    @Override
    protected int getResumeContentLayoutId() {
        return R.layout.activity_payment;
    }

    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(getString(getTitleResId()));
        setupToolbar(toolbar);
    }

    protected abstract int getTitleResId();

    private void onSurnameChanged(CharSequence value) {
        getPresenter().onSurnameChanged(value.toString());
    }

    /**
     * Sends the numeric country code currently picked in the prefix picker, not the text the user
     * typed.
     */
    private void onPhonePrefixChanged() {
        getPresenter().onPhonePrefixChanged(spinnerPhonePrefix.getSelectedCountryCode());
    }

    private void onIdentityNumberChanged(CharSequence value) {
        // Only the document number is trimmed, so trailing spaces never reach the presenter's
        // document check.
        getPresenter().onDocumentNumberChanged(value.toString().trim());
    }

    private void onEmailChanged(CharSequence value) {
        getPresenter().onEmailChanged(value.toString());
    }

    private void onPhoneNumberChanged(CharSequence value) {
        getPresenter().onPhoneNumberChanged(value.toString());
    }

    private void onDialogHideClicked(View view) {
        dialog.hide();
    }

    /**
     * Unlike onServiceClicked, this path opens the HTML dialog even when the observations are
     * empty.
     */
    private void onFootprintInfoClicked(AdditionalServiceModel item,
                                        View view) {
        showHtmlDialog(item.getName(), item.getObservations());
    }

    private void onFootprintToggled(AdditionalServiceModel item,
                                    CompoundButton buttonView,
                                    boolean isChecked) {
        if (isChecked) {
            getPresenter().addAdditionalService(item);
        } else {
            getPresenter().removeAdditionalService(item);
        }
    }

    private void onObservationsDialogClosed(View view) {
        dialog.hide();
    }

    /**
     * The description goes into the body unescaped, so any markup inside it is rendered as HTML.
     */
    private void showHtmlDialog(String title, String description) {
        String htmlDescription = "<html><body style='text-align: justify;padding:10;'>"
                + description
                + "</body></html>";
        navigator.showHtmlDialog(this, title, htmlDescription);
    }

    /**
     * Only attaches listeners and static content; the field values themselves come later from
     * presenter callbacks such as showEmail and showSurname.
     */
    private void setupFields() {
        setupNameInput();
        setupSurnameInput();
        setupIdentityInput();
        setupEmailInput();
        setupDocumentTypeSpinner();
        setupPhonePrefix();
        setupPhoneInput();
        setupRegisterText();
    }

    private void setupNameInput() {
        inputName.setTextChangedListener(this::onNameChanged);
    }

    private void setupSurnameInput() {
        inputSurname.setTextChangedListener(this::onSurnameChanged);
    }

    /**
     * The list stays empty until showPointsBreakdown hands the adapter its items.
     */
    private void setupPointsList() {
        recyclerViewPoints.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewPoints.setLayoutManager(linearLayoutManager);

        recyclerViewPoints.setAdapter(paymentWithPointsAdapter);
    }

    private void setupPhonePrefix() {
        // Spain is placed at the top of the prefix list as the preferred country.
        spinnerPhonePrefix.setCountryPreference("ES");
        spinnerPhonePrefix.setOnCountryChangeListener(this::onPhonePrefixChanged);
    }

    /**
     * In change-ticket mode only TIME and DATE changes log anything, each split by whether the
     * change came from after purchase, and the early return keeps the purchase events out. Every
     * other mode builds a PurchaseModel and logs the three purchase events.
     */
    private void trackBookingCompletion(BookingTrackingModel bookingModel) {
        if (bookingModel.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            switch (bookingModel.getChangeType()) {
                case TIME:
                    if (bookingModel.getChangeFromPostPurchase())
                        logCustomEvent("Finalizar cambio billete", "Proceso cambio billetes", "Cambio horario poscompra");
                    else
                        logCustomEvent("Finalizar cambio billete", "Proceso cambio billetes", "Cambio horario");
                    logEvent("change_hour_tickets_process", analytics.buildFunnelBundle("03 - Finaliza tu cambio de billetes", bookingModel));
                    break;
                case DATE:
                    if (bookingModel.getChangeFromPostPurchase())
                        logCustomEvent("Finalizar cambio billete", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                    else
                        logCustomEvent("Finalizar cambio billete", "Proceso cambio billetes", "Cambio fecha viaje");
                    logEvent("change_tickets_process", analytics.buildFunnelBundle("04 - Finaliza tu cambio de billetes", bookingModel));
                    break;
            }
            return;
        }

        PurchaseModel purchaseModel = new PurchaseModel();
        purchaseModel.populateFromBookingTrackingModel(bookingModel);

        logCustomEvent("Finaliza tu compra", "Funnel", "Finaliza tu compra");
        logScreenEvent(TrackingEvent.ADD_SHIPPING_INFO, analytics.buildPurchaseEventBundle(purchaseModel));
        logEvent("purchase_route_process", analytics.buildFunnelBundle("04 - Finaliza tu compra", bookingModel));
    }

    /**
     * Selects the first entry by default. Later choices reach onItemSelected, which maps each
     * title to a document type.
     */
    private void setupDocumentTypeSpinner() {
        spinnerTypeDocument.setLabelText(getString(R.string.hint_type_document));
        spinnerTypeDocument.setLabelTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
        spinnerTypeDocument.setItems(getResources().getStringArray(R.array.types_document));
        spinnerTypeDocument.setItemPositionSelected(0);
        spinnerTypeDocument.setListener(this);
    }

    /**
     * True only for payment code 2 with a non-null balance. Code 2 with a null balance counts as
     * not a wallet payment, which keeps the doubleValue calls in the callers away from null.
     */
    private boolean isWalletPayment(PaymentOption paymentOption) {
        return paymentOption.getPaymentCode() == 2 && paymentOption.getWalletBalance() != null;
    }

    /**
     * Three cases: a wallet option shows its formatted balance, code 0 shows the option's own
     * description, and any other code hides the text.
     */
    private void updateWalletText(PaymentOption paymentOption) {
        if (isWalletPayment(paymentOption)) {
            String walletBalance = new PriceModel(paymentOption.getWalletBalance().doubleValue()).toAmountString();
            viewWalletText.setText(getApplicationContext().getString(R.string.wallet_method_payment,
                    walletBalance));
            viewWalletText.setVisibility(View.VISIBLE);
        } else if (paymentOption.getPaymentCode() == 0) {
            viewWalletText.setText(paymentOption.getDescription());
            viewWalletText.setVisibility(View.VISIBLE);
        } else {
            viewWalletText.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes the activity right after opening registration, so back from registration does not
     * return here.
     */
    private void onRegisterDialogConfirmed() {
        navigator.openRegister(this);
        this.finish();
    }

    private void setupIdentityInput() {
        // Input is forced to upper case before the text watcher sees it, so the presenter only
        // gets capitalised document numbers.
        inputNumIdentity.addAllCapsFilter();
        inputNumIdentity.setTextChangedListener(this::onIdentityNumberChanged);
    }

    private void setupEmailInput() {
        inputEmail.setTextChangedListener(this::onEmailChanged);
    }

    private void setupPhoneInput() {
        inputPhoneNumber.setTextChangedListener(this::onPhoneNumberChanged);
    }

    /**
     * Back press takes the same path as onClose: the presenter is told first, then the activity
     * finishes.
     */
    private void setupBackPressHandler() {
        // Registered with this activity as its lifecycle owner and enabled from the start, so it
        // handles each back press until the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getPresenter().removeAdditionalServices();
                finish();
            }
        });
    }

    private void setupRegisterText() {
        // The full label is the first string followed by the second one. Only the first string is
        // coloured as a link.
        String completeText = getString(R.string.payment_register_ap_text) + getString(R.string.payment_register_now);
        String clickableText = getString(R.string.payment_register_ap_text);

        SpannableString registerText = new SpannableListBuilder(this)
                .colorText(completeText, clickableText, R.color.text_register_link);

        textRegisterAP.setText(registerText);
    }

    /**
     * Makes the spinner itself inert; taps on its container go to onClickSpinnerPaymentMethod, and
     * the presenter decides what to show.
     */
    private void disablePaymentMethodSpinner() {
        spinnerPaymentMethod.setFocusable(false);
        spinnerPaymentMethod.setFocusableInTouchMode(false);
        spinnerPaymentMethod.setEnabled(false);
        spinnerPaymentMethod.setClickable(false);
        spinnerPaymentMethod.setLabelTextColor(ContextCompat.getColor(this, R.color.greybb));
    }

    /**
     * The toolbar and spinner are set up first, and the back callback last. This all runs before
     * the presenter gets the view in onCreate.
     */
    private void initViews() {
        setupToolbar();
        disablePaymentMethodSpinner();
        setupFields();
        setupPointsList();
        setupPrivacyLinks();
        setupBackPressHandler();

        TextView textMoreDetails = this.viewMoreDetails;
        // Ors the underline flag into the existing paint flags so the other flags are kept.
        // addAdditionalService copies these flags onto the footprint link.
        textMoreDetails.setPaintFlags(textMoreDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Uses the service name as the title and its observations as the plain body text. Accept only
     * hides the dialog.
     */
    private void showObservationsDialog(AdditionalServiceModel item) {
        dialog.setTitleText(item.getName());
        dialog.setBodyText(item.getObservations());
        dialog.getAcceptButton().setText(getString(R.string.label_ok));
        dialog.getAcceptButton().setOnClickListener(this::onObservationsDialogClosed);
        dialog.show();
    }

    /**
     * Used twice: as the product id asked from the Google Pay session, and as the id the returned
     * product must carry before it is accepted.
     */
    private static final String GOOGLE_PAYMENT_TYPE = "320";

    /**
     * Relies on showPriceAmount having stored paymentContext and paymentProduct earlier.
     */
    private void startGooglePay() {
        googlePay.startPayment(this, sandboxMode, paymentContext, paymentProduct);
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the PaymentData JSON and gives only that
     * string to the presenter.
     */
    private void processGooglePayToken(Intent data) {
        PaymentData paymentData = PaymentData.getFromIntent(data);
        String paymentInfo = paymentData.toJson();

        String paymentToken;
        try {
            JSONObject paymentToken2 = new JSONObject(paymentInfo);
            JSONObject tokenization = paymentToken2.getJSONObject("paymentMethodData").getJSONObject("tokenizationData");
            paymentToken = tokenization.getString("token");
        } catch (JSONException e) {
            // A payload without that path is rethrown unchecked, so the presenter is never called
            // with a partial token.
            throw new RuntimeException(e);
        }

        getPresenter().payWithGooglePay(paymentToken);
    }

    private void trackGooglePayClick() {
        analytics.logEvent("interaction", analytics.buildInteractionBundle(
                "Elegir medio de pago",
                "CTA Pagar Google Pay",
                getString(R.string.action_google_pay)
        ));
    }

    /**
     * Only RESULT_OK with non-null data leads to a payment call. Cancel, error and any other code
     * are logged and leave the screen as it was.
     */
    private void handleGooglePayResult(int resultCode,
                                       Intent data) {
        switch (resultCode) {
            case android.app.Activity.RESULT_OK:
                if (data != null) {
                    processGooglePayToken(data);
                }
                break;
            case android.app.Activity.RESULT_CANCELED:
                Log.d("GooglePay", "Google Pay payment was cancelled");
                break;
            case AutoResolveHelper.RESULT_ERROR:
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                Log.e("GooglePay",
                        "Something went wrong whilst making a Google Pay payment; errorCode: " + status);
                break;
            default:
                Log.e("GooglePay",
                        "Something went wrong whilst making a Google Pay payment");
        }
    }

    /**
     * Clears the surname error and moves focus back to that field.
     */
    @Override
    public void showSentSms() {
        inputSurname.clearError();
        inputSurname.requestFocus();
    }

    /**
     * Rewrites the description of each wallet option in place with its formatted balance. It then
     * hands the same list to the selector modal, so the modal shows the balance text.
     */
    @Override
    public void showExtras(List<PaymentOption> paymentOptions) {
        for (PaymentOption p : paymentOptions) {
            if (isWalletPayment(p)) {
                String walletBalance = new PriceModel(p.getWalletBalance().doubleValue()).toAmountString();
                p.setDescription(getApplicationContext().getString(R.string.wallet_method_payment,
                        walletBalance));
            }
        }
        paymentTypeSelectorModal.updateItems(paymentOptions);
    }

    @Override
    public void showPaymentError() {
        // Name and surname are locked only when they already hold text, so the user can still fill
        // an empty one. The document number is locked every time.
        if (inputName.getText() != null && !inputName.getText().toString().isEmpty()) {
            inputName.disable();
        }
        if (inputSurname.getText() != null && !inputSurname.getText().toString().isEmpty()) {
            inputSurname.disable();
        }
        inputNumIdentity.disable();

        // A number starting with a digit moves the document type back to the first entry; for
        // example "12345678Z" selects item 0, while "X1234567L" keeps the current choice.
        if (startsWithDigit(inputNumIdentity.getText().toString())) {
            spinnerTypeDocument.setItemPositionSelected(0);
        }
    }

    /**
     * Checks only ASCII '0' to '9'; null or empty text returns false, so the caller never indexes
     * an empty string.
     */
    boolean startsWithDigit(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }

        char firstChar = text.charAt(0);
        return firstChar >= '0' && firstChar <= '9';
    }

    @Override
    public void showEmail(String email) {
        inputEmail.setInputText(email);
    }

    @Override
    public void showEmailError(String payMethodResponse) {
        // Handles input shaped like "+34-612345". The part between '+' and the first '-' ("34")
        // picks the country through parseInt, and the rest ("612345") fills the phone field.
        if (payMethodResponse != null && payMethodResponse.length() > 1
                && payMethodResponse.startsWith("+")
                && payMethodResponse.contains("-")) {

            String phonePrefix = payMethodResponse.substring(1, payMethodResponse.indexOf("-"));
            // A prefix that is not a whole number, such as "+-5" giving "", makes parseInt throw
            // NumberFormatException.
            spinnerPhonePrefix.setCountryForPhoneCode(Integer.parseInt(phonePrefix));

            String phoneNumber = payMethodResponse.substring(payMethodResponse.indexOf("-") + 1);
            inputPhoneNumber.setInputText(phoneNumber);
        } else if (payMethodResponse != null && !payMethodResponse.isEmpty()) {
            inputPhoneNumber.setInputText(payMethodResponse);
        } else {
            inputPhoneNumber.setInputText("");
        }
    }

    @Override
    public void showPaymentResult(Footer footer) {
        // Confirming the notification reloads the booking through the presenter. The base
        // handleNotification shows the footer and wires this listener.
        DialogListener confirmListener = new DialogController(this) {
            @Override
            public void onConfirm() {
                getPresenter().reloadBooking();
            }
        }.getListener();

        super.handleNotification(footer, confirmListener);
    }

    @Override
    public void showPaymentGateway(PaymentGatewayModel paymentGatewayModel) {
        navigator.openPaymentGateway(this, paymentGatewayModel);
    }

    @Override
    public void showPointsBreakdown(List<PaymentModeItem> paymentModeItems, String balance) {
        linearPaymentWithPoints.setVisibility(View.VISIBLE);
        // The balance is both appended after the label and passed as the substring for
        // setSpannableText to style.
        String text = getString(R.string.text_points_balance) + " " + balance;
        textBalance.setSpannableText(text, balance);
        ((VisitableAdapter) recyclerViewPoints.getAdapter()).setItems(new ArrayList<>(paymentModeItems));
    }

    @Override
    public void showDoublePointsBalance(double points) {
        viewDoublePoints.setVisibility(View.VISIBLE);
        // Points are divided by 100 for the current balance; 1500 points give 15.0.
        String balance = new PriceModel(points / 100.0).toPriceString();
        String text = "Tu saldo: " + balance;
        textDoublePointsDesc.setText(text, TextView.BufferType.SPANNABLE);
        // The amount starts right after the 10-character "Tu saldo: " prefix
        StringUtils.setBoldSpan(textDoublePointsDesc, 10, balance.length() + 10);
        // Dividing by 50 gives twice that amount for the doubled figure; 1500 points give 30.0.
        String doubleBalance = new PriceModel(points / 50.0).toPriceString();
        textDoublePointsNewBold.setText(doubleBalance);
    }

    /**
     * Only logs an analytics event; nothing on screen changes here.
     */
    @Override
    public void onSheetCollapsed() {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Ocultar detalles del trayecto",
                "Undefined", "Button"));
    }

    @Override
    public void showNameFieldError() {
        inputName.showError();
    }

    @Override
    public void showEmailFieldError() {
        inputEmail.showError();
    }

    /**
     * Shows the payment methods block, guarded for a null binding.
     */
    @Override
    public void showPassengerAvatar() {
        if (viewPaymentMethods!=null){
            viewPaymentMethods.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showPriceAmount(GooglePaySessionResponse googlePaySessionResponse, double priceAmount) {
        // Stays null when the constructor throws InvalidParameterException. That case falls to
        // hideGPayButton below instead of asking for a product.
        GooglePaySession googlePaySession = null;
        try {
            googlePaySession = new GooglePaySession(
                    googlePaySessionResponse.getSessionId(),
                    googlePaySessionResponse.getCustomerId(),
                    googlePaySessionResponse.getApiUrl(),
                    googlePaySessionResponse.getAssetUrl(),
                    sandboxMode,
                    "JalriLix Examplebus",
                    !sandboxMode
            );
        } catch (InvalidParameterException e2) {
            Log.e("Wallet GooglePay", "Instantiating Session failed with: " + e2.getMessage());
        }

        // Converts euros to cents through the decimal string, so 12.34 becomes exactly 1234
        // instead of a binary rounding error. longValue then drops any leftover fraction, so
        // 12.345 gives 1234.
        BigDecimal amountToPay = new BigDecimal(String.valueOf(priceAmount)).multiply(new BigDecimal("100"));

        // Assigned even when Google Pay ends up hidden; startGooglePay reads this same object.
        paymentContext = new PaymentContext(
                new AmountOfMoney(
                        amountToPay.longValue(),
                        "EUR"
                ), "ES", false);
        // A zero amount hides the Google Pay button just as a failed session does.
        if (googlePaySession != null && amountToPay.longValue() != 0) {
            googlePaySession.getPaymentProduct(
                    this,
                    GOOGLE_PAYMENT_TYPE,
                    paymentContext,
                    new PaymentProductCallback() {
                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            Log.e("Wallet GooglePay", errorResponse.message);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.e("Wallet GooglePay", throwable.getMessage());
                        }

                        // Only a non-null product whose id is GOOGLE_PAYMENT_TYPE is stored and
                        // turned into a token for initGooglePay. A product with another id is
                        // dropped without a log.
                        @Override
                        public void onSuccess(PaymentProduct paymentProduct) {
                            if (paymentProduct != null) {
                                if (GOOGLE_PAYMENT_TYPE.equals(paymentProduct.getId())) {
                                    BookingPaymentActivity.this.paymentProduct = paymentProduct;
                                    initGooglePay(googlePay.getPaymentToken(paymentProduct), false);
                                }
                            } else {
                                Log.e("Wallet GooglePay", "Google Pay is not available");
                            }
                        }
                    }
            );
        } else {
            hideGPayButton();
        }

    }

    @Override
    public void showTicketSent() {
        // After this label swap, the SMS checkbox handler stops calling updateSmsItems;
        // showDoublePoints also ends here.
        viewSendTicketSms.setText(R.string.text_remove_ticket_sms);
    }

    @Override
    public void setRegisterChecked(Boolean isChecked) {
        // Unboxes the Boolean, so a null argument throws NullPointerException.
        if (isChecked) {
            viewSMS.setVisibility(View.VISIBLE);
        } else {
            viewSMS.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEditPassenger() {
        if (viewPaymentMethods!=null){
            viewPaymentMethods.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPhonePrefix(String trackingPaymentType) {
        // "0" records the card payment type, and any other value records points. showRegisterAp
        // later reads that type back for its payment event. A null argument throws at equals.
        if (trackingPaymentType.equals("0")) {
            getPresenter().getTracking().setPaymentType("Tarjeta");
            logEvent("interaction", analytics.buildValueInteractionBundle("No pagar con puntos",
                    "Undefined", "Checkbox", trackingPaymentType));
        } else {
            getPresenter().getTracking().setPaymentType("Puntos");
            logEvent("interaction", analytics.buildValueInteractionBundle("Pagar con puntos",
                    "Undefined", "Checkbox", trackingPaymentType));
        }
    }

    @Override
    public void showContactForm() {
        // Opens the payment type selector and logs the step that starts choosing a payment method.
        paymentTypeSelectorModal.show();
        logCustomEvent("Elegir medio de pago", "Funnel", "Finaliza tu compra");
    }

    @Override
    public void showBuyerData(BuyerModel buyer) {
        // A null buyer is ignored. Otherwise the dialog is bound with the terms from the last
        // showInsurance call (null if none came yet), and this activity listens for its result.
        if (buyer != null) {
            completeRegisterDialog.bindBuyer(buyer, contactFormData);
            completeRegisterDialog.setListener(this);
            completeRegisterDialog.show();
        }
    }

    @Override
    public String getButtonLabel() {
        return StringUtils.capitalizeFirst(getString(R.string.action_contact_form));
    }

    @Override
    public void showReturnJourney() {
        inputPhoneNumber.clearError();
        inputPhoneNumber.requestFocus();
    }

    @Override
    public void showSummary(SummaryBookingModel summary) {
        super.showSummary(summary);
    }

    @Override
    public void showRegisterAp() {
        // The tracked label depends on whether the current button text equals the Google Pay
        // label, so the event tells the two payment buttons apart.
        String bookingState = getButtonText().equals(getString(R.string.action_google_pay))
                ? "Pagar"
                : "Accede al pago";
        analytics.logEvent("interaction", analytics.buildInteractionBundle(
                "CTA pago",
                bookingState,
                getButtonText()
        ));

        // Reads the payment type that showPhonePrefix stored on the tracking model.
        String paymentType = getPresenter().getTracking().getPaymentType();
        logEvent("interaction", analytics.buildInteractionBundle(
                "Medio de pago - 04 - Finaliza tu compra",
                paymentType,
                "Medio de pago"
        ));
    }

    @Override
    public void showLoadingDialog() {
        // Unchecking the switch runs onCheckedChangedSwitchSaveDataPayments whenever it was
        // checked, so this also logs the "don't save" event.
        this.switchSaveData.setChecked(false);
        this.layoutSaveDataPayment.setVisibility(View.GONE);
    }

    @Override
    public void showCheckout() {
        this.inputPhoneNumber.showError();
    }

    @Override
    public void showTicketPrice() {
        this.inputSurname.showError();
    }

    @Override
    public void onClose() {
        // Services are removed in the presenter before finishing, so the booking does not keep
        // extras chosen on this screen.
        getPresenter().removeAdditionalServices();
        finish();
    }

    @Override
    public void finishScreen() {
        // Refreshes the points list; setupPointsList set its adapter, so getAdapter is not null
        // here.
        recyclerViewPoints.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showPaymentMessage(String message) {
        inputName.setInputText(message);
    }

    @Override
    public void hideSummary() {
        this.inputName.clearError();
        this.inputName.requestFocus();
    }

    /**
     * Filled by showInsurance and read by showBuyerData when it binds the buyer dialog.
     */
    private TermsTextModel contactFormData;

    /**
     * Clears the title left by an earlier use of the shared dialog before showing the footprint
     * contact text.
     */
    @Override
    public void showContactData() {
        dialog.setTitleText("");
        dialog.setBodyText(getString(R.string.text_contact_footprint));
        dialog.getAcceptButton().setText(getString(R.string.label_ok));
        dialog.getAcceptButton().setOnClickListener(this::onDialogHideClicked);
        dialog.show();
    }

    /**
     * Common body for the one-line messages below: empty title, OK button, and accept only hides
     * the dialog.
     */
    private void showMessage(String message) {
        dialog.setTitleText("");
        dialog.setBodyText(message);
        dialog.getAcceptButton().setText(getString(R.string.label_ok));
        dialog.getAcceptButton().setOnClickListener(this::onDialogHideClicked);
        dialog.show();
    }

    @Override
    public void showServiceRemoved() {
        showMessage(getString(R.string.payment_service_removed));
    }

    @Override
    public void showPromoNotApplicable() {
        showMessage(getString(R.string.payment_promo_not_applicable));
    }

    @Override
    public void showPromoApplied() {
        showMessage(getString(R.string.payment_promo_applied));
    }

    @Override
    public void showPaidWithPoints() {
        showMessage(getString(R.string.payment_paid_with_points));
    }

    @Override
    public void showPendingAmount() {
        showMessage(getString(R.string.payment_pending_amount));
    }

    @Override
    public void showChangeTicketSummary(BookingSummaryViewModel summary) {
        // The summary amount fills the placeholder in the string resource.
        showMessage(getString(R.string.payment_change_summary, summary.getAmount()));
    }

    @Override
    public void showChangeTicketNotice() {
        showMessage(getString(R.string.payment_change_notice));
    }

    @Override
    public void showPaymentDenied() {
        showMessage(getString(R.string.payment_denied));
    }

    @Override
    public void showFormErrors() {
        showMessage(getString(R.string.payment_form_errors));
    }

    @Override
    public void showTerms() {
        navigator.openWebInformationWithUrl(this, getString(R.string.payment_terms_title), getString(R.string.payment_terms_url));
    }

    /**
     * updateSmsItems is updated only while the label reads text_ticket_sms, which
     * showPayButton sets. After showTicketSent swaps the label, only onSendSmsChanged follows
     * the box.
     */
    @OnCheckedChanged(R.id.send_ticket_payment_checkbox)
    void onCheckedChangedSendSmsPayment(boolean isChecked) {
        // The presenter hears every change, whatever the label says; only updateSmsItems depends
        // on the label.
        getPresenter().onSendSmsChanged(isChecked);
        if (getString(R.string.text_ticket_sms).contentEquals(viewSendTicketSms.getText())) {
            getPresenter().updateSmsItems(isChecked);
        }
        if (isChecked) {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Enviar billete por mensaje de texto",
                    "Undefined", "Trigger"));
        } else {
            logEvent("interaction", analytics.buildLinkInteractionBundle("No enviar billete por mensaje de texto",
                    "Undefined", "Trigger"));
        }
    }

    @Override
    public void setSaveDataChecked(boolean isChecked) {
        // When the user already agreed, the payment goes on at once with true. Otherwise the
        // promotions dialog asks, and its answer comes back through onPromotionsResult.
        if (isChecked) {
            onPromotionsResult(true);
        } else {
            this.paymentPromotionsDialog.showDialog();
            this.paymentPromotionsDialog.setListener(BookingPaymentActivity.this);
            paymentPromotionsDialog.show();
        }
    }

    @Override
    public void showDepartureDate(Date departureDate) {
        viewReturnJourneyTime.setText(uiDate.formatDate(departureDate));
    }

    @OnCheckedChanged(R.id.switch_save_data)
    void onCheckedChangedSwitchSaveDataPayments(boolean isChecked) {
        if (isChecked) {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Guardar detalles de pago futuras compras",
                    "Undefined", "Trigger"));
        } else {
            logEvent("interaction", analytics.buildLinkInteractionBundle("No guardar detalles de pago futuras compras",
                    "Undefined", "Trigger"));
        }
    }

    @Override
    public void showDonation() {
        layoutSaveDataPayment.setVisibility(View.VISIBLE);
    }

    /**
     * Last step before paying. It stores the consent, passes the save-data switch state as the
     * points flag, and then either opens Google Pay or calls presenter.pay.
     */
    @Override
    public void onPromotionsResult(boolean isChecked) {
        if (isChecked) {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar comunicaciones comerciales Examplebus",
                    "Undefined", "Checkbox"));
        } else {
            logEvent("interaction", analytics.buildLinkInteractionBundle("Rechazar comunicaciones comerciales Examplebus",
                    "Undefined", "Checkbox"));
        }
        getPresenter().setGiveData(isChecked);
        getPresenter().setShowPointsFlag(switchSaveData.isChecked());
        // The flag is cleared before the sheet opens, so a later normal payment does not also
        // start Google Pay.
        if (googlePayPending) {
            googlePayPending = false;
            startGooglePay();
        } else {
            getPresenter().pay();
        }
    }

    @Override
    public void showOutboundJourney() {
        // showOutboundJourney and showSaveDataOption swap between the same two views in opposite
        // directions.
        containerContactData.setVisibility(View.GONE);
        editContact.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArrivalDate(Date arrivalDate) {
        viewOutboundJourneyTime.setText(uiDate.formatDate(arrivalDate));
    }

    @Override
    public void showSaveDataOption() {
        containerContactData.setVisibility(View.VISIBLE);
        editContact.setVisibility(View.GONE);
    }

    @Override
    public void showValidationErrors() {
        inputEmail.clearError();
        inputEmail.requestFocus();
    }

    /**
     * The flag defers the Google Pay sheet until onPromotionsResult. checkGiveData runs
     * first, just as it does for the normal button.
     */
    @Override
    public void onClickGooglePayButton() {
        // The click is logged before the flag is set and the checks start.
        trackGooglePayClick();
        googlePayPending = true;
        getPresenter().checkGiveData();
    }

    @Override
    public void onClickDorreFenButton() {
        getPresenter().checkGiveData();
    }

    @Override
    public void setSmsChecked(boolean isChecked) {
        if (isChecked) {
            showNextButton();
        } else {
            hideNextButton();
        }
    }

    /**
     * Overridden without calling super, so any result that doesn't carry request code 2001 is
     * dropped here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // Result of the Google Pay payment sheet
        if (requestCode == 2001) {
            handleGooglePayResult(resultCode, data);
        }
    }

    @OnClick(R.id.container_spinner_method_payment)
    public void onClickSpinnerPaymentMethod() {
        getPresenter().onPaymentInfoClicked();
    }

    @OnClick(R.id.view_more_details)
    public void onClickMoreDetails() {
        showJourneyDetails();
        navigator.navigateToSummary(this);
    }

    @Override
    public void showInsurance(TermsTextModel insurance) {
        contactFormData = insurance;
    }

    /**
     * initViews runs before updateModel, so every view and listener exists when the presenter gets
     * the view. setServiceSelection comes before updateModel, so the tokens are already set at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        getPresenter().setServiceSelection(getTokenExtra());
        getPresenter().updateModel(this);

        // Registered after the presenter starts, so onSheetCollapsed and onSheetHidden only fire
        // from then on.
        this.setSheetListener(this);
    }

    @Override
    public void trackBooking(BookingTrackingModel bookingTrackingModel) {
        // A null tracking model logs nothing and does not use up the one-shot flag.
        if (bookingTrackingModel != null) {
            if (!trackingSent) {
                trackingSent = true;
                trackBookingCompletion(bookingTrackingModel);
            }
        }
    }

    @Override
    public void addAdditionalService(AdditionalServiceModel addtionalService) {
        // Shows the footprint block filled from the service, with the same underline flags as the
        // view_more_details link.
        viewCarbonFootprint.setVisibility(View.VISIBLE);
        textFootprint.setText(addtionalService.getName());
        textFootprintMoreInfo.setPaintFlags(viewMoreDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textFootprintMoreInfo.setOnClickListener(v -> onFootprintInfoClicked(addtionalService,v));
        textPriceFootprint.setPriceModel(addtionalService.getPriceModel());
        // The switch state is set before the listener is attached, so showing a service never adds
        // or removes it in the presenter by itself.
        switchFootprint.setChecked(addtionalService.isEnabled());
        switchFootprint.setOnCheckedChangeListener((buttonView, isChecked) -> onFootprintToggled(addtionalService,buttonView,isChecked));

    }

    @Override
    public void showErrorDialog() {
        // Hides the payment type selector; no other error view is shown here.
        paymentTypeSelectorModal.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume; trackingSent keeps the completion events to one send.
        trackBooking(getPresenter().getTracking());
    }

    @OnCheckedChanged(R.id.switch_register)
    void onCheckedCompleteRegister() {
        if (switchRegisterAP.isChecked()) {
            getPresenter().confirmBuyer();
            switchRegisterAP.setChecked(false);
        }
    }

    @Override
    public void onSheetHidden() {
        // Hiding the sheet logs the same events as an explicit request for journey details.
        showJourneyDetails();
    }

    @Override
    public void showJourneyDetails() {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Mostrar detalles del trayecto",
                "Undefined", "Button"));
        logCustomEvent("Detalles del trayecto", "Funnel", "Finaliza tu compra");
    }

    @Override
    public void showNetworkError() {
        // Only hides the return journey arrow view.
        viewInfoReturnJourneyTime.setVisibility(View.GONE);
    }

    @Override
    public void onJalraVikUserReady(JalraVikUserModel loyaltyUserModel) {
        // Passes the loyalty user to the presenter to register it.
        getPresenter().registerUser(loyaltyUserModel);
    }


    @Override
    public void showPassengerNames(ArrayList<String> passengerNames) {
        // Joins the list with commas, so ["es","fr"] becomes "es,fr", and passes that to the
        // picker as its master country list.
        spinnerPhonePrefix.setCustomMasterCountries(TextUtils.join(",", passengerNames));
    }

    @Override
    public void showFootprintInfo() {
        // Passes the capitalised footprint label to onServiceSelected.
        onServiceSelected(StringUtils.capitalizeFirst(getResources().getString(R.string.info_footprint)));
    }

    public void showGooglePayInfo() {
        // Passes the capitalised Google Pay label to onServiceSelected, the same label
        // showSeatChange uses for wallet options.
        onServiceSelected(StringUtils.capitalizeFirst(getResources().getString(R.string.action_google_pay)));
    }

    @Override
    public void hideDiscounts() {
        // Makes the register prompt visible; showDoublePoints hides it again.
        viewRegisterAP.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard() {
        navigator.hideKeyboard(this);
    }

    @Override
    public void enablePayButton() {
        // Opens the payment screen through the navigator.
        navigator.openPayment(this);
    }

    @Override
    public void disablePayButton() {
        // Runs the base class back action.
        onBack();
    }

    @Override
    public void navigateToConfirmation() {
        navigator.openBookingConfirmation(this);
    }

    @Override
    public void showSmsOption() {
        viewReturnJourneyTime.setText(getString(R.string.text_ticket_sell_sms));
    }

    @Override
    public void showFootprintOption(Boolean visible) {
        // Boolean.TRUE.equals treats null as false, so a null argument hides the block instead of
        // throwing.
        viewCarbonFootprint.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the body, cancelable state and accept listener are set. The title and button text stay
     * as the last user of the shared dialog left them. Accepting opens registration and finishes
     * this screen.
     */
    public void showFootprintDialog() {
        dialog.setBodyText(getString(R.string.text_register_footprint));
        dialog.setCancelable(true);
        dialog.setOnAcceptListener(this::onRegisterDialogConfirmed);
        dialog.show();
    }

    @Override
    public void showSeatChange(PaymentOption paymentOption, boolean isSelected) {
        // The spinner always gets a one-item list holding the chosen option, and that item is
        // selected so it shows as the current method.
        List<ListItem> item = new ArrayList<>();
        item.add(new PaymentOptionItem("0", paymentOption.getPaymentName()));
        updateWalletText(paymentOption);
        spinnerPaymentMethod.setItems(item);
        spinnerPaymentMethod.setItemPositionSelected(0);
        spinnerPaymentMethod.getListPopupWindow().dismiss();

        // A wallet code switches to the Google Pay label, a saved-card code leaves it alone, and
        // any other code sets the contact form label.
        if (BookingPaymentPresenter.WALLET_CODE.equals(String.valueOf(paymentOption.getPaymentType().getPaymentCode()))) {
            onServiceSelected(StringUtils.capitalizeFirst(getString(R.string.action_google_pay)));
        } else if (!BookingPaymentPresenter.CARD_SAVED_CODE.equals(String.valueOf(paymentOption.getPaymentType().getPaymentCode()))) {
            onServiceSelected(StringUtils.capitalizeFirst(getString(R.string.action_contact_form)));
        }
        // Only a selection the user made is passed on, by payment code, to the presenter.
        if (isSelected) {
            getPresenter().selectPaymentByCode(paymentOption.getPaymentCode());
        }
    }

    @Override
    public void showPassengerCount(int departureDate) {
        // The argument is a passenger count; it picks the plural form and fills its placeholder,
        // for example 2 gives the "2 people" form.
        String text = getResources().getQuantityString(R.plurals.text_number_people, departureDate, departureDate);
        viewTotalPassengerJourney.setText(text);
    }

    @Override
    public void showSurname(String surname) {
        inputSurname.setInputText(surname);
    }

    @Override
    public void hidePaymentMethods() {
        // Sets the third document entry's text as the spinner placeholder.
        spinnerTypeDocument.setPlaceholderText(R.string.item_spinner_document_3);
    }

    @Override
    public void onItemSelected(ListItem item) {
        // Matches on the visible title. The second entry maps to NIE, the third to PASSPORT, and
        // any other title, including the first entry, maps to NIF.
        if (item.getTitle().equals(getText(R.string.item_spinner_document_2).toString())) {
            getPresenter().onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIE);
        } else if (item.getTitle().equals(getText(R.string.item_spinner_document_3).toString())) {
            getPresenter().onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT);
        } else
            getPresenter().onDocumentTypeChanged(DocumentIdentityUserModel.TypeDocumentIdentity.NIF);
    }

    @Override
    public void showBookingReference(String bookingReference) {
        // resumeHeaderView must come from an earlier showTotalPassengers call. Adding it to
        // viewInfoJourney gives it a parent, and a view can have only one, so this is meant to run
        // once per header.
        resumeHeaderView.setTextArriveToJourney(StringUtils.toTitleCase(bookingReference));
        viewInfoJourney.addView(resumeHeaderView);
    }

    @Override
    public void trackPaymentMethod(String paymentMethod) {
        // The payment method name is sent both as the event action and as its label.
        logEvent("interaction", analytics.buildInteractionBundle("Medio de pago", paymentMethod, paymentMethod));
    }

    @Override
    public void showDocumentIdentity(DocumentIdentityUserModel documentIdentityUser) {
        // Uses the enum ordinal as the spinner position, so the order of the types_document array
        // must match the enum order.
        spinnerTypeDocument.setItemPositionSelected(documentIdentityUser.getOrdinalTypeDocumentIdentity());
        inputNumIdentity.setInputText(documentIdentityUser.getValue());
    }

    @Override
    public void enableSpinners() {
        // Clears the document number error and moves focus there.
        this.inputNumIdentity.clearError();
        this.inputNumIdentity.requestFocus();
    }

    @Override
    public void showDoublePoints() {
        // Hides the register prompt and switches the SMS label through showTicketSent.
        viewRegisterAP.setVisibility(View.GONE);
        showTicketSent();
    }

    @Override
    public void showNoPoints() {
        inputNumIdentity.showError();
    }

    @Override
    public void showTotalPassengers(String departureJourney) {
        // Builds the header shown later by showBookingReference; calling this again replaces it
        // with a new header.
        resumeHeaderView = new ResumeHeaderCustomView(this);
        resumeHeaderView.enableBoldText();
        resumeHeaderView.setArrowResource(R.drawable.img_arrow_right_filled_2x);
        resumeHeaderView.setTextDepartureFromJourney(StringUtils.toTitleCase(departureJourney));
    }

    @Override
    public void showPassengerJourney(String passengerJourney) {
        viewPassengerJourney.setText(passengerJourney);
    }

    @Override
    public void showUserPassenger(UserModel userModel, PassengerModel passengerModel) {
        String emailAddress = "";
        String mobileNumber = "";
        String completeText = "";
        // A passenger model takes priority over the user model for avatar, name and document. With
        // neither, each of them falls back to an empty string.
        if (passengerModel != null) {
            this.avatarPassenger.setTextAvatar(passengerModel.getNameAvatar());
        } else if (userModel != null) {
            this.avatarPassenger.setTextAvatar(userModel.getNameAvatar());
        } else {
            this.avatarPassenger.setTextAvatar("");
        }
        avatarPassenger.setBackgroundResource(R.drawable.bk_round_secondary);
        avatarPassenger.setTextColor(R.color.colorPrimary);
        if (passengerModel != null) {
            completeText = passengerModel.getName() + " " + passengerModel.getSurname();
        } else if (userModel != null) {
            completeText = userModel.getName() + " " + userModel.getSurname();
        }
        labelNameSurname.setTextSize(15);
        labelNameSurname.setText(completeText);
        if (passengerModel != null) {

            labelDocumentIdentity.setText(passengerModel.getDocumentIdentityUserModel().getValue());
        } else if (userModel != null) {
            labelDocumentIdentity.setText(userModel.getDocumentIdentityUserModel().getValue());
        } else {
            labelDocumentIdentity.setText("");
        }
        labelInfoDtos.setVisibility(View.GONE);
        // Email and phone come only from the user model. The email row is shown only when an email
        // exists, and a missing phone is sent as "".
        if (userModel != null) {
            if (userModel.hasEmail()) {
                emailAddress = userModel.getEmail();
                viewEmail.setVisibility(View.VISIBLE);
                viewEmailInfo.setText(emailAddress);

            }
            if (userModel.hasPhoneNumber()) {
                mobileNumber = userModel.getMobileNumber();
            }
        }
        imgEditPassenger.setOnClickListener(view -> onEditPassengerClicked(view));
        // Passes the displayed full name, built above as "name surname", and the contact values to
        // the presenter's registration check.
        getPresenter().checkRegistration(labelNameSurname.getText().toString(), emailAddress, mobileNumber);
    }

    @Override
    public void showBookingConfirmed() {
    }

    @Override
    public void showAdditionalServices(List<AdditionalServiceModel> servicesLounge) {
        // Adds one row per service in list order; an empty list adds none.
        for (AdditionalServiceModel additionalServiceModel: servicesLounge) {
            addAdditionalServiceRow(additionalServiceModel);
        }
    }

    @Override
    public void showError(JobError error) {
        // Primary, secondary and dismiss all close the screen, while neutral and cancel do
        // nothing. The base handleNotification uses this listener to show the error.
        DialogListener listener = new DialogListener() {
            @Override
            public void onPrimaryClick() {
                BookingPaymentActivity.this.finish();
            }

            @Override
            public void onSecondaryClick() {
                BookingPaymentActivity.this.finish();
            }

            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {
                BookingPaymentActivity.this.finish();
            }
        };

        super.handleNotification(error, listener);
    }

    @Override
    public void showPayButton() {
        // Restores the text_ticket_sms label, so SMS checkbox changes call updateSmsItems again.
        viewSendTicketSms.setText(R.string.text_ticket_sms);
    }

}
