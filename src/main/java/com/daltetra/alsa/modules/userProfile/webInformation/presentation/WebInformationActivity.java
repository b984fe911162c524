/*
 * Shows a page in a WebView, loaded from a URL or raw HTML passed as intent extras, or from an app
 * link whose urlContent query parameter names an allowed host. onCreate reads the extras, chooses
 * one of two toolbars, configures the WebView and loads content, then registers back handling.
 * Neither toolbar field is bound here, so the one setupToolbar uses must be injected through
 * WebInformationToolbarBinder before initContent runs. When a header token is supplied, the
 * WebView's request for the main URL is replaced by an OkHttp request carrying the token and
 * optional origin and destination ids. Chat links and links into the target app are handed to
 * other activities.
 */
package com.daltetra.alsa.modules.userProfile.webInformation.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.data.api.BackendSetting;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DetailsActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.presentation.toolbar.AppToolbar3;
import toolbars.MainToolbar;

/**
 * Pantalla webview que muestra contenido a partir de una url o de código html recibidos por el
 * intent.
 */
public class WebInformationActivity extends DetailsActivity implements MainToolbar.OnToolbarListener, AppToolbar3.ToolbarListener {

    /** Hosts of the app's own web pages: the only pages an app link may open here. */
    private static final List<String> TRUSTED_HOSTS = Arrays.asList("www.coachline.example", "www.carrier.example", "www.bus-operator.example");

    /*Layout*/
    MainToolbar toolbar;
    /**
     * Package-private like toolbar so WebInformationToolbarBinder can assign it; it is used only
     * when backToolbar is true.
     */
    AppToolbar3 detailToolbar;
    @BindView(R.id.webView)
    WebView webView;

    /*Params*/
    private String url;
    /**
     * Loaded after any URL: when both extras are present, both loads are issued and the HTML one
     * is issued last.
     */
    private String html;
    private String title;
    /**
     * Passed to loadUrl after every finished page, including pages reached by navigation, so it
     * needs a form loadUrl accepts, such as a javascript: URL.
     */
    private String javascript;
    /**
     * When non-null, the main URL request is intercepted so that it carries this value as the
     * webLoginJwt header.
     */
    private String headerToken;
    /**
     * -1 means absent: readIntentExtras stores that default when the extra is missing, and the
     * interceptor then omits the header.
     */
    private Integer originHeaderId;
    private Integer destinationHeaderId;
    /**
     * False when the extra is missing, which selects the main toolbar.
     */
    private boolean backToolbar;

    /**
     * Crea el intent para lanzar la pantalla.
     *
     * @param context         Context que llama a la pantalla
     * @return El intent configurado para lanzar la pantalla actual
     */
    public static Intent createIntent(Context context) {
        // The intent carries no extras; the caller adds them under the key_ names that
        // readIntentExtras reads. Without key_url or key_html, loadContent loads nothing.
        return new Intent(context, WebInformationActivity.class);
    }

    /**
     * Lee los parámetros recibidos en el intent.
     */
    private void readIntentExtras() {
        // Each string extra is optional and comes back null when absent.
        url = getIntent().getStringExtra("key_url");
        html = getIntent().getStringExtra("key_html");
        title = getIntent().getStringExtra("key_title");
        javascript = getIntent().getStringExtra("key_javascript");
        headerToken = getIntent().getStringExtra("key_header");
        // getIntExtra returns a primitive -1 for a missing extra, which is boxed into the Integer
        // field, so these fields are never null.
        originHeaderId = getIntent().getIntExtra("key_header_origin", -1);
        destinationHeaderId = getIntent().getIntExtra("key_header_destination", -1);
        backToolbar = getIntent().getBooleanExtra("key_back_toolbar", false);
    }

    /**
     * Any data URI on the intent is passed on; handleDynamicLink decides whether it carries an
     * allowed page.
     */
    private void handleAppLink() {
        final Uri data = getIntent().getData();
        if (data != null) {
            Log.d("AppLink", "App Link received");
            handleDynamicLink(data);
        }
    }

    /**
     * Se muestra el toolbar bien el toolbar central bien el toolbar detalle con el título que se
     * recibe por el intent.
     */
    private void setupToolbar() {
        if (backToolbar) {
            detailToolbar.setListener(this);
            detailToolbar.setTitle(title);
            setupToolbar(detailToolbar);
        } else {
            toolbar.setListener(this);
            toolbar.setTitle(title);
            setupToolbar(toolbar);
        }
    }

    /**
     * Inicializa el contenido de la activity, lee los parametros de entrada, prepara el toolbar,
     * configura el webview y carga el contenido.
     */
    private void initContent() {
        // Extras must be read before the toolbar title and content use them. The client must also
        // be installed before the first load, or interception and link handling would not apply to
        // it.
        readIntentExtras();
        setupToolbar();
        configureWebView();
        loadContent();
    }

