/*
 * Abstract summary screen for a quick purchase. It inflates one scrolling layout and wires every
 * passenger, contact and payment input so that each edit is pushed straight into the presenter. It
 * also implements the view callbacks through which the presenter drives visibility, dialogs, the
 * payment choice and navigation. In onCreate the presenter and toolbar are used before
 * initDependencies runs, so they must already be assigned by then. Payment goes from the selector
 * modal through onPaymentTypeSelected into the presenter and back through showPaymentType. Paying
 * goes from the bottom-sheet button through the conditions dialog to presenter.createPayment.
 */
package app.quickbuy.injectors

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.jalravik.TermsPromotionsDialog
import app.bookingpayment.mode.PaymentModeItem
import app.bookingpayment.mode.PaymentOption
import paymentitem.PaymentOptionItem
import app.format.DateFormatter
import app.format.StringUtils
import app.presentation.toolbar.AppToolbar3
import tracking.TrackingEvent
import app.ui.binding.ScrollContentBinding
import app.ui.list.ListItem
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.BasePresenter
import adapters.VisitableAdapter
import com.daltetra.alsa.app.presentation.base.BaseDorreFenActivity
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.quickBuy.presentation.base.QuickBasePresenter
import com.daltetra.alsa.modules.quickBuy.presentation.base.QuickBaseView
import com.daltetra.alsa.modules.dorrefen.presentation.views.ResumeHeaderCustomView
import jobevents.Item
import java.util.ArrayList

/**
 * Subclasses supply the dependencies, the extra view setup and the booking-tracking display. This
 * base acts as the presenter's view, as the listener for both document spinners and the bottom
 * sheet, and as the listener for the terms dialog.
 */
