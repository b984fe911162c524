/*
 * Shows the last step of a ticket change: the old and new tickets, prices and charges, the legal
 * checkboxes, the payment method and a Google Pay path. In onCreate the screen sets up its
 * widgets, gives the presenter the session token and delivery flag from the intent, and then asks
 * it to load the model. The presenter then drives the screen through the ConfirmChangeView
 * callbacks. Google Pay runs in order: showPriceUpdate stores the payment context and product, a
 * button click starts the payment with them, and onActivityResult pulls out the token and hands it
 * to the presenter. Checkbox and email changes go straight to the presenter as the user makes
 * them.
 */
package com.daltetra.alsa.modules.confirmChange.presentation;

import toolbar.AppToolbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import app.additionalservices.TokenServicesList;
import app.booking.summary.BookingSummary;
import app.bookingpayment.mode.PaymentOption;
import paymentitem.PaymentOptionItem;
import app.format.DateFormatter;
import googlepay.GooglePayClient;
import paymentsession.GooglePaySession;
import app.googlepay.callback.PaymentProductCallback;
import app.googlepay.response.GooglePaySessionResponse;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;
import app.presentation.notifications.DialogListener;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import app.ticket.model.ItineraryItem;
import app.ui.list.ListItem;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.confirmChange.presentation.views.ChangeTicketSummaryView;
import com.jalrilix.sdk.client.android.model.AmountOfMoney;
import com.jalrilix.sdk.client.android.model.PaymentContext;
import com.jalrilix.sdk.client.android.model.api.ErrorResponse;
import com.jalrilix.sdk.client.android.model.paymentproduct.PaymentProduct;

import jobevents.JobError;