    private boolean hasJavascript() {
        return javascript != null && !javascript.isEmpty();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check covers the field having been cleared by unbinding.
                if (hasJavascript() && webView != null) {
                    webView.loadUrl(javascript);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (headerToken != null && request.getUrl().toString().equals(url)) {
                    try {
                        OkHttpClient repository = new OkHttpClient();
                        final Request.Builder webRequest = new Request.Builder()
                                .url(url.trim()) /*Eliminar posibles espacios en la url*/
                                .addHeader("webLoginJwt", headerToken);
                        if (originHeaderId != -1) {
                            webRequest.addHeader("originId", originHeaderId.toString());
                        }
                        if (destinationHeaderId != -1) {
                            webRequest.addHeader("destinationId", destinationHeaderId.toString());
                        }
                        // This is a blocking call. WebViewClient invokes shouldInterceptRequest
                        // off the UI thread, so the synchronous request can run here.
                        Response response = repository.newCall(webRequest.build()).execute();
                        MediaType contentType = response.body().contentType();
                        // A body with no content type gives a null MIME type, and the charset
                        // falls back to utf-8. Example: text/html; charset=ISO-8859-1 gives
                        // mimeType text/html and encoding ISO-8859-1.
                        String mimeType = contentType != null ? contentType.type() + "/" + contentType.subtype() : null;
                        String encoding = contentType != null && contentType.charset() != null ? contentType.charset().name() : "utf-8";
                        return new WebResourceResponse(mimeType, encoding, response.body().byteStream());
                    } catch (IOException e) {
                        // On a network failure the WebView fetches the URL itself, without the
                        // extra headers.
                        return super.shouldInterceptRequest(view, request);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String url = request.getUrl().toString();
                // Returning true in both branches keeps the WebView from navigating to chat links.
                // If no app can open the link, startActivity throws ActivityNotFoundException,
                // which is caught and shown as a toast.
                if (url.startsWith("whatsapp://") || url.contains("wa.me")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.a_servicemsj_url_externa_no_can_handle), Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if (url.startsWith("brand://") || url.contains("studio.page.example") || url.contains("studiodev.page.example")) { /*Dynamic link target app*/
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    finish();
                    return true;
                } else {
                    // Other URLs keep the default handling, which loads them inside this WebView.
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });

        webView.setLongClickable(true);
        // JavaScript and DOM storage are enabled for the pages' scripts, while content and file
        // access are disabled, so pages cannot read content providers or local files.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Comprueba si si el Webview puede volver hacia atrás no se sale de la pantalla.
     */
    private void registerBackHandler() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first walks the WebView history. Only when no history is left does it
                // finish with RESULT_OK, the same result the toolbar callbacks return.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Realiza la carga del contenido html en el webView
     */
    private void loadContent() {
        showErrorMessage();
        if (url != null) {
            if (!url.contains("brand.getfeedback")) {
                if (url.contains("?")) {
                    url += "&showAppView=true";
                } else {
                    url += "?showAppView=true";
                }
            }
            // Valid URLs pass through BackendSetting.apply before loading. Strings URLUtil rejects
            // are shown as page markup through loadData instead.
            if (URLUtil.isValidUrl(url)) {
                webView.loadUrl(BackendSetting.apply(url));
            } else {
                webView.loadData(url, "text/html", "UTF-8");
            }
        }
        if (html != null) {
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finishWithOkFromDetail() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getDetailsContentLayoutId() {
        return R.layout.activity_web_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleAppLink();
        initContent();
        // The activity is the callback's lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        registerBackHandler();

        if (getIntent().getDataString() != null && !getIntent().getDataString().isEmpty()) {
            handleDynamicLink(Uri.parse(getIntent().getDataString()));
        }
    }

    public void handleDynamicLink(Uri deepLink) {

        Log.d("DynamicLink", (deepLink != null) ? deepLink.toString() : "");
        // A link with no query parameters is ignored. Otherwise url is replaced and the page
        // reloaded only when urlContent points at an allowed page; a missing or disallowed
        // urlContent leaves the current page as it is.
        if (deepLink != null && deepLink.getQueryParameterNames().size() != 0) {
            final String urlContent = deepLink.getQueryParameter("urlContent");
            if (isTrustedPage(urlContent)) {
                this.url = urlContent;
                loadContent();
            }
        }

    }

    /**
     * True for a page on one of the app's own hosts, or on the backend that BackendSetting names.
     */
    private static boolean isTrustedPage(String page) {
        // Only the parsed host is lower-cased before the exact list lookup, so an upper-case host
        // matches, but an unlisted subdomain does not. A null page, or one without a host such as
        // a bare path, is rejected before BackendSetting is consulted.
        final String host = page != null ? Uri.parse(page).getHost() : null;
        return host != null && (TRUSTED_HOSTS.contains(host.toLowerCase(Locale.ROOT)) || BackendSetting.isBackend(page));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event is logged on every resume, not only on the first display.
        trackScreen();
    }

    /**
     * Registra el tracking de la pantalla en función del titulo
     */
    private void trackScreen() {
        if (title != null) {
            // The title is compared, ignoring case, with localized strings, so which event is
            // logged depends on the title the caller passed. A title matching none of them logs
            // nothing.
            if (title.equalsIgnoreCase(getResources().getString(R.string.a_menu_mi_cuenta_condiciones_uso))) {
                logCustomEvent("Contrato y reglamento", "Rewards", "Mi perfil - Contrato");
            } else if (title.equalsIgnoreCase(getResources().getString(R.string.a_jalravik_content_header_cobjetivo10_title))) {
                logCustomEvent("Puntos Rewards", "Rewards", "Mi perfil - Puntos");
            } else if (title.equalsIgnoreCase(getResources().getString(R.string.a_wallet_my_coupons_title))) {
                logCustomEvent("Mis bonos webview", "General", "Mis bonos");
            }
        }
    }
}
