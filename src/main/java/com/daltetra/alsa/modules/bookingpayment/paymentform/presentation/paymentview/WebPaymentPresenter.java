/*
 * Runs the web payment flow for one gateway on behalf of a WebPaymentView. The constructor builds
 * three jobs that share one scheduler and lifecycle: one stores the OK URL, one fetches tracking
 * data and one reports a KO URL and turns the answer into an error. When the view is attached,
 * onModelUpdated opens the page by GET or POST and launches tracking. Each finished page URL
 * passed to onPageFinished is then sorted into reload, success or failure. All of these read the
 * gateway, so it has to be set first.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview;

import jobs.EventJobExecution;
import jobs.JobExecution;
import jobs.JobInvoker;

import app.booking.payment.PaymentUrlTask;
import app.booking.payment.SetLocatorTask;

import android.util.Log;
import android.webkit.URLUtil;

import jobevents.Item;
import jobevents.JobError;

import tracking.TrackingRequest;

import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingResponse;
import com.daltetra.alsa.app.presentation.tracking.models.PurchaseModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;

import java.util.Locale;

public class WebPaymentPresenter extends BasePresenter<WebPaymentView> {
    /**
     * Execution context given to every job through withExecution; it is the constructor's
     * responseMapper argument.
     */
    private final EventJobExecution scheduler;
    private final SetLocatorTask cookieStore;
    private final JobInvoker lifecycle;

    //TrackingService
    private final TrackingRequest trackingService;
    /**
     * Null until the first tracking response arrives; each response replaces it with its own
     * model.
     */
    protected BookingTrackingModel trackingModel;
    //FailureService
    private final PaymentUrlTask failureService;

    //Compra
    private final PurchaseModel purchase = new PurchaseModel();


    public WebPaymentPresenter(AppViewInjector appViewInjector,
                               JobInvoker lifecycle,
                               EventJobExecution responseMapper,
                               SetLocatorTask cookieStore,
                               TrackingRequest trackingService,
                               PaymentUrlTask failureService) {
        super(appViewInjector);

        this.lifecycle = lifecycle;
        this.scheduler = responseMapper;
        this.cookieStore = cookieStore;


        this.trackingService = trackingService;
        this.failureService = failureService;

        // Each job is built once here, and later calls run these same job objects again.
        this.initSaveRequest();
        this.initTrackingRequest();
        this.initPaymentResult();
    }


    private PaymentGatewayModel paymentGateway;

    public void setPaymentGateway(PaymentGatewayModel paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    private JobExecution<BookingTrackingResponse> trackingRequest;

    private void loadPaymentPage() {
        if (isGetPaymentMethod()) {
            // GET gateways are opened by URL; any other method posts the gateway extras to the
            // payment URL.
            WebPaymentPresenter.this.getModel().loadPaymentUrl(paymentGateway.getUrlPayment());
        } else {
            WebPaymentPresenter.this.getModel().postPaymentForm(paymentGateway.getUrlPayment(), paymentGateway.getExtras());
        }
    }

    private void subscribeTracking() {
        this.trackingRequest.execute(this.lifecycle);
    }

    /* Iniciar tracking model */

    private void initTrackingRequest() {
        this.trackingRequest = new JobExecution<BookingTrackingResponse>(this.trackingService)
                .withExecution(this.scheduler)
                .onSuccess((response) -> WebPaymentPresenter.this.handleTrackingResponse(response));
    }

    private JobExecution<Item> paymentErrorTask;

    private void initPaymentResult() {
        this.paymentErrorTask = new JobExecution<Item>(this.failureService)
                .withExecution(scheduler)
                .onSuccess((response) -> WebPaymentPresenter.this.handleResult(response))
                .onError(JobError.class, (throwable) -> WebPaymentPresenter.this.handleFailure(throwable));
    }

    private void handleResult(Item response) {
        // Any code other than -1 shows the item's own texts; -1 falls back to the generic dialog.
        // Example: an item with code 5 shows its name and description, while code -1 shows the
        // generic title and message.
        if (response.getCode() != -1) {
            /*Encontrado error en el flujo de venta*/
            WebPaymentPresenter.this.getModel().showResultError(response);
        } else {
            this.showEmptyError();
        }
    }

    private void handleFailure(JobError jobError) {
        // A job error ends the same way as a -1 result, in the generic dialog.
        this.showEmptyError();
    }

    private void reportKoUrl(String url) {
        // The URL is set on the task object before the job wrapping that same object runs.
        failureService.setWebErrorUrl(url);
        paymentErrorTask.execute(lifecycle);
    }

    private void showEmptyError() {
        // Empty title and body make the activity use its generic error texts for both.
        getModel().showErrorDialog("", "");
    }


    private void handleTrackingResponse(BookingTrackingResponse response) {
        this.trackingModel = response.getModel();
        // The model is stored before the view is told, so the view can read it back through
        // getTrackingModel during trackBookingState.
        WebPaymentPresenter.this.getModel().trackBookingState(this.trackingModel);
        //Actualizamos el modelo de compra
        this.purchase.populateFromBookingTrackingModel(this.trackingModel);
    }


    private JobExecution finishTask;

    private void initSaveRequest() {
        // No success or error handler is attached, so the outcome of storing the URL is not
        // reported back here.
        this.finishTask = new JobExecution<>(this.cookieStore)
                .withExecution(this.scheduler);
    }

    private void persistUrlAndFinish(String url) {
        // The URL is set on the task before it runs, the same way KO reports are handled.
        this.cookieStore.setLocatorUrl(url);
        this.finishTask.execute(lifecycle);
    }


    private String extractLastPathSegment(String url) {
        if (URLUtil.isValidUrl(url)) {
            return url.substring(url.lastIndexOf("/") + 1);
        }
        return "";
    }


    public void checkPaypalPayment() {
        // The URL is lower-cased with the root locale, so the match ignores case. The generic
        // error shows only when the marker is absent; a match does nothing.
        if (!(paymentGateway.getUrlPayment().toLowerCase(Locale.ROOT).contains("paypal"))) {
            this.showEmptyError();
        }
    }

    private void startPayment() {
        // The view's showErrorMessage runs before the page load starts.
        WebPaymentPresenter.this.getModel().showErrorMessage();
        loadPaymentPage();
    }

    /**
     * Comprobamos si la url cargada es de exito
     */
    private boolean isOkUrl(String url) {
        // Substring match: any loaded URL that contains the gateway's OK fragment counts,
        // including one with extra path or query parts.
        return url.contains(paymentGateway.getUrlOk());
    }//Cierre isOkUrl

    /**
     * Comprobamos si la url cargada corresponde con un estado de error
     */
    private boolean isKoUrl(String url) {
        // Same substring rule as isOkUrl, applied with the gateway's KO fragment.
        return url.contains(paymentGateway.getUrlKo());
    }

    /**
     * Comprobamos si la url cargada corresponde con el tipo de método GET
     */
    private boolean isGetPaymentMethod() {
        // Any method other than GET leads loadPaymentPage to the POST path.
        return this.paymentGateway.getTypeMethodPayment().equals(PaymentGatewayModel.TypeMethodPayment.GET);
    }

    /**
     * Comprobación de si es la url de "fin de transacción" de la pasarela
     */
    private boolean isTransactionOkUrl(String url) {
        // Fixed marker, independent of the gateway model; onPageFinished checks it before the OK
        // fragment.
        return url.contains("/ok?transactionId");
    }

    /**
     * The checks run in order and only the first match acts. The transaction-finish URL is tested
     * before the plain OK URL, so it is reloaded rather than treated as final. A page that matches
     * none (the gateway's own) stays shown.
     */
    public void onPageFinished(String url) {
        if (this.isTransactionOkUrl(url)) {
            Log.d("WebPayment", "url Bvva Finish Success:" + url);
            // The finish URL is loaded again in the web view rather than ending the flow here.
            WebPaymentPresenter.this.getModel().loadPaymentUrl(url);
        } else if (this.isOkUrl(url)) {
            Log.d("WebPayment", "url Finish Success:" + url);
            // Success order: deactivate the client, store the URL, then finish with the last path
            // segment as the locator. An OK URL ending in "/ABC123" finishes with locator
            // "ABC123".
            WebPaymentPresenter.this.getModel().onPaymentSucceeded();
            this.persistUrlAndFinish(url);
            WebPaymentPresenter.this.getModel().finishWithLocator(this.extractLastPathSegment(url));
        } else if (this.isKoUrl(url)) {
            Log.d("WebPayment", "url Finish KO:" + url);
            // KO URLs do not finish the screen here; the reporting job's result decides which
            // dialog appears.
            this.reportKoUrl(url);
        }
    }

    @Override
    protected void onModelUpdated() {
        // Page loading starts before the tracking job is launched.
        this.startPayment();
        this.subscribeTracking();
    }

    public BookingTrackingModel getTrackingModel() {
        // Returns null until a tracking response has been handled.
        return this.trackingModel;
    }

    public PurchaseModel getPurchase() {
        return purchase;
    }

    public void onBackPressed() {
        // Routes to the generic error dialog, whose accept action in the activity leaves the
        // purchase flow.
        this.showEmptyError();
    }
}
