/*
 * Shows the user's passes either as a list in a recycler or as a purchase web page, with two
 * toggles to switch between them. setupScreen reads the flow extra and loads the user,
 * showEditPasses receives the list, and updateContentVisibility decides which view is visible.
 * buyPassesPending carries the PASSES flow: if the first list that arrives is empty, the screen
 * switches once to the buy web view. Cancelling a pass goes from onCancelPass through the
 * presenter to a confirmation dialog in showCurrentPass, and then to showCancellationInfo, which
 * reloads the user. The web page's start request is fetched with OkHttp so that a login token and
 * search values travel as headers.
 */
package com.daltetra.alsa.modules.passes.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.VisitableAdapter
import app.presentation.toolbar.MenuToolbar
import cancellation.CancellationInfo
import com.oblazo.android.Oblazo
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inbox.Inbox
import com.oblazo.android.inbox.callbacks.InboxCallback
import com.oblazo.android.inbox.models.InboxNotification
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import okhttp3.Request
import okhttp3.OkHttpClient
import pass.items.PassItem
import app.passes.listener.EditPassesListener
import app.ui.binding.WebPageBinding
import app.booking.model.TicketVoucherModel
import java.io.IOException

class EditPassesActivity : BaseActivity2(), EditPassesView,
    EditPassesListener,
    MenuToolbar.ToolbarListener {

    /**
     * Sent as a Serializable extra under "key_flow" and read back in setupScreen, so both places
     * must use the same key.
     */
    enum class PassesFlow {
        PASSES,       // Passes list, switching to buying when there are none
        SHOW_PASSES,  // Show purchased passes section
        BUY_PASSES    // Show the passes purchase web view
    }

    companion object {

        /**
         * Creates the [Intent] to launch [EditPassesActivity].
         *
         * @param context Context used to create the intent.
         * @param passesFlow Flow configuration for the screen.
         */
        fun createIntent(context: Context?, passesFlow: PassesFlow): Intent {
            return Intent(context, EditPassesActivity::class.java).apply {
                // An intent without this extra makes the cast in setupScreen fail, because a null
                // value cannot be cast to the non-null PassesFlow.
                putExtra("key_flow", passesFlow)
            }
        }
    }

    /**
     * None of these lateinit fields is assigned in this class, so they must be set before onCreate
     * runs; otherwise the first access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: EditPassesPresenter
    override fun getBasePresenter(): BasePresenter<*> = presenter

    lateinit var informationDialog: OneButtonDialog

    lateinit var confirmationRedButtonDialog: TwoButtonDialog

    lateinit var adapterFrequentTravellerPasses: VisitableAdapter

    lateinit var toolbar: MenuToolbar

    private lateinit var binding: WebPageBinding
    /**
     * Holds the last list passed to showEditPasses. It stays empty until then, and
     * updateContentVisibility relies on it.
     */
    private var editPasses: List<PassItem> = listOf()
    /**
     * Set only by the PASSES flow. It is cleared once the buy view has been opened for an empty
     * list, or when the cancellation dialog is accepted.
     */
    private var buyPassesPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding() // Initialize ViewBinding and inflate layout.
        // Must run before setupScreen, because setupScreen already calls presenter methods.
        presenter.updateModel(this)
        setupScreen()
    }

    /**
     * Inflates the activity layout using ViewBinding and
     * attaches the generated root view to the current Activity.
     */
    private fun initBinding() {

        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupScreen() {

        // May be absent from the intent, in which case null is passed on to the presenter.
        val voucherType = intent.getStringExtra("key_voucher_type")

        presenter.setVoucherType(voucherType)
        setupBottomNavListeners()
        initToolbar()
        setupRecyclerView()
        registerBackCallback()
        setupBottomNavigation(binding.bottomNavigation, R.id.navigation_passes)
        presenter.loadUser()
        val flow = intent.extras?.get("key_flow") as PassesFlow

        when (flow) {
            PassesFlow.PASSES -> {
                // No view is chosen yet. The first list that reaches updateContentVisibility
                // decides: if it is empty, the buy view opens; otherwise the list shows.
                buyPassesPending = true
            }

            PassesFlow.SHOW_PASSES -> {
                showMyPasses()
            }

            PassesFlow.BUY_PASSES -> {
                showBuyPasses()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapterFrequentTravellerPasses
    }

    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        // The title is hidden together with the recycler so that only the web page is visible.
        binding.recycler.visibility = View.GONE
        binding.title.visibility = View.GONE
    }

    private fun hideWebView() {
        binding.webView.visibility = View.GONE
        // Whether the recycler or the title reappears depends on the current list and the toggle
        // state.
        updateContentVisibility()
    }

    private fun initToolbar() {

        // The toolbar's navigation click and the system back press both end in closeScreen.
        toolbar.setOnNavigationClick { closeScreen() }
        toolbar.setTitleText(getString(R.string.pass_title))
        setupToolbar(toolbar)
        toolbar.setListener(this)
        toolbar.update()
    }

    private fun registerBackCallback() {

        // Register new onBackPressed callback using the new Android API.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeScreen()
                }
            })
    }

    fun onRefresh() {
        presenter.loadUser()
    }

    override fun onUseVoucher(pass: TicketVoucherModel?) {
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle(
                "Usar bono Mis bonos",
                "Undefined",
                "Link"
            )
        )
        // pass is forwarded as is, even when it is null.
        navigator.navigateToUsePass(this@EditPassesActivity, pass)
    }

    override fun showCancellationInfo(currentPassInfo: CancellationInfo?, currentPassModel: PassItem?) {
        informationDialog.setTitleRes(R.string.cancel_pass_cancelled_title)
        val text = getString(
            R.string.cancel_pass_cancelled_text,
            currentPassModel?.status,
            currentPassModel?.title
        )
        // A refund line is added only when info exists and refundPrice is non-null and non-zero. A
        // null refundPrice makes the comparison null, which is not false, so no line is added.
        val refundText =
            if (currentPassInfo != null && currentPassInfo.refundPrice?.isZero() == false) {
                "\n\n" + getString(R.string.confirm_cancel_return_text, currentPassInfo.refundPrice)
            } else {
                ""
            }
        informationDialog.setBodyText(text + refundText)
        informationDialog.setDismissible(false)
        informationDialog.acceptButton.setOnClickListener {
            informationDialog.hide()
            // Clearing the flag means that a reload that leaves zero passes keeps the list view
            // instead of jumping to the buy page.
            buyPassesPending = false
            presenter.loadUser()
        }
        informationDialog.show()
    }

    override fun showEditPasses(editPasses: List<PassItem>) {

        this.editPasses = editPasses
        // The adapter is the one installed in setupRecyclerView. The list is copied into a new
        // ArrayList before it is handed over.
        val adapter = binding.recycler.adapter as VisitableAdapter
        adapter.updateItems(ArrayList(editPasses))
        updateContentVisibility()
    }

    override fun showCurrentPass(currentPassModel: PassItem) {

        confirmationRedButtonDialog.setTitleText(getString(R.string.have_reading))
        confirmationRedButtonDialog.setBodyText(
            getString(
                R.string.confirm_cancel_pass_text,
                currentPassModel.status,
                currentPassModel.title
            )
        )
        confirmationRedButtonDialog.acceptButton.text = getString(R.string.have_booking_cancel_confirm)
        confirmationRedButtonDialog.cancelButton.text = getString(R.string.cancel_pass_keep)
        confirmationRedButtonDialog.setDismissible(false)
        confirmationRedButtonDialog.acceptButton.setOnClickListener {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Aceptar Anular bono",
                    "Undefined",
                    "Link"
                )
            )
            // Cancelling goes through the presenter; only the accept button triggers it, while the
            // other button just hides the dialog.
            presenter.cancelPass(currentPassModel)
            confirmationRedButtonDialog.hide()
        }
        confirmationRedButtonDialog.cancelButton.setOnClickListener {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Cancelar Anular bono",
                    "Undefined",
                    "Link"
                )
            )
            confirmationRedButtonDialog.hide()
        }
        confirmationRedButtonDialog.show()
    }

    override fun setLoggedIn(isLogged: Boolean) {

        updateLoginMenu(binding.bottomNavigation, isLogged)
        // The inbox is fetched again each time the login state is reported.
        loadInbox()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun openWebView(urlWebView: String?, webLoginJwt: String?) {

        // -1 marks a missing value, and PassesWebViewClient leaves out the matching header in that
        // case.
        val originId = intent.getIntExtra("key_header_origin", -1)
        val destinationId = intent.getIntExtra("key_header_destination", -1)
        val searchDate = intent.getLongExtra("key_header_date", -1)

        binding.webView.webViewClient = PassesWebViewClient(
                webLoginJwt, urlWebView, originId, destinationId, searchDate, this
            )
        binding.webView.isLongClickable = true
        binding.webView.settings.javaScriptEnabled = true
        // A valid URL is loaded normally. Any other string, including null turned into "", is
        // rendered as HTML markup.
        if (URLUtil.isValidUrl(urlWebView)) {
            binding.webView.loadUrl(urlWebView ?: "")
        } else {
            binding.webView.loadData(urlWebView ?: "", "text/html", "UTF-8")
        }
    }

    override fun onCancelPass(editPassViewModel: PassItem?){
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle(
                "Anular bono",
                "Undefined",
                "Link"
            )
        )
        presenter.requestCancellationInfo(editPassViewModel)
    }

    private fun updateContentVisibility() {

        // Checked before the normal visibility rules and cleared right away, so the automatic
        // switch to buying happens at most once.
        if (buyPassesPending && editPasses.isEmpty()) {
            buyPassesPending = false
            showBuyPasses()
            return
        }
        val hasNoPasses = editPasses.isEmpty()

        // The title shows only when the list is empty and the my-passes toggle is checked; in
        // every other case the recycler is shown.
        if (hasNoPasses && binding.secondToggle.isChecked) {
            binding.title.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
        } else {
            binding.title.visibility = View.GONE
            binding.recycler.visibility = View.VISIBLE
        }
    }

    private fun loadInbox() {

        // Both failure paths turn the badge off before handing over to the base callback's own
        // handling.
        Oblazo.getInbox(this, object : InboxCallback(this) {

            override fun onSuccess(inbox: Inbox) {
                updateInboxBadge(inbox.notifications)
            }

            override fun onFail(errorModel: ErrorModel) {
                updateUnreadNotifications(binding.bottomNavigation, false)
                super.onFail(errorModel)
            }

            override fun onError(errorCode: Int, description: String?, log: String?) {
                updateUnreadNotifications(binding.bottomNavigation, false)
                super.onError(errorCode, description, log)
            }

        })
    }

    private fun updateInboxBadge(notifications: ArrayList<InboxNotification>?) {

        if (notifications.isNullOrEmpty()) {
            updateUnreadNotifications(binding.bottomNavigation, false)
            return
        }
        var pendingReadCount = 0

        // Counts notifications with status "sent"; for example, the statuses sent, read, sent give
        // a count of 2, which turns the badge on.
        for (notification in notifications) {
            if ("sent" == notification.status) {
                pendingReadCount++
            }
        }
        updateUnreadNotifications(binding.bottomNavigation, pendingReadCount > 0)
    }

    private fun closeScreen() {
        // Navigates back and then finishes, so this activity does not stay on the back stack.
        navigator.navigateBack(this)
        finish()
    }

    private fun showBuyPasses() {

        // The toggles are not exclusive by themselves, so both states are set explicitly here and
        // in showMyPasses.
        binding.firstToggle.isChecked = true
        binding.secondToggle.isChecked = false
        showWebView()
    }

    private fun showMyPasses() {

        // Only the my-passes view is tracked as a screen.
        trackScreen("Mis bonos comprados", "General", "Mis bonos")
        binding.secondToggle.isChecked = true
        binding.firstToggle.isChecked = false
        hideWebView()
    }

    private fun <T: BaseToolbar> setupToolbar(toolbar: T) {

        // initComponents must run first, because the inner toolbar it prepares is used by the two
        // lines below.
        toolbar.initComponents()
        binding.header.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun setupBottomNavListeners() {

        binding.secondToggle.setOnClickListener { showMyPasses() }
        binding.firstToggle.setOnClickListener { showBuyPasses() }
    }

    /**
     * Keeps a reference to the activity so that it can hide the loading indicator when a page
     * finishes.
     */
    class PassesWebViewClient(

        private val jwt: String?,
        private val url: String?,
        private val origin: Int,
        private val destination: Int,
        private val date: Long,
        private val activity: EditPassesActivity
    ) : WebViewClient() {

        // Loads the start page itself so the login token and search data go along as headers.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {

            // Only the start page is intercepted, and only when a token exists. The check is an
            // exact string match against the untrimmed url, while the request itself uses the
            // trimmed url.
            if (!jwt.isNullOrEmpty() && request.url.toString() == url) {
                try {
                    // shouldInterceptRequest runs off the UI thread, which lets the blocking
                    // execute() call below run here. A new client is created for each intercepted
                    // call.
                    val repository = OkHttpClient()
                    val requestBuilder = Request.Builder()
                        .url(url!!.trim())
                        .addHeader("webLoginJwt", jwt)
                    if (origin != -1) {
                        requestBuilder.addHeader("originId", origin.toString())
                    }
                    if (destination != -1) {
                        requestBuilder.addHeader("destinationId", destination.toString())
                    }
                    if (date != -1.toLong()) {
                        requestBuilder.addHeader("searchDate", date.toString())
                    }
                    val response = repository.newCall(requestBuilder.build()).execute()
                    // The response's media type becomes the MIME string, and its charset falls
                    // back to utf-8 when none is given. A missing content type yields a null MIME
                    // type.
                    val contentType = response.body?.contentType()
                    return WebResourceResponse(contentType?.let { "${it.type}/${it.subtype}" },
                        contentType?.charset()?.name() ?: "utf-8",
                        response.body?.byteStream())
                } catch (e: IOException) {
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs for every finished page, not only the first one.
            activity.hideLoading()
        }

    }
}
