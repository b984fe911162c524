/*
 * Shows the user's upcoming and past journeys in a paged list, and acts as the presenter's view.
 * The two toggles choose which list the presenter loads and which one scroll paging asks about.
 * The presenter drives the screen through showJourneys, appendJourneys, showEmptyState and
 * showLoadMoreProgress. These change visibility and the loadingPage flag, and while that flag is
 * true the scroll listener sends no paging calls. Ticket import runs through a download modal
 * whose listener reports outcomes back here. Opening a ticket detail waits for a result, and an OK
 * result reloads the journeys.
 */
package com.daltetra.alsa.modules.tickets.presentation

import adapters.VisitableAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblazo.android.Oblazo
import com.oblazo.android.commons.models.ErrorModel
import com.oblazo.android.inbox.Inbox
import com.oblazo.android.inbox.callbacks.InboxCallback
import com.oblazo.android.inbox.models.InboxNotification
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity
import com.daltetra.alsa.modules.tickets.presentation.download.DownloadTicketModal
import app.ui.binding.BottomLayoutBinding
import javax.inject.Inject
import jobevents.JobError
import app.ticket.model.ChoiceItem
import app.ticket.model.TravelerForm
import app.presentation.toolbar.MenuToolbar

class TicketsActivity : BaseActivity2(), TicketsView, MenuToolbar.ToolbarListener {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TicketsActivity::class.java)
        }
    }

    /**
     * Read-only view of loadingPage that the scroll listener checks before asking the presenter
     * for another page.
     */
    val isLoading: Boolean get() = loadingPage

    private lateinit var binding: BottomLayoutBinding

    // Renamed JVM getter so it does not clash with the base class getPresenter()
    @get:JvmName("getTicketsPresenter")
    @Inject lateinit var presenter: TicketsPresenter
    /**
     * Set true by showLoadMoreProgress and cleared in appendJourneys, showJourneys, showEmptyState
     * and handleJobError.
     */
    private var loadingPage = false
    @Inject lateinit var adapterTickets: VisitableAdapter
    @Inject lateinit var dialog: OneButtonDialog
    @Inject lateinit var confirmationRedButtonDialog: TwoButtonDialog
    @Inject lateinit var downloadTicketModal: DownloadTicketModal
    @Inject lateinit var toolbar: MenuToolbar

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires. Any result code other than RESULT_OK, such as a cancelled return,
     * leaves the current list untouched.
     */
    private val ticketLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                presenter.reloadJourneys()
            }
        }

    override fun providePresenter(): BasePresenter<*> = presenter

    /**
     * Initialises the toolbar, then hands the same inner toolbar both to the footer layout and to
     * setSupportActionBar.
     */
    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.footer.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    /**
     * Only sets the checked states and asks the presenter for nothing; onCreate and hideProgress
     * rely on this.
     */
    private fun selectFutureTab() {
        binding.toggleTwo.isChecked = false
        binding.toggleOne.isChecked = true
    }

    /**
     * The toggles are kept mutually exclusive by hand. Each click unchecks the other toggle and
     * checks its own before calling the presenter, so later scroll events already report for the
     * new tab.
     */
    private fun setupTabListeners() {
        binding.toggleTwo.setOnClickListener {
            trackScreen("Mis viajes pasados", "General", "Mis viajes")
            binding.toggleOne.isChecked = false
            binding.toggleTwo.isChecked = true
            presenter.showPastJourneys()
        }

        binding.toggleOne.setOnClickListener {
            trackScreen("Mis viajes futuros", "General", "Mis viajes")
            binding.toggleTwo.isChecked = false
            binding.toggleOne.isChecked = true
            presenter.showUpcomingJourneys()
        }

        // The header and listener are set again on every click before show, replacing whatever an
        // earlier click set.
        binding.button.setOnClickListener {
            downloadTicketModal.setHeader(R.string.label_import_ticket)
            downloadTicketModal.setListener(DownloadTicketListener(this))
            downloadTicketModal.show()
            trackScreen("Importar billete", "General", "Mis viajes")
        }
    }

    /**
     * Passes modal outcomes back to the activity. Errors go to handleJobError, which also clears
     * loadingPage. Found tickets make the presenter load local summaries, and no tickets opens the
     * information dialog. Cancel and download only send analytics events.
     */
    private class DownloadTicketListener(
        private val activity: TicketsActivity
    ) : DownloadTicketModal.DownloadTicketListener {
        override fun onError(jobError: JobError) { activity.handleJobError(jobError) }

        override fun onNoTicketsFound() { activity.showImportError() }

        override fun onCancel() {
            activity.trackEvent("interaction", activity.analytics.buildInteractionBundle("Rechazar importar billete", "Undefined", "Button"))
        }

        override fun onDownload() {
            activity.trackEvent("interaction", activity.analytics.buildInteractionBundle("Aceptar importar billete", "Undefined", "Button"))
        }

        override fun onTicketsFound() { activity.presenter.loadLocalSummaries() }
    }

    /**
     * The callback is enabled from the start and bound to the activity's lifecycle, so every back
     * press goes through closeScreen instead of the default handling.
     */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = closeScreen()
            }
        )
    }

    /**
     * Needs initBinding to have run first, because every step reads the binding.
     */
    private fun setupViews() {
        setupTabListeners()
        initToolbar()
        setupRecyclerView()
        setupBottomNavigation(binding.navigation, R.id.navigation_tickets)
    }

    private fun initToolbar() {
        toolbar.setToolbarListener(this)
        toolbar.setToolbarTitle(getString(R.string.title_tickets))
        setupToolbar(toolbar)
    }

    private fun initBinding() {
        binding = BottomLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * On error or failure the badge is cleared before the callback's own handling runs. On success
     * the badge follows the returned notifications.
     */
    private fun loadInbox() {
        val callback = object : InboxCallback(this) {
            override fun onError(errorCode: Int, errorMessage: String?, errorDetail: String?) {
                updateUnreadNotifications(binding.navigation, false)
                super.onError(errorCode, errorMessage, errorDetail)
            }

            override fun onFail(errorModel: ErrorModel) {
                updateUnreadNotifications(binding.navigation, false)
                super.onFail(errorModel)
            }

            override fun onSuccess(inbox: Inbox) {
                updateInboxBadge(inbox.notifications)
            }
        }

        Oblazo.getInbox(this, callback)
    }

    /**
     * The badge shows when at least one notification has status "sent". For example, statuses
     * read, sent, sent give unreadCount 2, so the badge shows; a single read gives 0, so it is
     * hidden. A null or empty list clears the badge without looping.
     */
    private fun updateInboxBadge(notifications: ArrayList<InboxNotification>?) {
        if (notifications == null || notifications.isEmpty()) {
            updateUnreadNotifications(binding.navigation, false)
            return
        }

        var unreadCount = 0
        for (notification: InboxNotification? in notifications) {
            if ("sent" == notification!!.status) {
                unreadCount++
            }
        }
        updateUnreadNotifications(binding.navigation, unreadCount > 0)
    }

    /**
     * The injected adapter is attached here, and appendJourneys and showJourneys later read it
     * back from the recycler view.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        val mLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapterTickets

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val mLayoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?

                if (!isLoading && mLayoutManager != null) {
                    if (binding.toggleOne.isChecked) {
                        presenter.onUpcomingScrolled(mLayoutManager.findLastCompletelyVisibleItemPosition())
                    } else if (binding.toggleTwo.isChecked) {
                        presenter.onPastScrolled(mLayoutManager.findLastCompletelyVisibleItemPosition())
                    }
                }
            }
        })
    }

    /**
     * Both the back handler and closeFromView end here: the navigator runs its back navigation
     * first, then the activity finishes.
     */
    private fun closeScreen() {
        navigator.navigateBack(this)
        finish()
    }

    override fun setImportTextVisible(showImportText: Boolean) {
        binding.textOne.visibility = if (showImportText) View.VISIBLE else View.GONE
    }

    fun closeFromView() = closeScreen()

    /**
     * Asks the user to confirm deleting the given journey. The dialog cannot be dismissed, so one
     * of the two buttons must be pressed. Both listeners are replaced on each call, so accept
     * always deletes the journey passed in most recently.
     */
    override fun showJourneyDetail(journeySummaryViewModel: TravelerForm) {
        confirmationRedButtonDialog.setTitleText(
            getString(R.string.title_delete_ticket)
        )
        confirmationRedButtonDialog.setBodyText(
            getString(R.string.desc_delete_ticket)
        )

        confirmationRedButtonDialog.acceptButton.setText(getString(R.string.button_confirm))
        confirmationRedButtonDialog.cancelButton.setText(getString(R.string.button_cancel))
        confirmationRedButtonDialog.setDismissible(false)

        confirmationRedButtonDialog.acceptButton.setOnClickListener {
            presenter.deleteJourney(journeySummaryViewModel)
            confirmationRedButtonDialog.hide()
        }

        confirmationRedButtonDialog.cancelButton.setOnClickListener {
            confirmationRedButtonDialog.hide()
        }

        confirmationRedButtonDialog.show()
    }

    /**
     * When shown, the overlay appears, and textTwo is hidden only on the last page:
     * showEmptyState(true) leaves the overlay visible and textTwo gone. When hidden, only the
     * overlay changes and textTwo keeps its last state.
     */
    private fun setLoadMoreVisibility(visibility: Boolean, isLastJourneys: Boolean) {
        if (visibility) {
            if (isLastJourneys) binding.textTwo.visibility = View.GONE
            else binding.textTwo.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
        } else {
            binding.overlay.visibility = View.GONE
        }
    }

    private fun setListVisibility(visibility: Boolean) {
        if (visibility) {
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    fun showImportError() {
        dialog.setBodyTextRes(R.string.error_no_importable_ticket)
        dialog.setTitleRes(R.string.title_information)
        dialog.setDismissible(true)
        dialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun appendJourneys(journeys: List<TravelerForm>) {
        // Adds to the items already present, unlike showJourneys which replaces them. The flag is
        // cleared only after the refresh so scroll paging reopens on the enlarged list.
        val baseAdapter: VisitableAdapter? = binding.recyclerView.adapter as VisitableAdapter?
        baseAdapter?.addItems(ArrayList<Any?>(journeys))
        adapterTickets.notifyDataSetChanged()
        loadingPage = false
    }

    /**
     * Hiding progress here means re-checking the upcoming tab.
     */
    override fun hideProgress() = selectFutureTab()

    /**
     * Hides the list and shows the overlay instead, clearing loadingPage so a later reload is not
     * blocked.
     */
    override fun showEmptyState(isLastJourneys: Boolean) {
        loadingPage = false
        setListVisibility(false)
        setLoadMoreVisibility(true, isLastJourneys)
    }

    /**
     * Every logged-state update also fetches the inbox again to refresh the badge.
     */
    override fun setLoggedState(isLogged: Boolean) {
        updateLoginMenu(binding.navigation, isLogged)
        loadInbox()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showJourneys(journeys: List<TravelerForm>) {
        loadingPage = false
        setLoadMoreVisibility(false, false)
        setListVisibility(true)
        val baseAdapter: VisitableAdapter? = binding.recyclerView.adapter as VisitableAdapter?
        baseAdapter?.setItems(ArrayList<Any?>(journeys))
        adapterTickets.notifyDataSetChanged()
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Launched through ticketLauncher with the modal transition extra, so a RESULT_OK return
     * reloads the journeys.
     */
    override fun openTicketDetail(ticketArgs: ChoiceItem) {
        trackEvent("interaction", analytics.buildInteractionBundle("Ver billete", "Undefined", "Button"))

        intent = DetailTicketActivity.createIntent(this, ticketArgs, false)
        intent.putExtra("key_transition", TransitionStyle.MODAL)
        ticketLauncher.launch(intent)
    }

    /**
     * Blocks scroll-driven page requests until one of the result or error methods clears the flag.
     */
    override fun showLoadMoreProgress() { loadingPage = true }

    /**
     * The flag is cleared first so a failed page load does not leave paging blocked. The qualified
     * super call uses BaseActivity2's handling.
     */
    override fun handleJobError(jobError: JobError) {
        loadingPage = false
        super<BaseActivity2>.handleJobError(jobError)
    }

    /**
     * The binding must exist before the views are set up. The upcoming tab is checked before the
     * first refresh so scroll paging targets the upcoming list. The view is attached before
     * reloadJourneys so results have somewhere to go.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupViews()
        selectFutureTab()
        presenter.updateModel(this)
        presenter.reloadJourneys()
        registerBackHandler()
    }

    /**
     * Shows the tail layout and sets the checkbox listener again on each call. Each change sends
     * the cancelled filter together with whether the upcoming tab is checked, so the presenter
     * filters the list now on screen.
     */
    override fun showImportText() {
        binding.tailLayout.visibility = View.VISIBLE
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.applyCancelledFilter(isChecked, binding.toggleOne.isChecked)
        }
    }
}
