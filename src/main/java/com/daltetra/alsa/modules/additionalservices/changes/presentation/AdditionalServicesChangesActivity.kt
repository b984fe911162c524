/*
 * Shows the additional services available for one ticket and lets the user change them before
 * paying, with the presenter deciding what to show through the view callbacks below. onCreate
 * inflates the layout, links the presenter to this view, sets up the bottom sheet and then loads
 * the services into a list backed by a VisitableAdapter. Enabling a service opens PremiumActivity
 * for a result, and that result goes back to the presenter through handleActivityResult. The
 * bottom-sheet button asks the presenter to continue to payment.
 */
package com.daltetra.alsa.modules.additionalservices.changes.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseDorreFenActivity
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumActivity
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import adapters.VisitableAdapter
import adapter.Visitable
import app.ui.binding.CoordinatorRecyclerBinding
import app.additionalservices.TokenServicesList
import app.presentation.toolbar.AppToolbar3
import app.format.StringUtils
import java.util.ArrayList

class AdditionalServicesChangesActivity : BaseDorreFenActivity(),
    AdditionalServicesChangesView, BaseDorreFenActivity.SheetCallback {

    /**
     * Assigned in inflateBinding, so nothing that uses the binding may run before onCreate has
     * inflated it.
     */
    private lateinit var binding: CoordinatorRecyclerBinding

    /**
     * Like the other lateinit fields here, this must be set before onCreate runs, because onCreate
     * and initialize use it straight away.
     */
    lateinit var presenter: AdditionalServicesChangesPresenter

    lateinit var toolbar: AppToolbar3

    lateinit var dialog: OneButtonDialog

    lateinit var baseAdapter: VisitableAdapter

    /**
     * Registered as a field initializer so that the launcher exists before the activity starts,
     * which the result API requires.
     */
    private val activityResultLauncher = this.registerForActivityResult(StartActivityForResult()) {
        result -> handleActivityResult(result)
    }

    companion object {
        /**
         * The key under which callers must put the selected TicketModel that getTicketFromIntent
         * reads.
         */
        @JvmField
        var extraTicketKey = "extra_ticket_selected"
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, AdditionalServicesChangesActivity::class.java)
            return intent
        }
    }

    private fun initialize() {
        setupToolbar()
        // The ticket is passed to the presenter before loadAdditionalServices, so the load can use
        // it.
        presenter.setTicket(getTicketFromIntent())
        presenter.loadAdditionalServices()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.setHomeButton { finish() }
        toolbar.setTitle(getString(R.string.additional_services_billing_requirements_title))
        setToolbar(toolbar)
    }

    private fun inflateBinding() {
        binding = CoordinatorRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun getTicketFromIntent(): TicketModel {
        // The extra must hold a TicketModel, because the non-null cast throws if it is missing or
        // of another type.
        return (intent.getSerializableExtra(extraTicketKey) as TicketModel)
    }

    private fun setupRecyclerView() {
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = baseAdapter
    }

    fun <T : BaseToolbar> setToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbarLayout.root.setToolbar(toolbar.getToolbar())
        setSupportActionBar(toolbar.getToolbar())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding()
        presenter.updateModel(this)
        // The footer and header views of the binding become the bottom sheet, and this activity
        // receives its callbacks.
        initBottomSheet(binding.footerBinding.root, binding.headerBinding.root)
        setSheetCallback(this)
        initialize()
    }

    override fun onStart() {
        super.onStart()
        onBack()
    }

    override fun showServices(listAdditionalServiceViewModel: ArrayList<Visitable<*>>) {
        // This replaces all rows with the presenter's list and relies on the adapter being a
        // VisitableAdapter.
        binding.listView.adapter.let { (it as VisitableAdapter).setItems(listAdditionalServiceViewModel) }
    }

    override fun showInformation(information: String) {
        dialog.setBodyText(information)
        dialog.setDismissible(false)
        dialog.show()
    }

    override fun showInfoDialog(title: String, observations: String) {
        // The observations are wrapped in an HTML body with justified text and padding before they
        // are shown.
        navigator.navigateToHtmlInfo(
            this,
            title,
            "<html><body style='text-align: justify;padding:10;'>$observations</body></html>"
        )

    }

    override fun getPayButtonText(): String {
        return StringUtils.capitalizeFirst(getString(R.string.common_next))
    }

    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    override fun showTokenError() {
        navigator.navigateToTokenError(this)
    }

    override fun showTokenList(tokenList: TokenServicesList) {
        navigator.navigateToTokenList(this, tokenList)
        // Finishing here takes this screen off the back stack once the token list is open.
        finish()
    }

    override fun showServiceEnabled(codeType: Int) {
        val intentToPremium = PremiumActivity.createIntent(this)
        // The presenter's code type goes to the premium screen under "code_type".
        intentToPremium.putExtra("code_type", codeType)
        activityResultLauncher.launch(intentToPremium)
    }

    override fun showLink(title: String, url: String) {
        navigator.navigateToWebView(this, title, url, null)
    }

    override fun notifyServiceChanged(position: Int) {
        // The changed row is redrawn by position, so the other rows keep their state.
        onContinue()
        binding.listView.adapter.let { (it as VisitableAdapter).notifyItemChanged(position) }
    }

    override fun showSummary(summaryBookingModel: SummaryBookingModel) {
        showSummaryInBar(summaryBookingModel)
    }

    // Result of the premium service screen: selected total and service code type
    private fun handleActivityResult(result: ActivityResult) {
        // Any result code other than RESULT_OK is ignored and leaves the presenter unchanged.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val amount = result.data?.getStringExtra("KEY_ADDITIONAL_SERVICE_TOTAL") ?: ""
                // If the result carries no data or no code type, the presenter receives -1 and an
                // empty amount.
                val position = result.data?.getIntExtra("KEY_ADDITIONAL_SERVICE_CODE_TYPE", -1) ?: -1
                presenter.enableServiceByCode(position, amount)
            }
        }
    }

    override fun onClickDorreFenButton() {
        // The bottom-sheet button press is handed to the presenter, which moves the flow on to
        // payment.
        presenter.continueToPayment()
    }
    override fun onClose() {}
}
