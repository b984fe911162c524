/*
 * Screen listing the premium service for the departure and return journeys in two recyclers, with
 * a total panel, driven by PremiumPresenter through the PremiumView callbacks. onCreate inflates
 * the binding, hands the view to the presenter and reads an optional code_type extra. It then sets
 * up the recyclers and the total panel. Toolbar back and save taps go to the presenter, which ends
 * the screen through showCodeApplied (RESULT_OK with the applied flag, total text and code type)
 * or showPremiumType (RESULT_CANCELED with the code type only).
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation

import app.premium.BaseTypeFactoryAdapter
import app.premium.PremiumFooterFactoryAdapter
import app.premium.PremiumHeaderFactoryAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import adapters.VisitableAdapter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import app.ui.binding.ListScreenBinding
import app.format.DateFormatter
import app.premium.services.OutboundPremiumModel
import app.premium.services.ReturnPremiumModel
import itinerary.TextValue
import app.presentation.toolbar.PremiumToolbar
import java.util.Date

class PremiumActivity : BaseActivity2(), PremiumView, PremiumToolbar.PremiumToolbarListener {

    companion object {
        /**
         * Builds the intent with no extras, so loadCodeType finds no code_type and never calls
         * setStatusCode.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PremiumActivity::class.java)
        }
    }
    /**
     * These lateinit fields are never assigned in this class and must be set before onCreate runs;
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: OneButtonDialog
    lateinit var uiDate: DateFormatter
    lateinit var toolbar: PremiumToolbar
    lateinit var presenter: PremiumPresenter
    private lateinit var binding: ListScreenBinding
    lateinit var departurePremiumAdapter: PremiumFooterFactoryAdapter
    lateinit var arrivalPremiumAdapter: PremiumHeaderFactoryAdapter

    private var totalPriceView: TextView? = null


    private fun initBinding() {
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * initComponents runs before the toolbar widget is placed in the layout and made the support
     * action bar.
     */
    private fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbar.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun setupTotalView() {
        // The total panel is inflated into emptyLayout but stays hidden until showTotalPrice makes
        // it visible.
        inflateLayout(R.layout.components_list_total, binding.emptyLayout, true)
        binding.emptyLayout.visibility = View.GONE
        totalPriceView = binding.emptyLayout.findViewById(R.id.total_price)
    }

    private fun setupRecyclers() {
        setupRecycler(binding.recyclerDeparturePremium, departurePremiumAdapter)
        setupRecycler(binding.recyclerArrivalPremium, arrivalPremiumAdapter)
    }

    /**
     * Each recycler gets its own vertical LinearLayoutManager and a fixed-size hint.
     */
    private fun setupRecycler(recycler: RecyclerView, adapter: BaseTypeFactoryAdapter) {
        val manager = LinearLayoutManager(this)

        recycler.setHasFixedSize(true)
        recycler.layoutManager = manager
        recycler.adapter = adapter
    }

    private fun initViews() {
        setupRecyclers()
        setupTotalView()
    }

    override fun showDepartureDate(departureDate: Date) {
        // Fills the title with the departure date formatted by uiDate.
        binding.titleText.text = String.format(getString(R.string.common_date_facility), uiDate.formatTitleDate(departureDate))
    }

    override fun showReturnDate(returnDate: Date) {
        // Fills the subtitle with the return date formatted the same way.
        binding.subtitleText.text = String.format(getString(R.string.common_date_facility_return), uiDate.formatTitleDate(returnDate))
    }

    override fun showPremiumUnavailable() {
        toolbar.showUnavailable()
    }

    override fun hidePremiumSelector() {
        // This text replaces whatever showReturnDate wrote into the subtitle.
        binding.subtitleText.text = getText(R.string.booking_facility_description)
    }

    override fun showOutgoingSelector() {
        binding.emptyLayout.visibility = View.GONE
    }

    override fun showTotalPrice(totalPriceViewModel: TextValue) {
        binding.emptyLayout.visibility = View.VISIBLE
        // The title is set on every call; only the price comes from the model.
        val totalTitle = binding.emptyLayout.findViewById<View>(R.id.total_title) as TextView
        totalTitle.setText(R.string.shared_total)
        totalPriceView?.text = totalPriceViewModel.text
    }

    override fun showOutgoingPremium(outgoingPremium: OutboundPremiumModel) {
        // Shows the departure section when items arrive, and a null item list clears the recycler.
        // The cast requires the adapter given in setupRecyclers to be a VisitableAdapter.
        if (!binding.footerLayout.isShown) binding.footerLayout.visibility = View.VISIBLE
        (binding.recyclerDeparturePremium.adapter as VisitableAdapter).setItems(outgoingPremium.items ?: arrayListOf<Any>())
    }

    override fun showReturnPremium(returnPremium: ReturnPremiumModel) {
        // Does the same for the return section, which sits in headerLayout.
        if (!binding.headerLayout.isShown) binding.headerLayout.visibility = View.VISIBLE
        (binding.recyclerArrivalPremium.adapter as VisitableAdapter).setItems(returnPremium.items ?: arrayListOf<Any>())
    }

    override fun getBasePresenter(): BasePresenter<*> {
        return presenter
    }

    override fun hideReturnPremium() {
        toolbar.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // The presenter receives the view before loadCodeType passes it a status code, and before
        // the recyclers and total panel exist.
        presenter.updateModel(this)
        loadCodeType()
        initViews()
    }

    fun loadCodeType() {
        this.intent.extras?.let {
            if (it.containsKey("code_type")) {
                // A code_type extra that is not an Int makes this cast throw ClassCastException.
                presenter.setStatusCode(intent.extras?.get("code_type") as Int)
            }
        }
    }

    override fun onBackClicked() {
        presenter.showStatus()
    }

    override fun onSaveClicked() {
        presenter.submit()
    }

    override fun showCodeApplied(applied: Boolean, codeType: Int) {
        // Returns the applied flag, the displayed total as text and the code type to the calling
        // screen.
        Intent().apply {
            putExtra("key_apply_premium", applied)
            putExtra("KEY_ADDITIONAL_SERVICE_TOTAL", totalPriceView?.text.toString())
            putExtra("KEY_ADDITIONAL_SERVICE_CODE_TYPE", codeType)
        }.let {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun clearPremiumCode() {
        // Logs the interaction event before the confirmation dialog is shown.
        analytics.logEvent(
            "interaction",
            analytics.buildInteractionBundle(
                "Asistencia de embarque",
                "Aceptar añadir servicio asistencia embarque",
                getString(R.string.common_boarding_assistance)
            )
        )
        dialog.setTitleText(getString(R.string.premium_clear_dialog_facility_title))
        dialog.setBodyText(getString(R.string.premium_clear_dialog_facility_body))
        dialog.show()
    }

    override fun showTitle(title: String) {
        // Registers this activity for toolbar back and save taps, sets the title, resets the
        // toolbar and then attaches it as the action bar.
        toolbar.setListener(this)
        toolbar.setTitle(title)
        toolbar.reset()
        setupToolbar(toolbar)
    }

    override fun showPremiumType(codeType: Int) {
        // Finishes with RESULT_CANCELED, carrying only the code type.
        Intent().apply {
            putExtra("KEY_ADDITIONAL_SERVICE_CODE_TYPE", codeType)
        }.let {
            setResult(Activity.RESULT_CANCELED, it)
        }
        finish()
    }
}
