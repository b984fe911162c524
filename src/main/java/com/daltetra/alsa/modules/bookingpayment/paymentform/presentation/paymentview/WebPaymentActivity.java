/*
 * Hosts the payment gateway page in a web view and acts as the WebPaymentView that
 * WebPaymentPresenter drives. onCreate configures the web view with the injected client and
 * registers a back-press callback. It then passes the gateway read from the launch intent to the
 * presenter and hands itself over with updateModel. From there the presenter calls back to load or
 * post the page, show error dialogs, log tracking events and finish. A finished payment either
 * returns the locator to the caller when the wallet flag is set or opens the confirmation screen.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;

import jobevents.Item;

import paymentwebview.PaymentWebViewClient;

import tracking.TrackingEvent;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.webview.PaymentWebView;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;

public class WebPaymentActivity extends BaseActivity implements WebPaymentView {

    /**
     * Intent extra key under which the Serializable gateway model is read in onCreate.
     */
    private static final String KEY_PAYMENT_WEB = "index_payment_web";
    /**
     * Optional boolean extra; when it is absent, the screen behaves as if it was not opened from
     * the wallet.
     */
    private static final String FROM_WALLET = "from_wallet";
    /**
     * Result extra key that carries the locator back to the calling screen in wallet mode.
     */
    public static final String KEY_LOCATOR = "key_locator";

    /**
     * navigator, presenter, paymentClient and errorDialog are set through
     * WebPaymentActivityInjector and used without null checks. The first three are used during
     * onCreate, so injection has to happen before it.
     */
    Navigator navigator;
    WebPaymentPresenter presenter;
    PaymentWebViewClient paymentClient;

    @BindView(2131364070)
    PaymentWebView paymentWebView;

    @BindView(R.id.empty_view)
    View emptyView;

    OneButtonDialog errorDialog;

    /**
     * Returns an intent with no extras; the gateway extra that onCreate reads is not added here.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, WebPaymentActivity.class);
    }

    private boolean isFromWallet() {
        return this.getIntent().getExtras().getBoolean(FROM_WALLET, false);
    }

    private PaymentGatewayModel getPaymentGateway() {
        Bundle args = this.getIntent().getExtras();
        // The cast assumes the extra was stored as a PaymentGatewayModel; any other Serializable
        // type would throw ClassCastException.
        return (PaymentGatewayModel) args.getSerializable(KEY_PAYMENT_WEB);
    }

    private void exitFlow() {
        // Used as the accept action of the error dialog, so every error dialog shown here ends the
        // purchase flow.
        this.navigator.openBookingHome(this);//Salimos del flujo de compra
        finish();
    }

    private void initialize() {
        // Runs before the presenter gets the gateway and the view, so the client and settings are
        // in place before any URL loads.
        configureWebView();
        configureNothing();
        setupBackPressHandler();
    }

    private void configureNothing() {

    }

    private void setupBackPressHandler() {
        // The callback is registered enabled and tied to this activity's lifecycle. Its empty
        // handler consumes back presses, so the system back action does not close the payment
        // page.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        paymentWebView.setWebViewClient(this.paymentClient);//Controlador de estado
        paymentWebView.getSettings().setJavaScriptEnabled(true);//Habilita JavaScript en la WebView
        paymentWebView.getSettings().setBuiltInZoomControls(false);//Ocultamos los controles de zoom
        paymentWebView.getSettings().setDisplayZoomControls(false);//Ocultamos los controles de zoom
        paymentWebView.getSettings().setSupportZoom(false);//Desactivamos el zoom
        paymentWebView.setLongClickable(true);
        // Besides the JavaScript and zoom settings above, these four flags are set to false,
        // turning off content and file URL access for pages in this view.
        paymentWebView.getSettings().setAllowContentAccess(false);
        paymentWebView.getSettings().setAllowFileAccess(false);
        paymentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        paymentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_payment;
    }

    @Override
    public void showErrorDialog(String title, String body) {
        // A null or empty title or body falls back to the generic error strings. The presenter's
        // showEmptyError passes two empty strings, so that dialog always shows both generic texts.
        if (title != null && !title.isEmpty()) {
            errorDialog.setTitleText(title);
        } else {
            errorDialog.setTitleText(getString(R.string.flow_completePayment_errors_genericError_title));
        }
        if (body != null && !body.isEmpty()) {
            errorDialog.setBodyText(body);
        } else {
            errorDialog.setBodyText(getString(R.string.flow_completePayment_errors_genericError_message));
        }

        errorDialog.setCloseOnAccept(true);
        // Accepting closes the dialog and then runs exitFlow, which opens booking home and
        // finishes this screen.
        errorDialog.setOnAcceptListener(this::exitFlow);
        errorDialog.show();

        // Both analytics events are logged on every call, whatever text the dialog shows.
        logCustomEvent(
                "Error Pasarela de pago",
                "Funnel",
                "Pasarela de Registro Examplepago"
        );

        logEvent("error_custom", analytics.buildErrorBundle("Ha ocurrido un error procesando el pago", "Error al pagar"));
    }

    @Override
    protected BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void loadPaymentUrl(String url) {
        // When the web view is not bound, the URL is dropped without error.
        if (paymentWebView != null) {//Si el webView no es nulo
            paymentWebView.loadUrl(url);//Carga la url
        }
    }

    @Override
    public void onPaymentSucceeded() {
        // The presenter calls this just before it stores the OK URL and finishes, so the client is
        // deactivated before the screen leaves.
        this.paymentClient.deactivate();
    }

    @Override
    public void showResultError(Item item) {
        // The empty view is shown before the dialog. An item with an empty name or description
        // gets the generic text for that part.
        this.emptyView.setVisibility(View.VISIBLE);
        this.showErrorDialog(item.getName(), item.getDescription());
    }

    @Override
    public void trackBookingState(BookingTrackingModel model) {
        // Change-ticket mode logs by change type, with a post-purchase label variant, and change
        // types other than DATE and TIME log nothing. Every other mode logs the add-payment-info
        // event and then a quick or regular funnel event, depending on purchase type.
        if (model.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET)) {
            switch (model.getChangeType()) {
                case DATE:
                    if (model.getChangeFromPostPurchase()) {
                        logCustomEvent("Pasarela de pago", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                    } else {
                        logCustomEvent("Pasarela de pago", "Proceso cambio billetes", "Cambio fecha viaje");
                    }
                    logEvent("change_tickets_process", analytics.buildFunnelBundle("05 - Pasarela de pago", model));
                    break;
                case TIME:
                    if (model.getChangeFromPostPurchase()) {
                        logCustomEvent("Pasarela de pago", "Proceso cambio billetes", "Cambio horario poscompra");
                    } else {
                        logCustomEvent("Pasarela de pago", "Proceso cambio billetes", "Cambio horario");
                    }
                    logEvent("change_hour_tickets_process", analytics.buildFunnelBundle("04 - Pasarela de pago", model));
                    break;
            }
        } else {
            logScreenEvent(TrackingEvent.ADD_PAYMENT_INFO, analytics.buildPurchaseEventBundle(presenter.getPurchase()));
            if (model.getPurchaseType().equals(BookingTrackingModel.PurchaseType.QUICK)) {
                logCustomEvent("Pasarela de pago", "Compra rapida", "Pasarela de Registro Examplepago");
                // presenter.getTrackingModel() returns the same model passed in here, because the
                // presenter stores it before calling trackBookingState.
                logEvent("quick_purchase_route_process", analytics.buildFunnelBundle("02 - Pasarela de pago", presenter.getTrackingModel()));
            } else {
                logCustomEvent("Pasarela de pago", "Funnel", "Pasarela de Registro Examplepago");
                logEvent("purchase_route_process", analytics.buildFunnelBundle("05 - Pasarela de pago", presenter.getTrackingModel()));
            }
        }
    }

    @Override
    public void finishWithLocator(String locator) {
        // Wallet mode returns RESULT_OK with the locator under KEY_LOCATOR and closes. Otherwise
        // the confirmation screen opens and this activity is not finished here.
        if (this.isFromWallet()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(KEY_LOCATOR, locator);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            navigator.openConfirmation(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialize();
        // Order matters: the presenter reads the gateway when it loads the page, so the gateway is
        // set before the view is handed over with updateModel.
        this.presenter.setPaymentGateway(getPaymentGateway());
        this.presenter.updateModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void postPaymentForm(String urlPayment, String extras) {
        // The extras string is sent as the POST body, converted to bytes with the platform default
        // charset.
        paymentWebView.postUrl(urlPayment, extras.getBytes());
    }
}
