/*
 * Non-cancelable dialog that shows a page or inline HTML in a WebView and logs interactions with
 * it. showUrl records the value used in tracking labels and loads it. Links tapped inside the page
 * open outside the dialog through ACTION_VIEW and hide it, and app deep links are logged first.
 * The close button logs and hides the dialog. Listeners and WebView settings are applied from
 * init, so the bound views must exist by then.
 */
package com.daltetra.alsa.modules.contents.presentation.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import dialogs.BaseDialog2
import app.tracking.AnalyticsTracker

class InstertitialDialog(
        context: Context,
        private val analytics: AnalyticsTracker
) : BaseDialog2(context) {
    @BindView(R.id.buttonClose)
    lateinit var buttonClose: AppCompatImageView

    @BindView(R.id.webView)
    lateinit var webView: WebView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * Used in the close and accept tracking labels until showUrl replaces it.
     */
    private var url = "Undefined"

    init {
        // Relies on createView having bound buttonClose and webView before this init block runs.
        setupListeners()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // App deep links are tracked before being opened
                if (request.url.toString().startsWith("exampleapp://") || request.url.toString().contains("links.example") || request.url.toString().contains("links-dev.example")) {
                    analytics.logEvent(
                            "interaction",
                            analytics.buildLinkInteractionBundle("Aceptar $url", request.url.toString(), "Intersticial")
                    )
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
                    hide()
                } else {
                    // Redirects fall back to the default handling, which lets the WebView load
                    // them itself; any other link leaves the dialog.
                    if (request.isRedirect) {
                        return super.shouldOverrideUrlLoading(view, request)
                    } else {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString())))
                        hide()
                    }
                }

                // Returning true stops the WebView from loading the URL that was handled here.
                return true
            }
        }
        webView.isLongClickable = true
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false
    }

    private fun setupListeners() {
        buttonClose.setOnClickListener {
            analytics.logEvent(
                    "interaction",
                    analytics.buildLinkInteractionBundle("Cerrar $url", "Undefined", "Intersticial")
            )
            hide()
        }

        // Back presses do not dismiss the dialog, so only the close button and link taps hide it.
        setCancelable(false)
        setupWebView()
    }

    fun showUrl(url: String?) {
        this.url = url ?: "Undefined"
        analytics.logScreenView("Intersticial Home", "General", this.url)
        if (URLUtil.isValidUrl(this.url))
            webView.loadUrl(this.url)
        else
            webView.loadData(this.url, "text/html", "UTF-8")
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_insterstial, null, false)
        ButterKnife.bind(this, view)
        return view
    }
}
