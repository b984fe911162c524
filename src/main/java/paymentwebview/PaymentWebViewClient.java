/*
 * Forwards page, load-error and SSL callbacks from an Android WebView to a payment presenter,
 * gated by two flags. After deactivate, those callbacks no longer reach the presenter. A 404 on a
 * URL that looks like a static resource clears reportErrors, so later load errors stop triggering
 * checkPaypalPayment.
 */
package paymentwebview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentWebViewClient extends WebViewClient {

    /**
     * Cleared only by deactivate and never set back, so deactivation is permanent for this
     * instance.
     */
    private boolean active = true;
    private final WebPaymentPresenter presenter;
    /**
     * Set false by the first qualifying 404 in onReceivedHttpError; nothing sets it back to true.
     */
    private boolean reportErrors = true;

    public PaymentWebViewClient(WebPaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public void deactivate() {
        this.active = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (active) {
            presenter.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request,
                                final WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Load errors whose description names ERR_BLOCKED_BY_ORB or ERR_TOO_MANY_REDIRECTS are
        // ignored. Any other error, while both flags hold, asks the presenter to check the PayPal
        // payment.
        if (active && reportErrors &&
                !error.getDescription().toString().contains("ERR_BLOCKED_BY_ORB") &&
                !error.getDescription().toString().contains("ERR_TOO_MANY_REDIRECTS")) {
            presenter.checkPaypalPayment();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The WebViewClient default cancels the load, so the page never proceeds past an SSL
        // error; the presenter is then told as if back was pressed.
        super.onReceivedSslError(view, handler, error);
        if (active) {
            presenter.onBackPressed();
        }
    }

    @Override
    public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                    final WebResourceResponse errorResponse) {
        // A missing static resource stops further error reporting
        final Pattern pattern = Pattern.compile("css|js|png|gif|jpg|jpeg|ico");
        // find matches anywhere in the lowercased URL, so a path such as /scripts/app.json also
        // counts through its js substring.
        final Matcher matcher = pattern.matcher(request.getUrl().toString().toLowerCase());
        // Other statuses, and 404s on other URLs, fall through to the default handling without
        // touching the presenter.
        if (errorResponse.getStatusCode() == 404 && matcher.find()) {
            reportErrors = false;
            presenter.getModel().showErrorMessage();
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