abstract class QuickBuyResumeActivity : 
    BaseDorreFenActivity(),
    QuickBaseView,
    SpinnerLayout.PassengerListener,
    BaseDorreFenActivity.SheetCallback,
    TermsPromotionsDialog.TermsPromotionsListener {
    /**
     * Assigned in initBinding as the first step after super.onCreate. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ScrollContentBinding

    /**
     * Used in onCreate before initDependencies is called, so it has to be assigned before that
     * point.
     */
    lateinit var presenter: QuickBasePresenter

    /**
     * Formats the departure dates shown in the journey header by showSeat and showBooking.
     */
    lateinit var uiDate:DateFormatter

    /**
     * Shared by every informational, error, progress and failure message. Each caller sets its own
     * texts before showing it, so only one of these messages can be up at a time.
     */
    lateinit var informationDialog: OneButtonDialog

    /**
     * Two-button dialog used only by showRetry for the register-or-later prompt.
     */
    lateinit var confirmationDialog: TwoButtonDialog

    /**
     * Modal listing the payment methods. It is filled by showPaymentMethods, opened by
     * showPaymentTypeSelector and closed by hidePaymentSelector.
     */
    lateinit var paymentTypeSelectorModal : PaymentTypeSelectorModal

    /**
     * Conditions dialog shown before paying; its acceptance arrives in onTermsAccepted.
     */
    lateinit var paymentConditionsDialog: TermsPromotionsDialog

    companion object {}

    /**
     * Called in onCreate after presenter.updateModel and setupToolbar, and before the inputs are
     * bound. It is the latest point at which paymentWithPointsAdapter can be assigned before
     * setupPaymentsList reads it.
     */
    abstract fun initDependencies()
    /**
     * Runs after the travel extras are hidden and before the bottom sheet is initialised.
     */
    abstract fun initViews()
    /**
     * Called at the end of showBooking with whatever tracking model the presenter holds, which may
     * be null.
     */
    abstract fun showBookingTracking(bookingTrackingModel: BookingTrackingModel?)

    /**
     * Passed to setupToolbar in onCreate before initDependencies, so it must be set by then.
     */
    lateinit var toolbar: AppToolbar3

    /**
     * Attached to the points list in setupPaymentsList; showPaymentPoints later casts the list's
     * adapter back to this type.
     */
    lateinit var paymentWithPointsAdapter: VisitableAdapter

    /**
     * The order of these steps matters: the binding must exist before any view is touched, and the
     * presenter gets this view before any listener can call into it. Input binding comes after
     * initDependencies so the adapter is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()

        presenter.updateModel(this)
        setupToolbar(toolbar)
        initDependencies()
        bindAllInputs()
        hideTravelExtras()
        initViews()
        // The sheet content and footer come from the same binding, so this can only run after
        // initBinding.
        initBottomSheet(binding.sheetContent.root, binding.sheetFooter.root)
        setSheetCallback(this)

    }

    /**
     * If the presenter already has a tracking model, the screen is tracked now. Otherwise the
     * presenter is told that tracking is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (presenter.getBookingTracking() != null) {
            // The getter is called a second time here; the !! relies on it still returning the
            // non-null value just checked.
            trackBooking(presenter.getBookingTracking()!!)
        } else {
            presenter.setTrackingPending(true)
        }
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    private fun initBinding() {
        binding=ScrollContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Initialises the toolbar's own views, then registers its inner toolbar both with the layout's
     * toolbar container and as the action bar.
     */
    fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbarLayout.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }
    
    /**
     * This callback and the similar ones below act on a specific form input whatever the
     * callback's name: here hide and then show are called on the passenger name input.
     */
    override fun showNoResults() {
        binding.passengerForm.nameInput.hide()
        binding.passengerForm.nameInput.show()
    }

    override fun showTerms() {
        binding.passengerForm.surnameInput.hide()
        binding.passengerForm.surnameInput.show()
    }

    /**
     * Puts the passenger document number input into its error state.
     */
    override fun showFares() {
        binding.passengerForm.documentNumberInput.showError()
    }

    /**
     * Turns loading off, and accepting the dialog closes this activity.
     */
    override fun showInformation(information: String) {
        val dialog = informationDialog
        dialog.setBodyText(information)
        dialog.setLoading(false)
        dialog.acceptButton.setOnClickListener { finish() }
        dialog.show()
    }

    /**
     * Title and body come from the item's name and description; accepting closes this activity.
     */
    override fun showError(errorModel: Item) {
        val dialog = informationDialog
        dialog.setTitleText(errorModel.name)
        dialog.setBodyText(errorModel.description)
        dialog.acceptButton.setOnClickListener { finish() }
        dialog.show()
    }

    /**
     * Only the departure date is written; when journey or its date is null, null is passed to the
     * formatter.
     */
    override fun showSeat(journey: JourneyModel?, seatLabel: String) {
        val journeyDate = journey?.departureDate?.date
        binding.journeyHeader.seatDateText.text = uiDate.formatMonthNoDot(journeyDate)
    }

    /**
     * The notice appears only for bookings flagged isMadridToledoJourney. Because toString is
     * applied to a nullable name, a missing journey produces the literal text "null", which is
     * then title-cased. Each call appends one more header view.
     */
    override fun showBooking(bookingModel: BookingModel?, seatLabel: String) {
        val journey: JourneyModel? = bookingModel?.outboundJourney?.journey
        bookingModel?.takeIf { it.isMadridToledoJourney }?.let { showMadridToledoNotice() }
        binding.journeyHeader.headerLayout.visibility = View.VISIBLE
        addResumeHeader(
            StringUtils.toTitleCase(journey?.originName.toString()),
            StringUtils.toTitleCase(journey?.destinationName.toString())
        )
        binding.journeyHeader.departureDateText.text = uiDate.formatMonthNoDot(journey?.departureDate?.date)
        val bookingTrackingModel = presenter.getBookingTracking()
        showBookingTracking(bookingTrackingModel)
    }

    /**
     * Run once from onCreate, so the extras row and its divider stay hidden unless a subclass
     * shows them again.
     */
    private fun hideTravelExtras() {
        binding.journeyHeader.extrasLayout.visibility = View.GONE
        binding.journeyHeader.extrasDivider.visibility = View.GONE
    }

    /**
     * The spinner position is the enum ordinal, so the spinner items must follow the enum order.
     * valueOf throws IllegalArgumentException when the stored type is null (it becomes "") or is
     * not a constant name.
     */
    private fun fillContactFields(contactModel: BuyerModel?) {
        binding.contactForm.run {
            nameInput.setText(contactModel?.name ?: "")
            surnameInput.setText(contactModel?.surname ?: "")
            emailInput.setText(contactModel?.email ?: "")
            fillPhoneFields(contactModel?.phoneNumber ?: "")
            val index =
                DocumentIdentityUserModel.TypeDocumentIdentity.valueOf(
                    contactModel?.documentType ?: ""
                ).ordinal
            documentTypeSpinner.setItemPositionSelected(index)
            documentNumberInput.setText(contactModel?.documentNumber ?: "")
        }
    }

    // Splits a "+<prefix>-<number>" phone into the country picker and the number field
    private fun fillPhoneFields(phone: String) {
        // Example: "+34-600111222" gives the prefix "34", so country code 34 is selected and
        // "600111222" goes into the field. A phone without "+" or "-" is copied as is. A prefix
        // that is not an integer, such as in "+-5", makes toInt throw NumberFormatException.
        if (phone.length > 1 && phone.startsWith("+") && phone.contains("-")) {
            val prefix = phone.substring(1, phone.indexOf("-"))
            binding.contactForm.countryCodePicker.setCountryForPhoneCode(prefix.toInt())
            val number = phone.substring(phone.indexOf("-") + 1, phone.length)
            binding.contactForm.phoneInput.setText(number)
        } else {
            binding.contactForm.phoneInput.setText(phone)
        }
    }

    /**
     * Each input is bound once here. setupPaymentsList comes last and needs
     * paymentWithPointsAdapter, which initDependencies assigns beforehand.
     */
    private fun bindAllInputs() {
        bindPassengerNameWatcher()
        bindPassengerSurnameWatcher()
        bindPassengerDocumentWatcher()
        setupPassengerDocumentSpinner()
        bindContactNameWatcher()
        bindContactSurnameWatcher()
        bindContactDocumentWatcher()
        bindContactEmailWatcher()
        setupContactDocumentSpinner()
        setupCountrySelector()
        bindContactPhoneWatcher()
        setupPaymentSection()
        setupPaymentsList()
    }

    private fun setupPaymentsList() {
        binding.pointsPayment.run {
            // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
            // change.
            pointsList.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this@QuickBuyResumeActivity, RecyclerView.VERTICAL, false)
            pointsList.layoutManager = layoutManager
            pointsList.adapter = paymentWithPointsAdapter
        }
    }

    /**
     * Both document spinners report to onPassengerSelected, which tells them apart by view id.
     * Position 0 is preselected, so the first authorised type is shown until the user picks
     * another.
     */
    private fun setupPassengerDocumentSpinner() {
        binding.passengerForm.documentTypeSpinner.run {
            setLabelText(getString(R.string.alsa_core_document_type_hint))
            setLabelTextColor(ContextCompat.getColor(this@QuickBuyResumeActivity, R.color.gray30))
            setItems(resources.getStringArray(R.array.alsa_core_authorized_document_type))
            setItemPositionSelected(0)
            setDocumentPassengerListener(this@QuickBuyResumeActivity)
        }
    }

    private fun setupContactDocumentSpinner() {
        binding.contactForm.documentTypeSpinner.run {
            setLabelText(getString(R.string.alsa_core_document_type_hint))
            setLabelTextColor(ContextCompat.getColor(this@QuickBuyResumeActivity, R.color.gray30))
            setItems(resources.getStringArray(R.array.alsa_core_authorized_document_type))
            setItemPositionSelected(0)
            setDocumentPassengerListener(this@QuickBuyResumeActivity)
        }
    }

    private fun setupCountrySelector() {
        binding.contactForm.countryCodePicker.run {
            // Spain is listed first in the picker; it does not set the selected country.
            setCountryPreference("ES")
            // Every country change sends the new calling code to the presenter separately from the
            // phone number text.
            setOnCountryChangeListener { presenter.setPhonePrefix(selectedCountryCode) }
        }
    }

    private fun bindPassengerNameWatcher() {
        binding.passengerForm.nameInput.run {
            // This and the other text watchers below send the whole current text to the presenter
            // on every change, so the presenter always holds the latest value.
            setTextChangedListener { presenter.setPersonName(it.toString()) }
        }
    }

    private fun bindContactNameWatcher() {
        binding.contactForm.nameInput.run {
            setTextChangedListener { presenter.setName(it.toString()) }
        }
    }

    private fun bindContactEmailWatcher() {
        binding.contactForm.emailInput.run {
            setTextChangedListener { presenter.setEmail(it.toString()) }
        }
    }

    private fun bindContactPhoneWatcher() {
        binding.contactForm.phoneInput.run {
            setTextChangedListener { presenter.setPhoneNumber(it.toString()) }
        }
    }

    private fun bindPassengerSurnameWatcher() {
        binding.passengerForm.surnameInput.run {
            setTextChangedListener { presenter.setPersonSurname(it.toString()) }
        }
    }

    private fun bindContactSurnameWatcher() {
        binding.contactForm.surnameInput.run {
            setTextChangedListener { presenter.setSurname(it.toString()) }
        }
    }

    private fun bindContactDocumentWatcher() {
        binding.contactForm.documentNumberInput.run {
            // Input is forced to capitals, and surrounding spaces are trimmed before reaching the
            // presenter.
            addAllCapsFilter()
            setTextChangedListener { presenter.setDocumentNumber(it.toString().trim()) }
        }
    }

    private fun bindPassengerDocumentWatcher() {
        binding.passengerForm.documentNumberInput.run {
            setTextChangedListener {
                // The selected spinner item's id is parsed as an index into the enum entries; for
                // example, id "1" gives entries[1]. A non-numeric or out-of-range id throws.
                val type =
                    DocumentIdentityUserModel.TypeDocumentIdentity.entries[binding.passengerForm.documentTypeSpinner.itemSelected.id.toInt()]
                presenter.setDocumentIdentity(type, it.toString())
            }
        }
    }

    /**
     * The spinner is only a display: it is made unfocusable, disabled and unclickable. Taps go to
     * the selector row instead, which asks the presenter to refresh the view.
     */
    private fun setupPaymentSection() {
        binding.paymentSection.paymentTypeSpinner.run {
            isFocusable = false
            isFocusableInTouchMode = false
            isEnabled = false
            isClickable = false
        }

        binding.paymentSection.paymentTypeSelector.setOnClickListener {
            presenter.refreshView()
        }
    }

    /**
     * Puts the contact document number input into its error state.
     */
    override fun hideBuyerForm() {
        binding.contactForm.documentNumberInput.showError()
    }

    /**
     * Calls hide and then show on the contact surname input.
     */
    override fun hideFares() {
        binding.contactForm.surnameInput.hide()
        binding.contactForm.surnameInput.show()
    }

    /**
     * Calls hide and then show on the contact email input.
     */
    override fun showProgress() {
        binding.contactForm.emailInput.hide()
        binding.contactForm.emailInput.show()
    }

    /**
     * Calls hide and then show on the passenger document number input.
     */
    override fun hideTerms() {
        binding.passengerForm.documentNumberInput.hide()
        binding.passengerForm.documentNumberInput.show()
    }

    /**
     * Puts the contact surname input into its error state.
     */
    override fun hideDiscount() {
        binding.contactForm.surnameInput.showError()
    }

    /**
     * Puts the contact name input into its error state.
     */
    override fun showEmptyState() {
        binding.contactForm.nameInput.showError()
    }

    /**
     * Unchecks the promotions box before hiding it, so a hidden section cannot pass true into
     * createPayment.
     */
    fun hidePromotions() {
        binding.paymentSection.promotionsCheck.isChecked = false
        binding.paymentSection.promotionsLayout.visibility = View.GONE
    }

    /**
     * Calls hide and then show on the contact document number input.
     */
    override fun showDiscount() {
        binding.contactForm.documentNumberInput.hide()
        binding.contactForm.documentNumberInput.show()
    }

    /**
     * Makes the payment method selector row visible again.
     */
    override fun showTimeout() {
        binding.paymentSection.paymentTypeSelector.visibility = View.VISIBLE
    }

    override fun showPaymentConfirmation() {
        navigator.openBookingConfirmation(this)
    }

    /**
     * Calls hide and then show on the contact phone input.
     */
    override fun showDestinations() {
        binding.contactForm.phoneInput.hide()
        binding.contactForm.phoneInput.show()
    }

    override fun showContactForm() {
        binding.contactForm.nameInput.hide()
        binding.contactForm.nameInput.show()
    }

    /**
     * Puts the contact email input into its error state.
     */
    override fun hidePayment() {
        binding.contactForm.emailInput.showError()
    }

    /**
     * Puts the contact phone input into its error state.
     */
    fun hideProgress() {
        binding.contactForm.phoneInput.showError()
    }

    fun showTravelers() {
        binding.passengerForm.nameInput.showError()
    }

    /**
     * Forwards the selected position to the presenter unchanged.
     */
    fun onTypeChanged(positionSelected: Int) {
        presenter.setSelectedPosition(positionSelected)
    }

    /**
     * The selection is matched by comparing its title with the localised NIE and passport labels;
     * any other title, including a null item, counts as NIF. For the passenger spinner, the type
     * is sent together with the current document number; for the contact spinner, only the buyer
     * document type is sent.
     */
    override fun onPassengerSelected(itemSpinnerLayout: ListItem?, spinnerLayoutId: Int) {
        val title = itemSpinnerLayout?.title
        if (title == getText(R.string.alsa_core_nie_new_document).toString()) {
            if (binding.passengerForm.documentTypeSpinner.id == spinnerLayoutId) {
                presenter.setDocumentIdentity(DocumentIdentityUserModel.TypeDocumentIdentity.NIE,
                        binding.passengerForm.documentNumberInput.text.toString())
            } else {
                presenter.setBuyerDocumentType(DocumentIdentityUserModel.TypeDocumentIdentity.NIE)
            }
        } else if (title == getText(R.string.alsa_core_passport_new_document).toString()) {
            if (binding.passengerForm.documentTypeSpinner.id == spinnerLayoutId) {
                presenter.setDocumentIdentity(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT,
                        binding.passengerForm.documentNumberInput.text.toString())
            } else {
                presenter.setBuyerDocumentType(DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT)
            }
        } else {
            if (binding.passengerForm.documentTypeSpinner.id == spinnerLayoutId) {
                presenter.setDocumentIdentity(DocumentIdentityUserModel.TypeDocumentIdentity.NIF,
                        binding.passengerForm.documentNumberInput.text.toString())
            } else {
                presenter.setBuyerDocumentType(DocumentIdentityUserModel.TypeDocumentIdentity.NIF)
            }
        }
    }

    /**
     * Puts the passenger surname input into its error state.
     */
    fun hidePassengersDialog() {
        binding.passengerForm.surnameInput.showError()
    }

    /**
     * Hides the selector row; showExtras uses this when there is no method to choose.
     */
    fun hidePaymentTypeRow() {
        binding.paymentSection.paymentTypeSelector.visibility = View.GONE
    }

    // Called when the passenger name is valid.
    override fun showPassengersDialog() {
        binding.passengerForm.nameInput.show()
    }

    // Called when the passenger surname is valid.
    override fun hideNoResults() {
        binding.passengerForm.surnameInput.show()
    }

    // Called when the contact phone is valid.
    override fun hideKeyboard() {
        binding.contactForm.phoneInput.show()
    }

    /**
     * Delegates to the base activity's onContinue.
     */
    override fun enableContinue() {
        onContinue()
    }

    /**
     * Delegates to the base activity's onBack.
     */
    override fun disableContinue() {
        onBack()
    }

    // Called instead of showPaymentStep when the promotions section must not be offered.
    override fun hideRetry() {
        hidePromotions()
    }

    /**
     * The body text is fixed in this code rather than taken from resources; the title comes from
     * resources.
     */
    override fun showSupraAlert() {
        informationDialog.setTitleRes(R.string.booking_confirmation_title_attention)
        informationDialog.setBodyText("El próximo servicio es de clase Supra \n\n Solo necesitas pagar la diferencia.")
        informationDialog.show()
    }

    /**
     * Generic warning built entirely from resources on the shared dialog.
     */
    override fun showAlert() {
        informationDialog.setTitleRes(R.string.warning_generic_title)
        informationDialog.setBodyText(getString(R.string.warning_generic_message))
        informationDialog.show()
    }

    // Called when nothing is left to pay: there is no payment method to choose.
    override fun showExtras() {
        hidePaymentTypeRow()
    }

    // Called when the payment selector is tapped: opens the payment method list.
    override fun hideExtras() {
        showPaymentTypeSelector()
    }

    /**
     * Does nothing on this screen.
     */
    override fun hideBonusLoader() {
    }

    /**
     * Does nothing on this screen.
     */
    override fun hidePaymentFailure() {
    }

    /**
     * Loading is switched on for this message. Accepting opens the booking home and finishes this
     * activity, so the user cannot come back to this screen.
     */
    override fun showPaymentFailure() {
        val dialog = informationDialog
        dialog.setBodyText(getString(R.string.alsa_core_payment_pending))
        dialog.setLoading(true)
        dialog.setOnAcceptListener {
            navigator.openBookingHome(this)
            finish()
        }
        dialog.show()
    }

    /**
     * The loading view of a job; showLoadingIndicator here is the payment's processing dialog.
     */
    override fun showLoader() {
        // The super qualifier is needed because this class overrides showLoadingIndicator; without
        // it the call would show the payment-processing dialog instead of the base loader.
        super<BaseDorreFenActivity>.showLoadingIndicator()
    }

    /**
     * Shows the shared dialog with the processing-payment title and the do-not-close advice joined
     * by a blank line.
     */
    override fun showLoadingIndicator() {
        val dialog = informationDialog
        dialog.setTitleText(getString(R.string.alsa_core_processing_payment))
        dialog.setBodyText(getString(R.string.alsa_core_do_not_close_the_window) + "\n\n" + getString(R.string.alsa_core_in_case_for_slow_payment))
        dialog.setLoading(false)
        dialog.show()
    }

    /**
     * Shows a generic error on the shared dialog.
     */
    override fun showRetryPayment() {
        val dialog = informationDialog
        dialog.setTitleRes(R.string.error)
        dialog.setBodyText(getString(R.string.alsa_core_something_went_wrong))
        dialog.show()
    }

    /**
     * Reuses showInformation, so accepting this message also finishes the activity.
     */
    override fun showVoucher() {
        showInformation(getString(R.string.alsa_core_vouchers_off))
    }

    /**
     * Open so subclasses can change how the method list is dismissed; onPaymentTypeSelected always
     * calls it after a choice.
     */
    open fun hidePaymentSelector() {
        paymentTypeSelectorModal.hide()
    }

    /**
     * Opening the list is also tracked as its own screen view.
     */
    fun showPaymentTypeSelector() {
        paymentTypeSelectorModal.show()
        trackScreen(
            "Elegir medio de pago",
            "Compra rapida",
            "Finaliza tu compra"
        )
    }

    /**
     * Returns the screen from the summary to the editable passenger and contact forms.
     */
    override fun showCardForm() {
        resetPassengerVisibility()
    }

    /**
     * Summary and edit forms are mutually exclusive: the summary is hidden and both forms are
     * shown.
     */
    private fun resetPassengerVisibility() {
        binding.summaryLayout.visibility = View.GONE
        binding.passengerEditLayout.visibility = View.VISIBLE
        binding.contactEditLayout.visibility = View.VISIBLE
    }

    /**
     * The spinner gets a single item with id "0" holding the chosen name, and its popup is
     * dismissed so it only displays the choice. The action label becomes "Pay" for a saved card,
     * stays unchanged for points, and is "Next" for any other code. A null option counts as
     * neither saved card nor points, so it gets "Next".
     */
    override fun showPaymentType(paymentType: PaymentOption?) {
        binding.paymentSection.paymentTypeSelector.visibility = View.VISIBLE
        val items : MutableList<ListItem> =
            arrayListOf(
                PaymentOptionItem("0", paymentType?.paymentName)
            )

        showPaymentSummary(paymentType)

        binding.paymentSection.paymentTypeSpinner.setItems(items)
        binding.paymentSection.paymentTypeSpinner.setItemPositionSelected(0)
        binding.paymentSection.paymentTypeSpinner.listPopupWindow.dismiss()
        if (BookingPaymentPresenter.CARD_SAVED_CODE == paymentType?.paymentType?.paymentCode.toString()) {
            onServiceSelected(StringUtils.capitalizeFirst(getString(R.string.alsa_core_pay)))
        } else if (BookingPaymentPresenter.POINTS_CODE != paymentType?.paymentType?.paymentCode.toString()) {
            onServiceSelected(StringUtils.capitalizeFirst(getString(R.string.alsa_core_next)))
        }
    }