import java.math.BigDecimal;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmChangeActivity extends DorreFenActivity
        implements ConfirmChangeView, AppToolbar.OnToolbarListener {

    ConfirmChangePresenter presenter;
    DateFormatter uiDate;

    AppToolbar toolbar;
    @BindView(R.id.change_old_ticket_summary) FrameLayout changeOldTicketSummary;
    @BindView(R.id.change_new_ticket_summary) FrameLayout changeNewTicketSummary;
    @BindView(R.id.input_email_tickets) EditLayout inputEmailTickets;
    @BindView(R.id.spinnerPaymentMethod) SpinnerLayout spinnerPaymentMethod;
    @BindView(R.id.text_purchase_conditions) TextView textPurchaseConditions;
    @BindView(R.id.continue_book_linear_promotions) LinearLayout linearAlsaPromotions;
    @BindView(R.id.text_changes_and_cancellations) TextView textChangesAndCancellations;
    @BindView(R.id.container_spinner_method_payment) LinearLayout containerSpinnerMethodPayment;
    @BindView(R.id.view_send_tickets) LinearLayout viewSendTickets;
    @BindView(R.id.viewPaymentMethods) LinearLayout viewMethodPayments;
    @BindView(R.id.price_back_import) AppCompatTextView priceBackImport;
    @BindView(R.id.pricePaymentImport) AppCompatTextView pricePaymentImport;
    @BindView(R.id.viewNewTicket) ConstraintLayout viewNewTicket;
    @BindView(R.id.priceNewTicket) AppCompatTextView priceNewTicket;
    @BindView(R.id.viewCharges) ConstraintLayout viewCharges;
    @BindView(R.id.priceCharges) AppCompatTextView priceCharges;
    @BindView(R.id.textGlobal) AppCompatTextView textDescription;
    @BindView(R.id.viewNamePassenger) AppCompatTextView viewNamePassenger;

    OneButtonDialog dialog;
    PaymentTypeSelectorModal paymentTypeSelectorModal;
    /**
     * Both are written only by showPriceUpdate and read by startGooglePay, so the Google Pay
     * button relies on a price update having run first.
     */
    private PaymentProduct paymentProduct;
    private PaymentContext paymentContext;
    GooglePayClient googlePay;
    /**
     * Passed to both the session and startPayment; the session also receives its negation as its
     * last argument.
     */
    boolean sandbox = true;

    /**
     * Adds no extras; callers must put the token under key_bundle_token and the optional
     * key_from_additional_services flag themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmChangeActivity.class);
    }

    private TokenServicesList getBundleToken() {
        // getSerializableExtra returns null when the extra is missing, and that null is passed on
        // to the presenter unchanged.
        return (TokenServicesList) getIntent().getSerializableExtra("key_bundle_token");
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showTicketsSummary(BookingSummary result) {
        priceBackImport.setText(result.getTotalPriceLabel());
        pricePaymentImport.setText(result.getTotalPriceText());
    }

    @Override
    public void setSendTicketsVisible(boolean isVisible) {
        viewMethodPayments.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void showSeatsSelected() {
        navigator.navigateToSeatsSelected(this);
    }

    @Override
    public void showPaymentGateway(PaymentGatewayModel paymentModel) {
        navigator.goToPaymentGateway(this, paymentModel);
    }

    @Override
    public void showSeatsUnavailable() {
        dialog.setBodyText(getString(R.string.change_seat_error_body));
        dialog.setDismissible(true);
        // Accepting the dialog calls closeScreen, which leaves the change flow for booking home
        // instead of returning to the previous screen.
        dialog.setOnAcceptListener(this::closeScreen);
        dialog.show();
    }

    @Override
    public void showOldTickets(List<ItineraryItem> itineraryItems) {
        // A new summary view is appended on each call, so calling this twice shows the old tickets
        // twice.
        ChangeTicketSummaryView view = new ChangeTicketSummaryView(this, uiDate);
        view.setTicketsList(itineraryItems);
        changeOldTicketSummary.addView(view);
    }

    @Override
    public void showPriceUpdate(GooglePaySessionResponse sessionResponse, double priceUpdate) {
        // Stays null if the constructor throws InvalidParameterException, and the null check below
        // then hides the Google Pay button.
        GooglePaySession paymentSession = null;
        try {
            paymentSession = new GooglePaySession(
                    sessionResponse.getSessionId(),
                    sessionResponse.getCustomerId(),
                    sessionResponse.getApiUrl(),
                    sessionResponse.getAssetUrl(),
                    sandbox,
                    "JalriLix ExampleApp",
                    !sandbox);
        } catch (InvalidParameterException e) {
            Log.e("Wallet GooglePay", "Instantiating Session failed with: " + e.getMessage());
        }
        // Amount is sent to the payment context in cents
        long amountInCents =
                new BigDecimal(String.valueOf(priceUpdate)).multiply(new BigDecimal("100")).longValue();
        AmountOfMoney amountOfMoney = new AmountOfMoney(amountInCents, "EUR");
        paymentContext = new PaymentContext(amountOfMoney, "ES", false);
        // Google Pay is requested only when a session exists and the amount is nonzero; a change
        // with nothing to pay hides the button.
        if (paymentSession != null && amountInCents != 0) {
            paymentSession.getPaymentProduct(this, "320", paymentContext, new PaymentProductCallback() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    Log.e("Wallet GooglePay", errorResponse.message);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("Wallet GooglePay", throwable.getMessage());
                }

                @Override
                public void onSuccess(PaymentProduct paymentProduct) {
                    if (paymentProduct != null) {
                        // The product is kept only when its id matches the one requested; any
                        // other product is dropped without a log entry.
                        if ("320".equals(paymentProduct.getId())) {
                            ConfirmChangeActivity.this.paymentProduct = paymentProduct;
                            initGooglePay(googlePay.getPaymentToken(ConfirmChangeActivity.this.paymentProduct), true);
                        }
                    } else {
                        Log.e("Wallet GooglePay", "Google Pay is not available");
                    }
                }
            });
        } else {
            hideGPayButton();
        }
    }

    @Override
    public void showLoadError() {
        linearAlsaPromotions.setVisibility(View.VISIBLE);
    }

    @Override
    public String getButtonLabel() {
        return getText(R.string.confirm_change_title_toolbar).toString();
    }

    @Override
    public void showOtherCharges(BookingSummary result) {
        viewNewTicket.setVisibility(View.VISIBLE);
        priceNewTicket.setText(result.getLocator());
    }

    @Override
    public void showPaymentMethodList(List<PaymentOption> paymentOptionList) {
        // Only refreshes the modal's options; the spinner itself changes only in
        // showSelectedPaymentMethod.
        paymentTypeSelectorModal.updateItems(paymentOptionList);
    }

    @OnCheckedChanged(R.id.checkboxServicesAndCancellations)
    void changesAndCancellations(boolean isChecked) {
        presenter.setPrivacyPolicyAccepted(isChecked);
    }

    @Override
    public void setContainerVisible(boolean isVisible) {
        if (isVisible) {
            // The presenter's visibility flag maps onto the next button provided by the base
            // activity.
            showNextButton();
        } else {
            hideNextButton();
        }
    }

    @Override
    public void showNewTickets(List<ItineraryItem> itineraryList) {
        ChangeTicketSummaryView view = new ChangeTicketSummaryView(this, uiDate);
        view.setTicketsList(itineraryList);
        changeNewTicketSummary.addView(view);
    }

    @Override
    public void showTracking(BookingTrackingModel trackingModel) {
        // Events are logged only in change-ticket mode and only for TIME and DATE change types;
        // any other type logs nothing.
        if (trackingModel.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            switch (trackingModel.getChangeType()) {
                case TIME:
                    // The post-purchase flag picks the label variant of the custom event, while
                    // the funnel event below is the same in both branches.
                    if (trackingModel.getChangeFromPostPurchase())
                        logCustomEvent("Finalizar cambio billete"
                                , "Proceso cambio billetes"
                                , "Cambio horario poscompra");
                    else
                        logCustomEvent("Finalizar cambio billete"
                                , "Proceso cambio billetes"
                                , "Cambio horario");
                    logEvent("change_hour_tickets_process"
                            , analytics.buildFunnelBundle("03 - Finaliza tu cambio de billetes", trackingModel));

                    break;
                // The date change uses its own event name and funnel step, numbered 04, while a
                // time change uses 03.
                case DATE:
                    if (trackingModel.getChangeFromPostPurchase())
                        logCustomEvent("Finalizar cambio billete"
                                , "Proceso cambio billetes"
                                , "Cambio fecha viaje poscompra");
                    else
                        logCustomEvent("Finalizar cambio billete"
                                , "Proceso cambio billetes"
                                , "Cambio fecha viaje");

                    logEvent("change_tickets_process"
                            , analytics.buildFunnelBundle("04 - Finaliza tu cambio de billetes", trackingModel));

                    break;
            }
        }
    }

    @Override
    public void showNewTicketSummary(BookingSummary result) {
        viewCharges.setVisibility(View.VISIBLE);
        priceCharges.setText(result.getCurrency());
    }

    @Override
    public void showSelectedPaymentMethod(PaymentOption paymentOption) {
        // The spinner is disabled, so it only displays the chosen option as a single item with id
        // 0, which is then selected and its popup closed.
        List<ListItem> listPayment = new ArrayList<>();
        PaymentOptionItem paymentOption1 =
                new PaymentOptionItem("0",
                        paymentOption.getPaymentName());
        listPayment.add(paymentOption1);

        updateDescription(paymentOption);

        spinnerPaymentMethod.setItems(listPayment);
        spinnerPaymentMethod.setItemPositionSelected(0);
        spinnerPaymentMethod.getListPopupWindow().dismiss();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2001 is routed to Google Pay handling; results for any other code are
        // ignored, and the super implementation is not called.
        switch (requestCode) {
            case 2001:
                handleGooglePayResult(resultCode, data);
                break;
        }
    }

    @OnCheckedChanged(R.id.checkboxGivesData)
    void onCheckedChangedCheckBoxPrivacyPolicy(boolean isChecked) {
        presenter.setGivesAlsaData(isChecked);
    }

    @Override
    public void onClickGooglePayButton() {
        startGooglePay();
    }

    @Override
    public void onClickDorreFenButton() {
        presenter.purchase();
    }

    @OnClick(R.id.container_spinner_method_payment)
    public void onClickSpinnerPaymentMethod() {
        paymentTypeSelectorModal.show();
    }

    @Override
    protected int getResumeContentLayoutId() {
        return R.layout.activity_confirm_change;
    }

    /**
     * initViews runs before the presenter calls, so listeners and spannable texts exist by the
     * time updateModel may call back into the screen. The session and delivery flag are set before
     * updateModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        presenter.setSession(getBundleToken());
        presenter.setWithDelivery(isFromAdditionalServices());
        presenter.updateModel(this);
    }

    @Override
    public void showPaymentProcessing() {
        paymentTypeSelectorModal.hide();
    }

    @OnCheckedChanged(R.id.checkbox_purchase_conditions)
    void purchaseConditions(boolean isChecked) {
        presenter.setPurchaseConditionsAccepted(isChecked);
    }

    @Override
    public void showTotalPrice(String totalPrice) {
        // The field is disabled before the text is set, so the value it shows cannot be edited.
        inputEmailTickets.disable();
        inputEmailTickets.setText(totalPrice);
    }

    @Override
    public void showError(JobError error) {
        // Dismissing the notification or pressing its secondary button closes the screen; the
        // other actions leave it open.
        super.handleNotification(error, new DialogListener() {
            @Override public void onPrimaryClick() { }
            @Override public void onSecondaryClick() { ConfirmChangeActivity.this.finish();}
            @Override public void onNeutralClick() { }
            @Override public void onCancel() { }
            @Override public void onDismiss() { ConfirmChangeActivity.this.finish(); }
        });
    }

    @Override
    public void showPassengerTicket(ItineraryItem item) {
        viewNamePassenger.setText(item.getRoute());
    }

    private void handleGooglePayToken(Intent data) {
        // The token sits at paymentMethodData.tokenizationData.token in the PaymentData JSON, and
        // a missing key ends in an unchecked exception rather than a presenter call.
        PaymentData paymentData = PaymentData.getFromIntent(data);
        String token;
        try {
            JSONObject paymentMethodData = new JSONObject(paymentData.toJson())
                    .getJSONObject("paymentMethodData");
            token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        presenter.submitGooglePayment(token);
    }

    private boolean isFromAdditionalServices() {
        return getIntent().getBooleanExtra("key_from_additional_services",false);
    }

    private void handleGooglePayResult(int resultCode, Intent data) {
        switch (resultCode) {
            // An OK result without data is ignored silently, so the presenter gets no token and no
            // error.
            case Activity.RESULT_OK:
                if (data != null) {
                    handleGooglePayToken(data);
                }
                break;
            case Activity.RESULT_CANCELED:
                Log.d("GooglePay", "Google Pay payment was cancelled");
                break;
            case AutoResolveHelper.RESULT_ERROR:
                Log.e("GooglePay",
                        "Something went wrong whilst making a Google Pay payment; errorCode: "
                                + AutoResolveHelper.getStatusFromIntent(data));
                break;
            default:
                Log.e("GooglePay", "Something went wrong whilst making a Google Pay payment");
                break;
        }
    }

    private void updateDescription(PaymentOption paymentOption) {
        // Only the option with payment code 0 shows its description; every other code hides the
        // text.
        if (paymentOption.getPaymentCode() == 0) {
            textDescription.setText(paymentOption.getDescription());
            textDescription.setVisibility(View.VISIBLE);
        } else {
            textDescription.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        setupToolbar();
        setupEmailListener();
        setupPaymentSpinner();
        setupPurchaseConditionsText();
        setupChangesText();
    }

    private void setupEmailListener() {
        // Every text change is sent to the presenter, so it always holds the current email without
        // a separate submit step.
        inputEmailTickets.setTextChangedListener(text -> presenter.setEmail(text.toString()));
    }

    private void setupChangesText() {
        String[] changesAndCancellations = new String[1];
        // The lower-cased phrase is what the builder looks for in the text; the callback's
        // position indexes the parallel link array, which has only index 0.
        changesAndCancellations[0] = getString(R.string.changes_and_cancellations).toLowerCase();

        String linkChanges = getString(R.string.changes_and_cancellations_link);
        String[] linkChangesList = new String[1];
        linkChangesList[0] = linkChanges;

        textChangesAndCancellations.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableListBuilder(ConfirmChangeActivity.this).buildSpannableListStringClickable(textChangesAndCancellations.getText()
                        .toString()
                , changesAndCancellations
                , R.color.business_book_detail_link
                , position -> openChangesLink(linkChangesList, position));
        textChangesAndCancellations.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void setupPaymentSpinner() {
        // The spinner is made inert on every input path, so taps reach the container's click
        // handler, which opens the payment modal instead.
        spinnerPaymentMethod.setFocusable(false);
        spinnerPaymentMethod.setFocusableInTouchMode(false);
        spinnerPaymentMethod.setEnabled(false);
        spinnerPaymentMethod.setClickable(false);
        spinnerPaymentMethod.setLabelTextColor(ContextCompat.getColor(this, R.color.call_text_color));
    }

    private void setupPurchaseConditionsText() {
        // The three arrays run in parallel. Position 0 is purchase terms and 1 is legal
        // warranties, the lower-cased forms are matched in the text, and the original-case titles
        // name the web view.
        String[] purchaseConditions = new String[2];
        purchaseConditions[0] = getString(R.string.purchase_terms).toLowerCase();
        purchaseConditions[1] = getString(R.string.legal_warranties).toLowerCase();

        String linkPurchaseTerms = getString(R.string.link_purchase_terms);
        String linkLegalWarranties = getString(R.string.link_legal_warranties);
        String[] linkPurchaseConditions = new String[2];
        linkPurchaseConditions[0] = linkPurchaseTerms;
        linkPurchaseConditions[1] = linkLegalWarranties;

        String[] titlePurchaseConditions = new String[2];
        titlePurchaseConditions[0] = getString(R.string.purchase_terms);
        titlePurchaseConditions[1] = getString(R.string.legal_warranties);

        textPurchaseConditions.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableListBuilder(ConfirmChangeActivity.this).buildSpannableListStringClickable(textPurchaseConditions.getText()
                        .toString()
                , purchaseConditions
                , R.color.business_book_detail_link
                , position -> openPurchaseLink(titlePurchaseConditions, linkPurchaseConditions, position));
        textPurchaseConditions.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void startGooglePay() {
        // Uses the context and product stored by showPriceUpdate; without that step both are still
        // null here.
        googlePay.startPayment(ConfirmChangeActivity.this
                , sandbox
                , paymentContext
                , paymentProduct);
    }

    private void closeScreen() {
        // Booking home is opened before finish so the user lands there rather than on the previous
        // screen in the back stack.
        navigator.openBookingHome(this);
        finish();
    }

    private void openPurchaseLink(String[] titlePurchaseConditions, String[] linksPurchaseConditions, int position) {
        navigator.openWebView(this
                , titlePurchaseConditions[position]
                , linksPurchaseConditions[position]
                , null);
    }

    private void openChangesLink(String[] linkChangesAndCancellations, int position) {
        // Every link from this text opens under the same changes-and-cancellations title, whatever
        // position was tapped.
        navigator.openWebView(this
                , getString(R.string.changes_and_cancellations)
                , linkChangesAndCancellations[position]
                , null);
    }

    private void setupToolbar() {
        toolbar.setListener(this);
        toolbar.setTitle(R.string.confirm_change_title_toolbar);
        // Configures this screen's listener and title, then hands the toolbar to the base
        // activity's overload.
        setupToolbar(toolbar);
    }
}
