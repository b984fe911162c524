/*
 * Runs an abstract quick-purchase screen. It inflates one scroll layout, sends every edit in the
 * passenger and contact forms to a QuickBasePresenter, and draws what the presenter sends back
 * through the QuickBaseView callbacks. onCreate sets the order: binding first, then the presenter
 * model update, the subclass injection, view wiring, the subclass presenter state and the bottom
 * sheet. Paying goes from the footer button through the terms dialog to presenter.createPayment. A
 * chosen payment option comes back through onPaymentMethodSelected, which updates the presenter,
 * the selector row and the button label, while one shared information dialog is set up again by
 * each notice that uses it.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.base

import app.ui.binding.ScrollContentBinding

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.BasePresenter
import adapters.VisitableAdapter
import com.daltetra.alsa.app.presentation.base.DorreFenBindingActivity
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import app.format.DateFormatter
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel

import jobevents.Item
import app.booking.jalravik.TermsPromotionsDialog
import app.bookingpayment.mode.PaymentOption
import app.bookingpayment.mode.PaymentModeItem
import app.ui.list.ListItem
import paymentitem.PaymentOptionItem
import app.presentation.toolbar.AppToolbar3
import tracking.TrackingEvent

import java.util.ArrayList

/**
 * The activity is its own listener: it registers itself with both document spinners and the terms
 * dialog, and passes itself to setListener in onCreate, so those callbacks arrive in the overrides
 * below.
 */