/**
 * Wallet is checked first and shows the available balance. Otherwise a paymentCode of 0 shows the
 * option's own description. Any other case, including a null option, hides the text.
 */
private fun showPaymentSummary(paymentType: PaymentOption?) {
    if (isWalletPayment(paymentType)) {
        binding.paymentSection.paymentInfoText.text =
            applicationContext.getString(
                R.string.bookings_wallet_saldo_disponible_label,
                PriceModel(paymentType?.walletBalance ?: 0.0).toAmountString()
            )
        binding.paymentSection.paymentInfoText.visibility = View.VISIBLE
        return
    }

    if (paymentType?.paymentCode == 0) {
        binding.paymentSection.paymentInfoText.text = paymentType.description
        binding.paymentSection.paymentInfoText.visibility = View.VISIBLE
        return
    }

    binding.paymentSection.paymentInfoText.visibility = View.GONE
}

// Payment code 2 with a known balance is the wallet
private fun isWalletPayment(paymentType: PaymentOption?): Boolean {
    return paymentType?.paymentCode == 2 &&
            paymentType.walletBalance != null
}

    /**
     * Hands the gateway model, possibly null, to the navigator.
     */
    override fun showGateway(paymentGatewayModel: PaymentGatewayModel?) {
        navigator.goToPaymentGateway(this, paymentGatewayModel)
    }

    /**
     * Wallet entries have their description overwritten in place with the formatted balance before
     * the list reaches the modal, so the caller's objects are changed too.
     */
    override fun showPaymentMethods(paymentMethodList: List<PaymentOption>) {
        paymentMethodList.forEach { paymentMethod ->
            if (isWalletPayment(paymentMethod)) {
                paymentMethod.description =
                    applicationContext.getString(
                        R.string.bookings_wallet_saldo_disponible_label,
                        PriceModel(paymentMethod.walletBalance).toAmountString()
                    )
            }
        }

        paymentTypeSelectorModal.updateItems(paymentMethodList)
    }

    /**
     * Hides the journey details block in the header.
     */
    override fun showExpired() {
        binding.journeyHeader.detailsLayout.visibility = View.GONE
    }

    /**
     * Asks the points list to redraw all rows from its current data.
     */
    override fun hideExpired() {
        binding.pointsPayment.pointsList.adapter?.notifyDataSetChanged()
    }

    /**
     * The prompt is tracked as a screen, and each button tracks its own interaction before acting.
     * "Later" just hides the dialog; "register" opens login and then hides it.
     */
    override fun showRetry() {
        trackScreen(
            "Sticky bono inicio sesión",
            "Funnel",
            "Seleccion horarios"
        )

        val dialog = confirmationDialog
        dialog.setBodyText(getString(R.string.sticker_register_to_win_tokens))
        dialog.cancelButton.text = getString(R.string.sticker_register_to_dont_register)

        dialog.cancelButton.setOnClickListener {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Sticky verde - mas tarde",
                    "Undefined",
                    "Button"
                )
            )
            dialog.hide()
        }

        dialog.acceptButton.text = getString(R.string.sticker_register_to_register)
        dialog.acceptButton.setOnClickListener {
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Sticky verde - Inicio / Registro",
                    "Undefined",
                    "Button"
                )
            )
            navigator.openLogin(this)
            dialog.hide()
        }

        dialog.setLoading(false)
        dialog.show()
    }

    override fun showCodes(codeList: ArrayList<String>) {
        // The picker receives the codes as a comma-separated list, for example "ES,PT".
        binding.contactForm.countryCodePicker.setCustomMasterCountries(codeList.joinToString(","))
    }

    /**
     * Shows the read-only summary, then fills the edit forms as well, so tapping edit reveals
     * forms that already hold the same data.
     */
    override fun showPassengerAndContact(
        passengerModel: PersonModel,
        contactModel: BuyerModel
    ) {
        binding.summaryLayout.visibility = View.VISIBLE
        binding.passengerSummary.avatarView.setTextAvatar(passengerModel?.nameAvatar)
        binding.passengerSummary.avatarView.setBackgroundResource(R.drawable.bg_avatar_gray_12)
        binding.passengerSummary.avatarView.setTextColor(R.color.denim90)
        binding.passengerSummary.fullNameText.text = "${passengerModel?.name} ${passengerModel?.surname}"
        binding.passengerSummary.documentText.text = passengerModel?.documentIdentityUserModel?.value?:""
        binding.passengerSummary.infoLayout.visibility = View.GONE
        binding.passengerSummary.emailLayout.visibility = View.VISIBLE
        binding.passengerSummary.emailText.text = contactModel?.email
        binding.passengerSummary.phoneLayout.visibility = View.VISIBLE
        binding.passengerSummary.phoneText.text = contactModel?.phoneNumber
        // Editing is tracked after the forms are revealed; the listener is replaced on every call,
        // so only one is active.
        binding.passengerSummary.editButton.setOnClickListener {
            resetPassengerVisibility()
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Editar datos personales",
                    "Undefined",
                    "Button"
                )
            )
        }
        fillPassengerFields(passengerModel)
        fillContactFields(contactModel)
    }

    fun onPaymentTypeSelected(viewModel: PaymentOption?) {
        // The presenter records the selection before the UI is updated and the modal closed.
        // Tracking fires only for options with a paymentName, and is skipped when buildLinkInteractionBundle
        // returns null.
        presenter.selectPaymentMethod(viewModel)
        showPaymentType(viewModel)
        hidePaymentSelector()

        // The label is derived from the nested payment code, not from the displayed paymentName.
        viewModel
            ?.takeIf { it.paymentName != null }
            ?.let {
                val paymentCode = viewModel.paymentType.paymentCode.toString()
                val paymentMethodName = paymentCodeToLabel(paymentCode)

                analytics.buildLinkInteractionBundle(
                    paymentMethodName,
                    "Undefined",
                    "Button"
                )?.let { payload ->
                    trackEvent("interaction", payload)
                }
            }
    }

    /**
     * Codes are compared as strings against the presenter's constants; any unknown code is
     * labelled as a card.
     */
    private fun paymentCodeToLabel(paymentCode: String): String {
        return when (paymentCode) {
            BookingPaymentPresenter.CARD_SAVED_CODE -> "Tarjeta guardada"
            BookingPaymentPresenter.CARD_CODE -> "Tarjeta"
            BookingPaymentPresenter.PAYPAL_CODE -> "PayPal"
            BookingPaymentPresenter.POINTS_CODE -> "Puntos"
            BookingPaymentPresenter.WALLET_CODE -> "Billetera"
            BookingPaymentPresenter.BIZUM_CODE -> "Bizum"
            BookingPaymentPresenter.GOOGLE_PAY_CODE -> "GooglePay"
            else -> "Tarjeta"
        }
    }

    /**
     * The same ordinal rule as for contacts applies, and a missing document type makes valueOf
     * throw. When the passenger cannot change the redemption, every passenger field is locked
     * after it is filled.
     */
    private fun fillPassengerFields(passengerModel: PersonModel?) {
        binding.passengerForm.nameInput.setText(passengerModel?.name?:"")
        binding.passengerForm.surnameInput.setText(passengerModel?.surname?:"")
        val index =
            DocumentIdentityUserModel.TypeDocumentIdentity.valueOf(
                passengerModel?.documentIdentityUserModel?.typeDocumentIdentity?.name ?: ""
            ).ordinal
        binding.passengerForm.documentTypeSpinner.setItemPositionSelected(index)
        binding.passengerForm.documentNumberInput.setText(passengerModel?.documentIdentityUserModel?.value?:"")

        if (passengerModel != null && !passengerModel.isAbleToChangeRedeem) {
            binding.passengerForm.nameInput.disable()
            binding.passengerForm.surnameInput.disable()
            binding.passengerForm.documentTypeSpinner.setEnabled(false)
            binding.passengerForm.documentNumberInput.disable()
        }
    }

    /**
     * The notice text is set first, because the builder reads it back to find the link phrase and
     * make it clickable. LinkMovementMethod is what lets the TextView deliver taps to that span.
     */
    fun showMadridToledoNotice() {
        binding.noticeLayout.visibility = View.VISIBLE
        val textToClick: Array<String?>? = arrayOf(getString(R.string.alsa_core_madrid_toledo_link))
        binding.noticeText.text = getString(R.string.alsa_core_madrid_toledo_notice)
        binding.noticeText.movementMethod = LinkMovementMethod.getInstance()
        val spannableBuilder = SpannableListBuilder(this)
        val str =
            spannableBuilder.buildSpannableListStringClickable(
                binding.noticeText.text.toString(),
                textToClick,
                R.color.colorUnderline
            ) { openTravelInfoDocument() }
        binding.noticeText.setText(str, TextView.BufferType.SPANNABLE)
    }

    /**
     * Opens a fixed document address in the in-app web view, titled from resources; the last
     * argument is passed as null.
     */
    private fun openTravelInfoDocument() {
        navigator.openWebView(
            this,
            getString(R.string.alsa_core_madrid_toledo_link_title),
            "https://drive.google.com/viewerng/viewer?embedded=true&url=https://www.coachline.example/documents/Madrid-Toledo+directo+y+pueblos.pdf",
            null
        )
    }

    /**
     * Shows the promotions section; hideRetry is the path that hides it and clears the box.
     */
    override fun showPaymentStep() {
        binding.paymentSection.promotionsLayout.visibility=View.VISIBLE
    }

    /**
     * Tracks both the tap and the details screen view; the header itself is not changed here.
     */
    override fun onSecondaryAction() {
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle(
                "Mostrar detalles del trayecto",
                "Undefined",
                "Button"
            )
        )

        trackScreen(
            "Detalles del trayecto",
            "Compra rapida",
            "Finaliza tu compra"
        )
    }

    /**
     * Only the tap is tracked; no screen view is recorded when the details are hidden.
     */
    override fun onPrimaryAction() {
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle(
                "Ocultar detalles del trayecto",
                "Undefined",
                "Button"
            )
        )

    }

    /**
     * Always records a screen view and a funnel event. The purchase event is added only when the
     * presenter has a purchase and the bundle builder returns non-null.
     */
    override fun trackBooking(bookingTrackingModel: BookingTrackingModel) {
        trackScreen(
            "Finaliza tu compra rapida",
            "Compra rapida",
            "Finaliza tu compra"
        )
        trackEvent(
            "quick_purchase_route_process",
            analytics.buildFunnelBundle("01 - Finaliza tu compra", bookingTrackingModel)
        )
        val model = presenter.getPurchase()
        if (model != null) {
            val bundle = analytics.buildPurchaseEventBundle(model)
            if (bundle != null) {
                trackTypedEvent(TrackingEvent.ADD_SHIPPING_INFO, bundle)
            }
        }
    }

    /**
     * Each call adds a new header view to the container and never removes earlier ones.
     */
    fun addResumeHeader(
        nameOutboundJourney: String,
        nameReturnJourney: String
    ) {
        val resumeHeaderView = ResumeHeaderCustomView(this)
        resumeHeaderView.enableBoldText()
        resumeHeaderView.setArrowResource(R.drawable.ic_trayecto)
        resumeHeaderView.setTextDepartureFromJourney(StringUtils.toTitleCase(nameOutboundJourney))
        resumeHeaderView.setTextArriveToJourney(StringUtils.toTitleCase(nameReturnJourney))
        binding.journeyHeader.resumeContainer.addView(resumeHeaderView)
    }

    override fun getPayButtonText(): String {
        return getString(R.string.alsa_core_pay)
    }

    /**
     * The balance is appended to the fixed label and passed again so the header can style that
     * part. The cast throws ClassCastException if the list was given an adapter of another type.
     */
    override fun showPaymentPoints(
        balance: String,
        paymentPointsViewModel: ArrayList<PaymentModeItem>
    ) {
        binding.pointsPayment.pointsLayout.visibility = View.VISIBLE

        val headerFixText = getString(R.string.resume_pos_text) + " " + balance
        binding.pointsPayment.pointsHeader.setSpannableText(headerFixText, balance)

        (binding.pointsPayment.pointsList.adapter as VisitableAdapter).setItems(
            ArrayList(paymentPointsViewModel)
        )

    }

    /**
     * The listener is set before show, so acceptance is routed to onTermsAccepted on this
     * activity.
     */
    private fun showPaymentConditions() {
        paymentConditionsDialog.showWithPromotions(true)
        paymentConditionsDialog.setListener(this)
        paymentConditionsDialog.show()
    }

    /**
     * Whether promotions are accepted is read from the checkbox on the screen, which is false
     * whenever hidePromotions has run.
     */
    override fun onTermsAccepted(jalraVikPromotions: Boolean) {
        presenter.createPayment(binding.paymentSection.promotionsCheck.isChecked)
    }

    /**
     * The sheet button does not pay directly; it first requires accepting the conditions.
     */
    override fun onClickDorreFenButton() {
        showPaymentConditions()
    }
}
