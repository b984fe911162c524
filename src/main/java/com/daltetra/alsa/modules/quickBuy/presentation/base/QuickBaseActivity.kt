package com.daltetra.alsa.modules.quickBuy.presentation.base

import databinding.QuickBuyBinding

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.BasePresenter
import adapters.BaseAdapter2
import com.daltetra.alsa.app.presentation.base.DorreFenBindingActivity
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.app.presentation.uiprint.UiDateFormatter
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.ConfirmationDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorModal
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel

import errors.ErrorModel
import formatters.PointsFormatter
import paymentconditions.PaymentConditionsDialog
import paymentmethods.PaymentMethodViewModel
import paymentmethods.PaymentPointViewModel
import spinneritem.SpinnerItem
import spinneroption.SpinnerOption
import toolbar.ToolbarView
import trackingevents.EventType

import java.util.ArrayList

/**
 * Base screen for the quick purchase flow: a passenger form, a contact form and payment method
 * selection over a booking summary sheet. It acts as the presenter's view and as the listener for
 * document spinners, the summary sheet and the payment conditions dialog.
 */
abstract class QuickBaseActivity :
    DorreFenBindingActivity(),
    QuickBaseView, SpinnerLayout.DocumentTypeListener,
    DorreFenBindingActivity.SheetStateListener,
    PaymentConditionsDialog.Listener {

    protected lateinit var binding: QuickBuyBinding
    lateinit var presenter: QuickBasePresenter
    lateinit var uiDate: UiDateFormatter
    lateinit var toolbar: ToolbarView
    lateinit var paymentTypeSelectorModal: PaymentTypeSelectorModal
    lateinit var paymentWithPointsAdapter: BaseAdapter2
    lateinit var informationDialog: OneButtonDialog
    lateinit var paymentConditionsDialog: PaymentConditionsDialog
    lateinit var confirmationDialog: ConfirmationDialog

    /**
     * Subclasses assign the lateinit dependencies here. initViews reads them, so they must be set
     * before it runs.
     */
    abstract fun injectDependencies()

    /**
     * Runs after the views and their listeners are in place.
     */
    abstract fun initPresenterState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // Order matters here. The binding must exist before the presenter or the views touch it.
        // initViews reads paymentWithPointsAdapter, a lateinit property, so that property must be
        // assigned before initViews runs. The bottom sheet and its listener are wired last, after
        // the views exist.
        presenter.attachView(this)
        showLoading()
        injectDependencies()
        initViews()
        initPresenterState()
        initBottomSheet(binding.dorreFenSheet.root, binding.dorreFenHeader.root)
        setListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Once a booking tracking model exists, resuming only reports the purchase-finish
        // tracking. Otherwise every resume reloads the quick-buy data through the presenter.
        if (presenter.getBookingTrackingModel() != null) {
            // The model is read a second time after the null check, so the !! relies on it not
            // changing between the two calls.
            val bookingTrackingModel: BookingTrackingModel = presenter.getBookingTrackingModel()!!
            trackPurchaseFinish(bookingTrackingModel)
        } else {
            presenter.loadQuickBuyData(true)
        }
    }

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
        // onPromotionsChanged callback.
        showPaymentConditions()
    }

    private fun showPaymentConditions() {
        paymentConditionsDialog.setPromotionsVisible(true)
        paymentConditionsDialog.setListener(this)
        paymentConditionsDialog.show()
    }

    override fun onPromotionsChanged(jalraVikPromotions: Boolean) {
        presenter.onPromotionsAccepted()
    }

    override fun getNextButtonText(): String {
        return getString(R.string.text_button_resume_pay_uppercase)
    }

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

    private fun setupPayButton() {
        // The spinner only displays the chosen method and cannot be focused, enabled or clicked.
        // Taps reach the surrounding layout instead, which hands them to the presenter.
        binding.paymentMethodSpinner.setFocusable(false)
        binding.paymentMethodSpinner.setFocusableInTouchMode(false)
        binding.paymentMethodSpinner.setEnabled(false)
        binding.paymentMethodSpinner.setClickable(false)
        binding.paymentMethodLayout.setOnClickListener { presenter.onPaymentMethodClick() }
    }

    private fun initBinding() {
        this.binding = QuickBuyBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
    }

    private fun setupPassengersList() {
        binding.paymentPointsList.setHasFixedSize(true)
        binding.paymentPointsList.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding.paymentPointsList.adapter = paymentWithPointsAdapter
    }

    private fun setupCountrySelector() {
        // Spain is set as the preferred country in the picker.
        binding.contactForm.countryCodePicker.setCountryPreference("ES")
        binding.contactForm.countryCodePicker.setOnCountryChangeListener {
            val selectedCountryCode: String = binding.contactForm.countryCodePicker.getSelectedCountryCode()
            presenter.onCountryChanged(selectedCountryCode)
        }
    }

    private fun setupContactDocumentSpinner() {
        binding.contactForm.documentSpinner.setLabelText(getString(R.string.text_spinner_document))
        binding.contactForm.documentSpinner.setLabelTextColor(ContextCompat.getColor(this, R.color.black_54))
        binding.contactForm.documentSpinner.setItems(resources.getStringArray(R.array.values_documents))
        // The spinner item order in values_documents must match the declaration order of
        // TypeDocumentIdentity. Both this file and fillPassengerData use the enum ordinal as the
        // spinner position, and setupPassengerDocumentListener uses the selected item id as the
        // enum index.
        binding.contactForm.documentSpinner.setItemPositionSelected(0)
        binding.contactForm.documentSpinner.setDocumentPassengerListener(this)
    }

    private fun setupPassengerDocumentSpinner() {
        binding.passengerForm.documentSpinner.setLabelText(getString(R.string.text_spinner_document))
        binding.passengerForm.documentSpinner.setLabelTextColor(ContextCompat.getColor(this, R.color.black_54))
        binding.passengerForm.documentSpinner.setItems(resources.getStringArray(R.array.values_documents))
        binding.passengerForm.documentSpinner.setItemPositionSelected(0)
        binding.passengerForm.documentSpinner.setDocumentPassengerListener(this)
    }

    fun onPaymentTypeSelected(positionSelected: Int) {
        presenter.onPaymentTypeSelected(positionSelected)
    }

    open fun hidePaymentTypeSelector() {
        paymentTypeSelectorModal.hide()
    }

    override fun showPaymentTypeSelector() {
        paymentTypeSelectorModal.show()
        trackScreen(
            "Elegir medio de pago",
            "Compra rapida",
            "Finaliza tu compra"
        )
    }

    override fun showPaymentMethods(paymentMethodList: List<PaymentMethodViewModel>) {
        for (paymentMethod: PaymentMethodViewModel in paymentMethodList) {
            // Wallet methods with a known balance get their description replaced by the formatted
            // balance before the list reaches the modal.
            if (hasWalletBalance(paymentMethod)) {
                paymentMethod.setDescription(
                    applicationContext.getString(
                        R.string.text_payment_current_balance,
                        PriceModel(paymentMethod.walletBalance).toAmountString()
                    )
                )
            }
        }
        paymentTypeSelectorModal.setPaymentMethods(paymentMethodList)
    }

    override fun refreshPaymentPoints() {
        binding.paymentPointsList.adapter?.notifyDataSetChanged()
    }

    override fun showPaymentPoints(
        points: Int?,
        paymentPointsViewModel: ArrayList<PaymentPointViewModel>
    ) {
        binding.paymentPointsLayout.visibility = View.VISIBLE
        binding.userPointsText.setText(
            String.format(
                this.resources.getString(R.string.payment_with_points_user_points),
                PointsFormatter.format(this.applicationContext, points ?: 0)
            )
        )
        (binding.paymentPointsList.adapter as BaseAdapter2).setItems(ArrayList(paymentPointsViewModel))
    }

    override fun setCountries(codeList: ArrayList<String>) {
        // ArrayList.toString produces a bracketed, comma-separated form such as "[ES, PT]", which
        // is passed to the picker as is.
        binding.contactForm.countryCodePicker.setCustomMasterCountries(codeList.toString())
    }

    fun onPaymentMethodSelected(viewModel: PaymentMethodViewModel?) {
        presenter.onPaymentMethodSelected(viewModel)
        updatePaymentType(viewModel)
        hidePaymentTypeSelector()

        // Tracking runs only when the method has a name. The label comes from the payment code,
        // and unknown codes are reported as "Tarjeta".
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
     * @param paymentType representada por la clase PaymentMethodViewModel.
     */
    private fun showWalletBalance(paymentType: PaymentMethodViewModel?) {
        // Branch order matters. Code 2 with a known balance shows the balance, and code 0 shows
        // the method's own description. Everything else hides the line, including code 2 without a
        // balance.
        when {
            hasWalletBalance(paymentType) -> {
                binding.walletBalanceText.setText(
                    applicationContext.getString(
                        R.string.text_payment_current_balance,
                        PriceModel(paymentType?.walletBalance ?: 0.0).toAmountString()
                    )
                )
                binding.walletBalanceText.visibility = View.VISIBLE
            }
            paymentType != null && paymentType.paymentCode == 0 -> {
                binding.walletBalanceText.text = paymentType.description
                binding.walletBalanceText.visibility = View.VISIBLE
            }
            else -> {
                binding.walletBalanceText.visibility = View.GONE
            }
        }
    }

    private fun hasWalletBalance(paymentType: PaymentMethodViewModel?): Boolean {
        // Both paymentCode 2 and a non-null walletBalance are required. showPaymentMethods applies
        // the same test before it rewrites a method's description.
        return paymentType != null && paymentType.paymentCode == 2 && paymentType.walletBalance != null
    }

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
     * @param paymentType el tipo de pago en formato PaymentMethodViewModel.
     */
    override fun updatePaymentType(paymentType: PaymentMethodViewModel?) {
        binding.paymentMethodLayout.visibility = View.VISIBLE
        // The spinner holds exactly one option with id "0", so position 0 is always the current
        // method. A null paymentType gives an option with a null name.
        val paymentMethodList = mutableListOf<SpinnerItem>()
        paymentMethodList.add(
            SpinnerOption(
                "0",
                paymentType?.paymentName
            )
        )
        showWalletBalance(paymentType)
        binding.paymentMethodSpinner.setItems(paymentMethodList)
        binding.paymentMethodSpinner.setItemPositionSelected(0)
        // Closes the popup in case it was open, so the spinner stays display-only.
        binding.paymentMethodSpinner.getListPopupWindow().dismiss()
        when {
            // This reads paymentType.paymentType.paymentCode, not the view model's own
            // paymentCode. A null anywhere in the chain becomes the string "null", which falls
            // through to the else branch.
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

    private fun setPhoneWithCountryCode(phone: String) {
        // A stored phone like "+34-600123456" is split at the first '-'. Here that gives 34 for
        // the picker and 600123456 for the input. The text between '+' and that '-' must be
        // digits, or toInt throws. A number without '+' or '-' goes into the input unchanged.
        if (phone.length > 1 && phone.startsWith("+") && phone.contains("-")) {
            val phoneCode: String = phone.substring(1, phone.indexOf("-"))
            binding.contactForm.countryCodePicker.setCountryForPhoneCode(phoneCode.toInt())
            val phoneNumber: String = phone.substring(phone.indexOf("-") + 1, phone.length)
            binding.contactForm.phoneInput.setText(phoneNumber)
        } else {
            binding.contactForm.phoneInput.setText(phone)
        }
    }

    private fun setupContactNameListener() {
        binding.contactForm.nameInput.setTextChangedListener { text -> presenter.onContactNameChanged(text.toString()) }
    }

    private fun setupPassengerNameListener() {
        binding.passengerForm.nameInput.setTextChangedListener { text -> presenter.onPassengerNameChanged(text.toString()) }
    }

    private fun setupContactSurnameListener() {
        binding.contactForm.surnameInput.setTextChangedListener { text -> presenter.onContactSurnameChanged(text.toString()) }
    }

    private fun setupPassengerSurnameListener() {
        binding.passengerForm.surnameInput.setTextChangedListener { text -> presenter.onPassengerSurnameChanged(text.toString()) }
    }

    override fun onDocumentTypeSelected(itemSpinnerLayout: SpinnerItem?, spinnerLayoutId: Int) {
        // Matching uses the visible item name against localized string resources. Anything that is
        // neither the NIE nor the passport text, including a null item, is treated as NIF.
        when (itemSpinnerLayout?.getName()) {
            getText(R.string.value_document_nie).toString() -> {
                // The two spinners are told apart by view id. The passenger form sends the type
                // together with the current document text, while the contact form sends only the
                // type.
                if (binding.passengerForm.documentSpinner.id == spinnerLayoutId) {
                    presenter.onPassengerDocumentChanged(
                        TypeDocumentIdentity.NIE,
                        binding.passengerForm.documentInput.text.toString()
                    )
                } else {
                    presenter.onContactDocumentTypeChanged(TypeDocumentIdentity.NIE)
                }
            }
            getText(R.string.value_document_passport).toString() -> {
                if (binding.passengerForm.documentSpinner.id == spinnerLayoutId) {
                    presenter.onPassengerDocumentChanged(
                        TypeDocumentIdentity.PASSPORT,
                        binding.passengerForm.documentInput.text.toString()
                    )
                } else {
                    presenter.onContactDocumentTypeChanged(TypeDocumentIdentity.PASSPORT)
                }
            }
            else -> {
                if (binding.passengerForm.documentSpinner.id == spinnerLayoutId) {
                    presenter.onPassengerDocumentChanged(
                        TypeDocumentIdentity.NIF,
                        binding.passengerForm.documentInput.text.toString()
                    )
                } else {
                    presenter.onContactDocumentTypeChanged(TypeDocumentIdentity.NIF)
                }
            }
        }
    }

    private fun setupContactDocumentListener() {
        binding.contactForm.documentInput.setDocumentFormat()
        // Only the contact document is trimmed before it reaches the presenter. The passenger
        // document is sent as typed.
        binding.contactForm.documentInput.setTextChangedListener { text -> presenter.onContactDocumentChanged(text.toString().trim()) }
    }

    private fun setupPassengerDocumentListener() {
        binding.passengerForm.documentInput.setTextChangedListener { text ->
            presenter.onPassengerDocumentChanged(
                TypeDocumentIdentity.entries[binding.passengerForm.documentSpinner.getItemSelected().id.toInt()],
                text.toString()
            )
        }
    }

    private fun setupContactEmailListener() {
        binding.contactForm.emailInput.setTextChangedListener { text -> presenter.onContactEmailChanged(text.toString()) }
    }

    private fun setupContactPhoneListener() {
        binding.contactForm.phoneInput.setTextChangedListener { text -> presenter.onContactPhoneChanged(text.toString()) }
    }

    private fun showEditForm() {
        binding.summaryLayout.visibility = View.GONE
        binding.editFormLayout.visibility = View.VISIBLE
    }

    override fun hidePayButton() {
        binding.paymentMethodLayout.visibility = View.GONE
    }

    override fun showPayButton() {
        binding.paymentMethodLayout.visibility = View.VISIBLE
    }

    override fun showSupraDialog() {
        informationDialog.setTitleRes(R.string.booking_confirmation_title_attention)
        informationDialog.setBodyText("El próximo servicio es de clase Supra \n\n Solo necesitas pagar la diferencia.")
        informationDialog.show()
    }

    override fun hideFastPurchaseButton() {
        binding.paymentMethodLayout.visibility = View.GONE
    }

    override fun showFormAfterResume() {
        showEditForm()
    }

    override fun showUnregisterPassesDialog() {
        trackScreen(
            "Sticky bono inicio sesión",
            "Funnel",
            "Seleccion horarios"
        )

        confirmationDialog.setMessageText(getString(R.string.text_unregister_passes))

        // The dialog cannot be cancelled, so the user must choose one of these two buttons.
        // "Later" only closes it, while the primary button opens login or registration and then
        // closes it.
        confirmationDialog.getSecondaryButton().let {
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

        confirmationDialog.getPrimaryButton().let {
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

        confirmationDialog.setCancelableDialog(false)
        confirmationDialog.show()
    }

    override fun showRedemptionPopup() {
        informationDialog.setTitleText(getString(R.string.title_redemption_popup))

        val message =
            getString(R.string.first_description_redemption) + "\n\n" + getString(R.string.second_description_redemption)

        informationDialog.setBodyText(message)
        informationDialog.setDismissible(false)
        informationDialog.show()
    }

    override fun navigateToSignIn() {
        navigator.openLogin(this)
    }

    override fun showPassengerNameError() {
        binding.passengerForm.nameInput.showError()
        binding.passengerForm.nameInput.requestFocusInput()
    }

    override fun clearPassengerNameError() {
        binding.passengerForm.nameInput.hideError()
    }

    override fun showPassengerSurnameError() {
        binding.passengerForm.surnameInput.showError()
        binding.passengerForm.surnameInput.requestFocusInput()
    }

    override fun clearPassengerSurnameError() {
        binding.passengerForm.surnameInput.hideError()
    }

    override fun showPassengerDocError() {
        binding.passengerForm.documentInput.showError()
        binding.passengerForm.documentInput.requestFocusInput()
    }

    override fun clearPassengerDocError() {
        binding.passengerForm.documentInput.hideError()
    }

    override fun showContactNameError() {
        binding.contactForm.nameInput.showError()
        binding.contactForm.nameInput.requestFocusInput()
    }

    override fun clearContactNameError() {
        binding.contactForm.nameInput.hideError()
    }

    override fun showContactSurnameError() {
        binding.contactForm.surnameInput.showError()
        binding.contactForm.surnameInput.requestFocusInput()
    }

    override fun clearContactSurnameError() {
        binding.contactForm.surnameInput.hideError()
    }

    override fun showContactDocError() {
        binding.contactForm.documentInput.showError()
        binding.contactForm.documentInput.requestFocusInput()
    }

    override fun clearContactDocError() {
        binding.contactForm.documentInput.hideError()
    }

    override fun showContactEmailError() {
        binding.contactForm.emailInput.showError()
        binding.contactForm.emailInput.requestFocusInput()
    }

    override fun clearContactEmailError() {
        binding.contactForm.emailInput.hideError()
    }

    override fun showContactPhoneError() {
        binding.contactForm.phoneInput.showError()
        binding.contactForm.phoneInput.requestFocusInput()
    }

    override fun clearContactPhoneError() {
        binding.contactForm.phoneInput.hideError()
    }

    override fun navigateToPaymentGateway(paymentGatewayModel: PaymentGatewayModel) {
        navigator.goToPaymentGateway(this, paymentGatewayModel)
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Autocompletamos los datos del formulario con los datos
     * almacenados de la compra rapida.
     */
    override fun fillBookingData(
        passengerModel: PersonModel?,
        contactModel: BuyerModel?
    ) {
        // The summary and the edit form are both filled here, so the edit button only has to swap
        // which layout is visible.
        binding.summaryLayout.visibility = View.VISIBLE
        binding.passengerSummary.avatar.setTextAvatar(passengerModel?.nameAvatar)
        binding.passengerSummary.avatar.setBackgroundResource(R.drawable.shape_bg_circle_blue_layout)
        binding.passengerSummary.avatar.setTextColor(R.color.white)
        binding.passengerSummary.nameText.text = "${passengerModel?.name} ${passengerModel?.surname}"
        binding.passengerSummary.documentText.text = passengerModel?.documentIdentityUserModel?.value ?: ""
        binding.contactEmailText.text = contactModel?.email
        binding.contactPhoneText.text = contactModel?.phoneNumber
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

    private fun fillPassengerData(passengerModel: PersonModel?) {
        binding.passengerForm.nameInput.setText(passengerModel?.name ?: "")
        binding.passengerForm.surnameInput.setText(passengerModel?.surname ?: "")
        binding.passengerForm.documentSpinner.setItemPositionSelected(
            TypeDocumentIdentity.valueOf(passengerModel?.documentIdentityUserModel?.typeDocumentIdentity?.name ?: "").ordinal
        )
        binding.passengerForm.documentInput.setText(passengerModel?.documentIdentityUserModel?.value ?: "")
        // Only an explicit false locks the passenger fields. A null model or null flag leaves them
        // editable.
        if (passengerModel?.isAbleToChangeRedeem == false) {
            binding.passengerForm.nameInput.disableInput()
            binding.passengerForm.surnameInput.disableInput()
            binding.passengerForm.documentSpinner.setEnabled(false)
            binding.passengerForm.documentInput.disableInput()
        }
    }

    private fun fillContactData(contactModel: BuyerModel?) {
        binding.contactForm.nameInput.setText(contactModel?.name ?: "")
        binding.contactForm.surnameInput.setText(contactModel?.surname ?: "")
        binding.contactForm.emailInput.setText(contactModel?.email ?: "")
        setPhoneWithCountryCode(contactModel?.phoneNumber ?: "")
        binding.contactForm.documentSpinner.setItemPositionSelected(
            TypeDocumentIdentity.valueOf(contactModel?.documentType ?: "").ordinal
        )
        binding.contactForm.documentInput.setText(contactModel?.documentNumber ?: "")
    }

    override fun trackPurchaseFinish(bookingTrackingModel: BookingTrackingModel) {
        trackScreen(
            "Finaliza tu compra rapida",
            "Compra rapida",
            "Finaliza tu compra"
        )
        trackEvent(
            "quick_purchase_route_process",
            analytics.getRouteProcessBundle("01 - Finaliza tu compra", bookingTrackingModel)
        )
        // The shipping-info event is sent only when both the purchase model and its bundle are
        // present.
        presenter.getPurchaseModel()?.also { purchaseModel ->
            analytics.getShippingInfoBundle(purchaseModel)?.let { bundle ->
                trackTypedEvent(
                    EventType.ADD_SHIPPING_INFO,
                    bundle
                )
            }
        }
    }

    /**
     * This informationDialog instance is shared by several methods, and each one sets only the
     * fields it needs. Accepting an error here closes the screen.
     */
    override fun showError(errorModel: ErrorModel) {
        informationDialog.setTitleText(errorModel.getTitle())
        informationDialog.setBodyText(errorModel.getMessage())
        informationDialog.getAcceptButton().setOnClickListener {
            finish()
        }
        informationDialog.show()
    }

    override fun showPaymentKoError() {
        informationDialog.setBodyText(getString(R.string.payment_ko_error))
        informationDialog.setDismissible(true)
        // After a failed payment, accepting returns to the main screen and closes this one.
        informationDialog.setOnAcceptListener {
            navigator.openBookingHome(this)
            finish()
        }
        informationDialog.show()
    }

    fun <T : BaseToolbar> setupToolbar(toolbar: T) {
        // The toolbar must be set up before its view is attached to the layout and installed as
        // the action bar.
        toolbar.setUp()
        binding.toolbarLayout.root.setToolbar(toolbar.getToolbarView())
        setSupportActionBar(toolbar.getToolbarView())
    }

    /**
     * The dialog cannot be dismissed by cancelling, and accepting closes the screen. showTripError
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

    override fun showTripError() {
        showInformation(
            getString(R.string.text_booking_fast_purchase_error_trip)
        )
    }
}