abstract class QuickBaseActivity :
    DorreFenBindingActivity(),
    QuickBaseView, SpinnerLayout.PassengerListener,
    DorreFenBindingActivity.SheetStateListener,
    TermsPromotionsDialog.TermsPromotionsListener {

    /**
     * Assigned in initBinding at the start of onCreate; every view access in this class goes
     * through it, so no view may be touched before that call.
     */
    protected lateinit var binding: ScrollContentBinding
    /**
     * Receives each form edit and user action; providePresenter hands this same instance to the
     * base activity.
     */
    lateinit var presenter: QuickBasePresenter
    lateinit var uiDate: DateFormatter
    lateinit var toolbar: AppToolbar3
    lateinit var paymentTypeSelectorModal: PaymentTypeSelectorModal
    /**
     * Attached to the points list in setupPassengersList; showPaymentPoints later reaches it by
     * casting the list's adapter back to VisitableAdapter, so the list must keep an adapter of
     * that type.
     */
    lateinit var paymentWithPointsAdapter: VisitableAdapter
    /**
     * Shared by showSupraAlert, showAlert, showError, showPaymentFailure and showInformation; each
     * call rewrites only some settings, so for example showError keeps whatever dismissible flag
     * the previous call left.
     */
    lateinit var informationDialog: OneButtonDialog
    lateinit var paymentConditionsDialog: TermsPromotionsDialog
    /**
     * Used only by showRetry, which sets its texts and click listeners again on every call.
     */
    lateinit var confirmationDialog: TwoButtonDialog

    /**
     * Subclass hook run in onCreate after the loading state is shown and before initViews.
     */
    abstract fun injectDependencies()

    /**
     * Subclass hook that runs after initViews, so the views and their presenter listeners are
     * already wired when it starts.
     */
    abstract fun initPresenterState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: initViews, initBottomSheet and the presenter callbacks all read
        // binding.
        initBinding()
        // presenter is read here, before injectDependencies runs, so it has to be assigned by this
        // point; reading an unassigned lateinit property throws.
        presenter.updateModel(this)
        showLoading()
        injectDependencies()
        initViews()
        initPresenterState()
        // The sheet content and footer come from the inflated layout, so this call also has to
        // follow initBinding.
        initBottomSheet(binding.sheetContent.root, binding.sheetFooter.root)
        setListener(this)
    }

    override fun onResume() {
        super.onResume()
        // With a tracking model, trackBooking sends its screen, funnel and purchase events on
        // every resume; without one, the presenter is only flagged so that tracking stays pending.
        if (presenter.getBookingTracking() != null) {
            val bookingTrackingModel: BookingTrackingModel = presenter.getBookingTracking()!!
            trackBooking(bookingTrackingModel)
        } else {
            presenter.setTrackingPending(true)
        }
    }

    /**
     * Each opening of the sheet sends an interaction event and then a screen view.
     */
    override fun onSheetOpened() {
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
     * Only a close done by the user is tracked here, and only as an interaction; no screen view is
     * sent on closing.
     */
    override fun onSheetClosedByUser() {
        trackEvent(
            "interaction",
            analytics.buildLinkInteractionBundle(
                "Ocultar detalles del trayecto",
                "Undefined",
                "Button"
            )
        )
    }

    override fun onClickDorreFenButton() {
        // Paying starts with the conditions dialog, and the presenter continues from its
        // onTermsAccepted callback.
        showPaymentConditions()
    }

    /**
     * The listener is set right before show on each call, so accepting routes to this activity's
     * onTermsAccepted; showWithPromotions(true) is also applied every time.
     */
    private fun showPaymentConditions() {
        paymentConditionsDialog.showWithPromotions(true)
        paymentConditionsDialog.setListener(this)
        paymentConditionsDialog.show()
    }

    /**
     * The promotions flag from the dialog goes to createPayment unchanged.
     */
    override fun onTermsAccepted(jalraVikPromotions: Boolean) {
        presenter.createPayment(jalraVikPromotions)
    }

    /**
     * Initial footer label; showPaymentType replaces it through setNextButtonText once an option
     * is chosen.
     */
    override fun getNextButtonText(): String {
        return getString(R.string.text_button_resume_pay_uppercase)
    }

    /**
     * Wires the passenger inputs first, then the contact inputs, the country picker, the payment
     * row and the points list; each text listener forwards the full current text to the presenter
     * on every change.
     */
    private fun initViews() {
        setupPassengerNameListener()
        setupPassengerSurnameListener()
        setupPassengerDocumentListener()
        setupPassengerDocumentSpinner()
        setupContactNameListener()
        setupContactSurnameListener()
        setupContactDocumentListener()
        setupContactEmailListener()
        setupContactDocumentSpinner()
        setupCountrySelector()
        setupContactPhoneListener()
        setupPayButton()
        setupPassengersList()
    }

    /**
     * The spinner only displays the chosen option: it is made non-focusable, disabled and
     * non-clickable, so changing payment takes a tap on the surrounding selector, which calls
     * presenter.refreshView.
     */
    private fun setupPayButton() {
        binding.paymentSection.paymentTypeSpinner.setFocusable(false)
        binding.paymentSection.paymentTypeSpinner.setFocusableInTouchMode(false)
        binding.paymentSection.paymentTypeSpinner.setEnabled(false)
        binding.paymentSection.paymentTypeSpinner.setClickable(false)
        binding.paymentSection.paymentTypeSelector.setOnClickListener { presenter.refreshView() }
    }

    private fun initBinding() {
        this.binding = ScrollContentBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
    }

    /**
     * Sets up the points list rather than a passenger list: vertical layout, fixed size, and
     * paymentWithPointsAdapter as its adapter.
     */
    private fun setupPassengersList() {
        binding.pointsPayment.pointsList.setHasFixedSize(true)
        binding.pointsPayment.pointsList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.pointsPayment.pointsList.adapter = paymentWithPointsAdapter
    }

    /**
     * The picker starts with ES preferred; each country change sends the picker's selected code to
     * the presenter as the phone prefix.
     */
    private fun setupCountrySelector() {
        binding.contactForm.countryCodePicker.setCountryPreference("ES")
        binding.contactForm.countryCodePicker.setOnCountryChangeListener {
            val selectedCountryCode: String = binding.contactForm.countryCodePicker.getSelectedCountryCode()
            presenter.setPhonePrefix(selectedCountryCode)
        }
    }

    /**
     * Both document spinners get the same label, colour and values_documents items, start at
     * position 0 and report to onPassengerSelected; the item order has to follow
     * TypeDocumentIdentity, because other code converts between positions and enum ordinals.
     */
    private fun setupContactDocumentSpinner() {
        binding.contactForm.documentTypeSpinner.setLabelText(getString(R.string.text_spinner_document))
        binding.contactForm.documentTypeSpinner.setLabelTextColor(ContextCompat.getColor(this, R.color.black_54))
        binding.contactForm.documentTypeSpinner.setItems(resources.getStringArray(R.array.values_documents))
        binding.contactForm.documentTypeSpinner.setItemPositionSelected(0)
        binding.contactForm.documentTypeSpinner.setDocumentPassengerListener(this)
    }

    private fun setupPassengerDocumentSpinner() {
        binding.passengerForm.documentTypeSpinner.setLabelText(getString(R.string.text_spinner_document))
        binding.passengerForm.documentTypeSpinner.setLabelTextColor(ContextCompat.getColor(this, R.color.black_54))
        binding.passengerForm.documentTypeSpinner.setItems(resources.getStringArray(R.array.values_documents))
        binding.passengerForm.documentTypeSpinner.setItemPositionSelected(0)
        binding.passengerForm.documentTypeSpinner.setDocumentPassengerListener(this)
    }

    /**
     * Forwards a raw position in the selector list; the presenter works out which option it means.
     */
    fun onPaymentTypeSelected(positionSelected: Int) {
        presenter.setSelectedPosition(positionSelected)
    }

    /**
     * Open so subclasses can change how the selector closes; onPaymentMethodSelected calls it
     * after every choice.
     */
    open fun hidePaymentTypeSelector() {
        paymentTypeSelectorModal.hide()
    }

    /**
     * Opens the payment-method modal and records a screen view for it.
     */
    override fun hideExtras() {
        paymentTypeSelectorModal.show()
        trackScreen(
            "Elegir medio de pago",
            "Compra rapida",
            "Finaliza tu compra"
        )
    }

    /**
     * Options that pass hasWalletBalance get their description replaced by the formatted balance
     * before the list reaches the modal; an option with code 2 and a balance of 12.5 shows
     * text_payment_current_balance filled with PriceModel(12.5).toAmountString(). Other options
     * keep their own description.
     */
    override fun showPaymentMethods(paymentMethodList: List<PaymentOption>) {
        for (paymentMethod: PaymentOption in paymentMethodList) {
            if (hasWalletBalance(paymentMethod)) {
                paymentMethod.setDescription(
                    applicationContext.getString(
                        R.string.text_payment_current_balance,
                        PriceModel(paymentMethod.walletBalance).toAmountString()
                    )
                )
            }
        }
        // The modal receives the same option objects, now with updated descriptions.
        paymentTypeSelectorModal.updateItems(paymentMethodList)
    }

    /**
     * Only redraws the points list from its current items; no item is added or removed here.
     */
    override fun hideExpired() {
        binding.pointsPayment.pointsList.adapter?.notifyDataSetChanged()
    }

    override fun showPaymentPoints(
        points: String,
        paymentPointsViewModel: ArrayList<PaymentModeItem>
    ) {
        // Shows the points block, fills the header with the points string, and gives the adapter a
        // new ArrayList, so later adds or removals on the caller's list do not change the
        // adapter's list.
        binding.pointsPayment.pointsLayout.visibility = View.VISIBLE
        binding.pointsPayment.pointsHeader.setText(
            String.format(
                this.resources.getString(R.string.payment_with_points_user_points),
                points
            )
        )
        (binding.pointsPayment.pointsList.adapter as VisitableAdapter).setItems(ArrayList(paymentPointsViewModel))
    }

    override fun showCodes(codeList: ArrayList<String>) {
        // The codes are passed to the picker as a comma-separated list, such as "ES,PT".
        binding.contactForm.countryCodePicker.setCustomMasterCountries(codeList.joinToString(","))
    }

    /**
     * The presenter learns the choice first, then the row and button label are redrawn and the
     * modal closes; the interaction event is sent only when the option and its paymentName are
     * non-null, and it uses the readable name from getPaymentMethodName.
     */
    fun onPaymentMethodSelected(viewModel: PaymentOption?) {
        presenter.selectPaymentMethod(viewModel)
        showPaymentType(viewModel)
        hidePaymentTypeSelector()

        if (viewModel != null && viewModel.paymentName != null) {
            val paymentMethodName = getPaymentMethodName(viewModel.paymentType.paymentCode.toString())
            analytics.buildLinkInteractionBundle(
                paymentMethodName,
                "Undefined",
                "Button"
            )?.also {
                trackEvent(
                    "interaction",
                    it
                )
            }
        }
    }

    /**
     * Metodo para mostrar saldo de la el método de pago seleccionado.
     * Si no hay saldo el textViev se pone en gone.
     *
     * @param paymentType representada por la clase PaymentOption.
     */
    private fun showWalletBalance(paymentType: PaymentOption?) {
        // There are three cases: an option with code 2 and a non-null walletBalance shows the
        // balance; an option with code 0 shows its own description; anything else, null included,
        // hides the text.
        when {
            hasWalletBalance(paymentType) -> {
                binding.paymentSection.paymentInfoText.setText(
                    applicationContext.getString(
                        R.string.text_payment_current_balance,
                        PriceModel(paymentType?.walletBalance ?: 0.0).toAmountString()
                    )
                )
                binding.paymentSection.paymentInfoText.visibility = View.VISIBLE
            }
            paymentType != null && paymentType.paymentCode == 0 -> {
                binding.paymentSection.paymentInfoText.text = paymentType.description
                binding.paymentSection.paymentInfoText.visibility = View.VISIBLE
            }
            else -> {
                binding.paymentSection.paymentInfoText.visibility = View.GONE
            }
        }
    }

    /**
     * showPaymentMethods and showWalletBalance both use this test, so the balance shows in the
     * list description and under the selector for the same options.
     */
    private fun hasWalletBalance(paymentType: PaymentOption?): Boolean {
        return paymentType != null && paymentType.paymentCode == 2 && paymentType.walletBalance != null
    }

    /**
     * Matches the code string against the presenter's constants; any code not listed falls back to
     * "Tarjeta", the same name as the card code.
     */
    private fun getPaymentMethodName(paymentCode: String): String {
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
     * Metodo para actualizar texto del botón de pago y si el usuario tiene saldo.
     *
     * @param paymentType el tipo de pago en formato PaymentOption.
     */
    override fun showPaymentType(paymentType: PaymentOption?) {
        binding.paymentSection.paymentTypeSelector.visibility = View.VISIBLE
        // The spinner only ever holds this one item, with id "0" and the option's name, so
        // selecting position 0 shows the current choice; a null option gives an item with a null
        // name.
        val paymentMethodList = mutableListOf<ListItem>()
        paymentMethodList.add(
            PaymentOptionItem(
                "0",
                paymentType?.paymentName
            )
        )
        showWalletBalance(paymentType)
        binding.paymentSection.paymentTypeSpinner.setItems(paymentMethodList)
        binding.paymentSection.paymentTypeSpinner.setItemPositionSelected(0)
        // Dismisses the popup in case it is open, since the spinner is only a display here.
        binding.paymentSection.paymentTypeSpinner.getListPopupWindow().dismiss()
        // Compares the string form of the nested paymentType code: saved cards get the default pay
        // label, points keep whatever label is shown, and every other option switches to the
        // resume-button label.
        when {
            BookingPaymentPresenter.CARD_SAVED_CODE == paymentType?.paymentType?.paymentCode.toString() -> {
                setNextButtonText(getString(R.string.text_button_resume_pay_uppercase))
            }
            BookingPaymentPresenter.POINTS_CODE == paymentType?.paymentType?.paymentCode.toString() -> {
                // Points payments keep the current button text
            }
            else -> {
                setNextButtonText(getString(R.string.text_payment_resume_button_uppercase))
            }
        }
    }

    /**
     * Splits stored numbers of the form +code-number: for "+34-600000000" the picker is set to 34
     * and the input gets "600000000". Text without a leading + or without a dash goes into the
     * input unchanged; the part between + and the first dash must parse as an Int.
     */
    private fun setPhoneWithCountryCode(phone: String) {
        if (phone.length > 1 && phone.startsWith("+") && phone.contains("-")) {
            val phoneCode: String = phone.substring(1, phone.indexOf("-"))
            binding.contactForm.countryCodePicker.setCountryForPhoneCode(phoneCode.toInt())
            val phoneNumber: String = phone.substring(phone.indexOf("-") + 1, phone.length)
            binding.contactForm.phoneInput.setText(phoneNumber)
        } else {
            binding.contactForm.phoneInput.setText(phone)
        }
    }

    /**
     * Contact and passenger fields feed different setters: setName and setSurname for the contact,
     * setPersonName and setPersonSurname for the passenger.
     */
    private fun setupContactNameListener() {
        binding.contactForm.nameInput.setTextChangedListener { text -> presenter.setName(text.toString()) }
    }

    private fun setupPassengerNameListener() {
        binding.passengerForm.nameInput.setTextChangedListener { text -> presenter.setPersonName(text.toString()) }
    }

    private fun setupContactSurnameListener() {
        binding.contactForm.surnameInput.setTextChangedListener { text -> presenter.setSurname(text.toString()) }
    }

    private fun setupPassengerSurnameListener() {
        binding.passengerForm.surnameInput.setTextChangedListener { text -> presenter.setPersonSurname(text.toString()) }
    }

    /**
     * Shared by both document spinners and told apart by view id: the passenger spinner sets the
     * full identity along with the current number text, while the contact spinner only sets the
     * buyer's document type. The title is compared with the NIE and passport strings; any other
     * title, or a null item, counts as NIF.
     */
    override fun onPassengerSelected(itemSpinnerLayout: ListItem?, spinnerLayoutId: Int) {
        when (itemSpinnerLayout?.title) {
            getText(R.string.value_document_nie).toString() -> {
                if (binding.passengerForm.documentTypeSpinner.id == spinnerLayoutId) {
                    presenter.setDocumentIdentity(
                        TypeDocumentIdentity.NIE,
                        binding.passengerForm.documentNumberInput.text.toString()
                    )
                } else {
                    presenter.setBuyerDocumentType(TypeDocumentIdentity.NIE)
                }
            }
            getText(R.string.value_document_passport).toString() -> {
                if (binding.passengerForm.documentTypeSpinner.id == spinnerLayoutId) {
                    presenter.setDocumentIdentity(
                        TypeDocumentIdentity.PASSPORT,
                        binding.passengerForm.documentNumberInput.text.toString()
                    )
                } else {
                    presenter.setBuyerDocumentType(TypeDocumentIdentity.PASSPORT)
                }
            }
            else -> {
                if (binding.passengerForm.documentTypeSpinner.id == spinnerLayoutId) {
                    presenter.setDocumentIdentity(
                        TypeDocumentIdentity.NIF,
                        binding.passengerForm.documentNumberInput.text.toString()
                    )
                } else {
                    presenter.setBuyerDocumentType(TypeDocumentIdentity.NIF)
                }
            }
        }
    }

    /**
     * The contact number is upper-cased by the filter and trimmed before it reaches the presenter;
     * the passenger number gets neither.
     */
    private fun setupContactDocumentListener() {
        binding.contactForm.documentNumberInput.addAllCapsFilter()
        binding.contactForm.documentNumberInput.setTextChangedListener { text -> presenter.setDocumentNumber(text.toString().trim()) }
    }

    /**
     * The type comes from the selected item's id, used as an index into
     * TypeDocumentIdentity.entries, so each item id must be a valid ordinal; an id of 1 picks the
     * second constant. Every keystroke sends both the type and the number.
     */
    private fun setupPassengerDocumentListener() {
        binding.passengerForm.documentNumberInput.setTextChangedListener { text ->
            presenter.setDocumentIdentity(
                TypeDocumentIdentity.entries[binding.passengerForm.documentTypeSpinner.getItemSelected().id.toInt()],
                text.toString()
            )
        }
    }

    private fun setupContactEmailListener() {
        binding.contactForm.emailInput.setTextChangedListener { text -> presenter.setEmail(text.toString()) }
    }

    private fun setupContactPhoneListener() {
        binding.contactForm.phoneInput.setTextChangedListener { text -> presenter.setPhoneNumber(text.toString()) }
    }

    /**
     * Swaps the read-only summary for both edit forms at once.
     */
    private fun showEditForm() {
        binding.summaryLayout.visibility = View.GONE
        binding.passengerEditLayout.visibility = View.VISIBLE
        binding.contactEditLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the payment selector row; showTimeout shows it again, and hideFastPurchaseButton hides
     * it the same way.
     */
    override fun showExtras() {
        binding.paymentSection.paymentTypeSelector.visibility = View.GONE
    }

    override fun showTimeout() {
        binding.paymentSection.paymentTypeSelector.visibility = View.VISIBLE
    }

    /**
     * The title comes from a resource, but the body is a fixed string in code.
     */
    override fun showSupraAlert() {
        informationDialog.setTitleRes(R.string.booking_confirmation_title_attention)
        informationDialog.setBodyText("El próximo servicio es de clase Supra \n\n Solo necesitas pagar la diferencia.")
        informationDialog.show()
    }

    fun hideFastPurchaseButton() {
        binding.paymentSection.paymentTypeSelector.visibility = View.GONE
    }

    /**
     * Opens the editable passenger and contact forms, as the summary's edit button does.
     */
    override fun showCardForm() {
        showEditForm()
    }

    /**
     * Records a screen view, then sets up the shared confirmation dialog again: the later button
     * only closes it, and the login button opens login or register and then closes it. The dialog
     * cannot be cancelled, so the user has to press one of the two buttons.
     */
    override fun showRetry() {
        trackScreen(
            "Sticky bono inicio sesión",
            "Funnel",
            "Seleccion horarios"
        )

        confirmationDialog.setBodyText(getString(R.string.text_unregister_passes))

        confirmationDialog.getCancelButton().let {
            it.text = getString(R.string.text_unregister_passes_later)
            it.setOnClickListener {
                trackEvent(
                    "interaction",
                    analytics.buildLinkInteractionBundle(
                        "Sticky verde - mas tarde",
                        "Undefined",
                        "Button"
                    )
                )
                confirmationDialog.hide()
            }
        }

        confirmationDialog.getAcceptButton().let {
            it.text = getString(R.string.text_unregister_passes_login)
            it.setOnClickListener {
                trackEvent(
                    "interaction",
                    analytics.buildLinkInteractionBundle(
                        "Sticky verde - Inicio / Registro",
                        "Undefined",
                        "Button"
                    )
                )
                navigator.goToLoginRegister(this)
                confirmationDialog.hide()
            }
        }

        confirmationDialog.setDialogCancelable(false)
        confirmationDialog.show()
    }

    /**
     * The title and two description strings are joined by a blank line, and the dialog is made
     * non-dismissible.
     */
    override fun showAlert() {
        informationDialog.setTitleText(getString(R.string.title_redemption_popup))

        val message =
            getString(R.string.first_description_redemption) + "\n\n" + getString(R.string.second_description_redemption)

        informationDialog.setBodyText(message)
        informationDialog.setDismissible(false)
        informationDialog.show()
    }

    fun navigateToSignIn() {
        navigator.openLogin(this)
    }

    /**
     * The field callbacks below come in pairs per input: one marks the field in error and moves
     * focus to it, the other clears the error. Their names do not match the fields; this pair
     * handles the passenger name.
     */
    override fun showNoResults() {
        binding.passengerForm.nameInput.showError()
        binding.passengerForm.nameInput.requestFocusInput()
    }

    override fun showPassengersDialog() {
        binding.passengerForm.nameInput.hideError()
    }

    /**
     * Passenger surname: showTerms flags it, hideNoResults clears it.
     */
    override fun showTerms() {
        binding.passengerForm.surnameInput.showError()
        binding.passengerForm.surnameInput.requestFocusInput()
    }

    override fun hideNoResults() {
        binding.passengerForm.surnameInput.hideError()
    }

    /**
     * Passenger document number: showFares flags it, hideTerms clears it.
     */
    override fun showFares() {
        binding.passengerForm.documentNumberInput.showError()
        binding.passengerForm.documentNumberInput.requestFocusInput()
    }

    override fun hideTerms() {
        binding.passengerForm.documentNumberInput.hideError()
    }

    /**
     * Contact name: showEmptyState flags it, showContactForm clears it.
     */
    override fun showEmptyState() {
        binding.contactForm.nameInput.showError()
        binding.contactForm.nameInput.requestFocusInput()
    }

    override fun showContactForm() {
        binding.contactForm.nameInput.hideError()
    }

    /**
     * Contact surname: hideDiscount flags it, hideFares clears it.
     */
    override fun hideDiscount() {
        binding.contactForm.surnameInput.showError()
        binding.contactForm.surnameInput.requestFocusInput()
    }

    override fun hideFares() {
        binding.contactForm.surnameInput.hideError()
    }

    /**
     * Contact document number: hideBuyerForm flags it, showDiscount clears it.
     */
    override fun hideBuyerForm() {
        binding.contactForm.documentNumberInput.showError()
        binding.contactForm.documentNumberInput.requestFocusInput()
    }

    override fun showDiscount() {
        binding.contactForm.documentNumberInput.hideError()
    }

    /**
     * Contact email: hidePayment flags it, showProgress clears it.
     */
    override fun hidePayment() {
        binding.contactForm.emailInput.showError()
        binding.contactForm.emailInput.requestFocusInput()
    }

    override fun showProgress() {
        binding.contactForm.emailInput.hideError()
    }

    /**
     * Contact phone: showDestinations flags it, hideKeyboard clears it.
     */
    override fun showDestinations() {
        binding.contactForm.phoneInput.showError()
        binding.contactForm.phoneInput.requestFocusInput()
    }

    override fun hideKeyboard() {
        binding.contactForm.phoneInput.hideError()
    }

    /**
     * Hands the gateway model, which may be null, to the navigator to open the payment gateway.
     */
    override fun showGateway(paymentGatewayModel: PaymentGatewayModel?) {
        navigator.goToPaymentGateway(this, paymentGatewayModel)
    }

    /**
     * Returns the same presenter that the form listeners write to.
     */
    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Autocompletamos los datos del formulario con los datos
     * almacenados de la compra rapida.
     */
    override fun showPassengerAndContact(
        passengerModel: PersonModel,
        contactModel: BuyerModel
    ) {
        // Shows the summary card and then fills the hidden edit forms as well, so pressing edit
        // reveals forms that already hold the same data.
        binding.summaryLayout.visibility = View.VISIBLE
        binding.passengerSummary.avatarView.setTextAvatar(passengerModel?.nameAvatar)
        binding.passengerSummary.avatarView.setBackgroundResource(R.drawable.shape_bg_circle_blue_layout)
        binding.passengerSummary.avatarView.setTextColor(R.color.white)
        binding.passengerSummary.fullNameText.text = "${passengerModel?.name} ${passengerModel?.surname}"
        binding.passengerSummary.documentText.text = passengerModel?.documentIdentityUserModel?.value ?: ""
        binding.passengerSummary.emailText.text = contactModel?.email
        binding.passengerSummary.phoneText.text = contactModel?.phoneNumber
        // The edit button replaces the summary with the forms and records an interaction event.
        binding.passengerSummary.editButton.setOnClickListener {
            showEditForm()
            trackEvent(
                "interaction",
                analytics.buildLinkInteractionBundle(
                    "Editar datos personales",
                    "Undefined",
                    "Button"
                )
            )
        }
        fillPassengerData(passengerModel)
        fillContactData(contactModel)
    }

    /**
     * The stored identity type name must match a TypeDocumentIdentity constant, because valueOf
     * has no constant for the empty fallback and throws; the spinner position is that constant's
     * ordinal, which relies on values_documents following the enum order.
     */
    private fun fillPassengerData(passengerModel: PersonModel?) {
        binding.passengerForm.nameInput.setText(passengerModel?.name ?: "")
        binding.passengerForm.surnameInput.setText(passengerModel?.surname ?: "")
        binding.passengerForm.documentTypeSpinner.setItemPositionSelected(
            TypeDocumentIdentity.valueOf(passengerModel?.documentIdentityUserModel?.typeDocumentIdentity?.name ?: "").ordinal
        )
        binding.passengerForm.documentNumberInput.setText(passengerModel?.documentIdentityUserModel?.value ?: "")
        // Only an explicit false locks the passenger fields; null or true leave them editable.
        if (passengerModel?.isAbleToChangeRedeem == false) {
            binding.passengerForm.nameInput.disableInput()
            binding.passengerForm.surnameInput.disableInput()
            binding.passengerForm.documentTypeSpinner.setEnabled(false)
            binding.passengerForm.documentNumberInput.disableInput()
        }
    }

    /**
     * The phone goes through setPhoneWithCountryCode, so a prefixed number also sets the picker;
     * documentType is a String here and must name a TypeDocumentIdentity constant for valueOf.
     */
    private fun fillContactData(contactModel: BuyerModel?) {
        binding.contactForm.nameInput.setText(contactModel?.name ?: "")
        binding.contactForm.surnameInput.setText(contactModel?.surname ?: "")
        binding.contactForm.emailInput.setText(contactModel?.email ?: "")
        setPhoneWithCountryCode(contactModel?.phoneNumber ?: "")
        binding.contactForm.documentTypeSpinner.setItemPositionSelected(
            TypeDocumentIdentity.valueOf(contactModel?.documentType ?: "").ordinal
        )
        binding.contactForm.documentNumberInput.setText(contactModel?.documentNumber ?: "")
    }

    /**
     * Called from onResume when a tracking model exists. It sends a screen view and a funnel event
     * for the first step, then sends ADD_SHIPPING_INFO only when the presenter has a purchase and
     * a bundle can be built from it.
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
        presenter.getPurchase()?.also { purchaseModel ->
            analytics.buildPurchaseEventBundle(purchaseModel)?.let { bundle ->
                trackTypedEvent(
                    TrackingEvent.ADD_SHIPPING_INFO,
                    bundle
                )
            }
        }
    }

    /**
     * The title and body come from the error item, and accepting closes the activity.
     */
    override fun showError(errorModel: Item) {
        informationDialog.setTitleText(errorModel.name)
        informationDialog.setBodyText(errorModel.description)
        informationDialog.getAcceptButton().setOnClickListener {
            finish()
        }
        informationDialog.show()
    }

    /**
     * Accepting goes back to the booking home before finishing this screen, and the dialog can
     * also be dismissed without pressing accept.
     */
    override fun showPaymentFailure() {
        informationDialog.setBodyText(getString(R.string.payment_ko_error))
        informationDialog.setDismissible(true)
        informationDialog.setOnAcceptListener {
            navigator.openBookingHome(this)
            finish()
        }
        informationDialog.show()
    }

    /**
     * initComponents runs before the inner toolbar is placed in the layout and made the support
     * action bar.
     */
    fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        toolbar.initComponents()
        binding.toolbarLayout.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    /**
     * The dialog cannot be dismissed by cancelling, and accepting closes the screen. showVoucher
     * goes through here, so a trip error always ends the quick purchase.
     */
    override fun showInformation(information: String) {
        informationDialog.setBodyText(information)
        informationDialog.setDismissible(false)
        informationDialog.getAcceptButton().setOnClickListener {
            finish()
        }
        informationDialog.show()
    }

    override fun showVoucher() {
        showInformation(
            getString(R.string.text_booking_fast_purchase_error_trip)
        )
    }
}
