/*
 * An Android screen for editing a saved quick-purchase journey: choosing depart and arrive
 * stations, the journey type, the passenger type, and passenger and buyer details, then saving or
 * removing it. User input goes one way, from text-change, check-change and spinner listeners into
 * QuickBuyPresenter. The presenter answers through the QuickBuyView callbacks, most of which show,
 * clear-and-hide, enable or disable a single view. Station selectors are started as activities for
 * result, and both results come back through presenter.onStationResult. onCreate passes the
 * activity to the presenter before the binding is inflated and the listeners are wired, and every
 * callback needs the binding, so none may run before onCreate has inflated it.
 */
package com.daltetra.alsa.modules.quickBuy.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.presentation.toolbar.AppToolbar3
import com.dorravo.inputs.spinner.SpinnerLayout
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.base.BaseActivity2
import com.daltetra.alsa.app.presentation.transitions.TransitionStyle
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import com.daltetra.alsa.modules.stations.domain.models.StationModel
import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity
import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationActivity
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal
import app.ui.binding.CheckoutScreenBinding
import app.format.StringUtils
import app.ui.list.ListItem
import app.factory3.PassengerLabels
import app.result2.ActivityResult
import utils.FormatUtils

class QuickBuyActivity : BaseActivity2(), QuickBuyView, SpinnerLayout.PassengerListener {

    /**
     * Set only in inflateBinding; because it is lateinit, touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckoutScreenBinding
    /**
     * Read first thing in onCreate, so it has to be assigned before onCreate runs.
     */
    lateinit var presenter: QuickBuyPresenter

    /**
     * Configured in initToolbar, then attached to the layout and action bar by applyToolbar.
     */
    lateinit var toolbar: AppToolbar3

    /**
     * Reused by showRoute for the "journey saved" message; its accept button closes the screen.
     */
    lateinit var dialog: OneButtonDialog

    /**
     * Reused by showConfirmationDialog to confirm removing the quick journey.
     */
    lateinit var confirmationRedButtonDialog: TwoButtonDialog

    /**
     * Shown when the passenger summary title is tapped; it reports the chosen passenger type back.
     */
    lateinit var typesPassengerSelectorModal: TypesPassengerSelectorModal

    /**
     * Both launchers wrap the result with request code 0 and hand it to the presenter's station
     * callback.
     */
    private val departStationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onStationResult(ActivityResult(0, result.resultCode, result.data))
        }

    /**
     * Both launchers use request code 0, so the code alone does not tell a depart result from an
     * arrive result.
     */
    private val arriveStationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onStationResult(ActivityResult(0, result.resultCode, result.data))
        }

    /**
     * The order matters: the presenter receives the activity first, the binding is inflated next,
     * and only then do setupViews and its listeners, which call both, run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.updateModel(this)
        inflateBinding()
        setupViews()
        // Reports the screen to analytics with fixed Spanish labels.
        trackScreen("Editar trayecto favorito", "Compra rapida", "trayecto favorito")
    }

    /**
     * Each input has a pair of callbacks: one makes it visible, the other clears it and then hides
     * it. For passengerSurnameInput the other half is showTerms.
     */
    override fun showPassengersDialog(){
        binding.sectionTwo.passengerSurnameInput.show()
    }

    /**
     * Makes the buyer surname input visible; hideDiscount clears and hides it.
     */
    override fun hideFares() {
        binding.sectionOne.surnameInput.show()
    }

    override fun showFares() {
        // Clears the passenger document number before hiding it; hideTerms shows it again.
        binding.sectionTwo.passengerDocumentNumberInput.clear()
        binding.sectionTwo.passengerDocumentNumberInput.hide()
    }

    override fun hideNoResults() {
        binding.sectionTwo.passengerNameInput.show()
    }

    override fun showNoResults() {
        // Clears and hides the passenger name input; hideNoResults shows it again.
        binding.sectionTwo.passengerNameInput.clear()
        binding.sectionTwo.passengerNameInput.hide()
    }

    override fun hideTerms() {
        binding.sectionTwo.passengerDocumentNumberInput.show()
    }

    override fun showTerms() {
        binding.sectionTwo.passengerSurnameInput.clear()
        binding.sectionTwo.passengerSurnameInput.hide()
    }

    override fun hideDiscount() {
        binding.sectionOne.surnameInput.clear()
        binding.sectionOne.surnameInput.hide()
    }

    override fun showDiscount() {
        binding.sectionOne.documentNumberInput.show()
    }

    /**
     * Makes the swap-stations control visible; showConfirmation makes it invisible again without
     * removing it from the layout.
     */
    override fun hideContact() {
        binding.footer.swapStationsView.setVisibility(View.VISIBLE)
    }

    override fun hideBuyerForm() {
        // Clears and hides the buyer document number; showDiscount shows it again.
        binding.sectionOne.documentNumberInput.clear()
        binding.sectionOne.documentNumberInput.hide()
    }

    override fun showBookingSuccess() {
        // Empties the text of the arrive station view; clearFields uses this.
        binding.footer.arriveStationView.setText(null as String?)
    }

    override fun showContactForm() {
        binding.sectionOne.nameInput.show()
    }

    override fun showEmptyState() {
        binding.sectionOne.nameInput.clear()
        binding.sectionOne.nameInput.hide()
    }

    override fun showPassengerForm() {
        // Checking this box fires its listener, which unchecks termsCheckBox and tells the
        // presenter OUTBOUND_RETURN_JOURNEY.
        binding.newsletterCheckBox.setChecked(true)
    }


    override fun hideProgress() {
        // Re-enables taps on the arrive station view after showPayment disabled them.
        binding.footer.arriveStationView.setEnabled(true)
        binding.footer.arriveStationView.setClickable(true)
    }

    override fun showProgress() {
        binding.sectionOne.emailInput.show()
    }

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }



    override fun hideKeyboard() {
        // Hides the soft keyboard for whichever view currently has focus.
        FormatUtils.hideKeyboard(this, currentFocus)
    }

    override fun showSeatMap(){
        // Checking this box fires its listener, which unchecks newsletterCheckBox and tells the
        // presenter OUTBOUND_JOURNEY.
        binding.termsCheckBox.setChecked(true)
    }

    fun showPhoneInput() {
        binding.sectionOne.phoneInput.show()
    }

    override fun showDestinations() {
        // Clears and hides the phone input; showPhoneInput shows it again.
        binding.sectionOne.phoneInput.clear()
        binding.sectionOne.phoneInput.hide()
    }

    override fun showDestination(name: String) {
        // Writes the name, title-cased, into the depart station view.
        binding.footer.departStationView.setText(StringUtils.toTitleCase(name))
    }

    override fun showOrigin(name: String) {
        // Writes the name, title-cased, into the arrive station view.
        binding.footer.arriveStationView.setText(StringUtils.toTitleCase(name))
    }

    override fun showPayment() {
        // Blocks taps on the arrive station view so its selector cannot be opened.
        binding.footer.arriveStationView.setEnabled(false)
        binding.footer.arriveStationView.setClickable(false)
    }

    override fun showCodes(codeList: java.util.ArrayList<String>) {
        // The codes are passed as a comma-separated list. For example, ["ES", "PT"] is passed as
        // "ES,PT".
        binding.sectionOne.countryCodeSelector.setCustomMasterCountries(codeList.joinToString(","))
    }

    override fun showStation(stationModel: StationModel) {

        // Opens the arrive selector seeded with the given station and a modal transition; the
        // result returns through arriveStationLauncher.
        var intent = SelectorArriveStationActivity.createIntent(this, stationModel, false)
        intent.putExtra("key_transition", TransitionStyle.MODAL)
        arriveStationLauncher.launch(intent)
    }

    override fun showDatePicker() {
        binding.footer.departStationView.setText(null as String?)
    }

    override fun showConfirmation(){
        binding.footer.swapStationsView.setVisibility(View.INVISIBLE)
    }

    override fun showPassenger(passengerModel: PassengerModel) {
        // The summary title becomes the type label, a space, then the range. String concatenation
        // writes a null range as the text "null".
        var typeLabel = PassengerLabels.getTypeLabel(passengerModel?.typePassengerModel, resources, false)
        var binding = binding.summaryTitle
        binding.setText(typeLabel + " " + passengerModel?.range)
    }

    override fun hidePayment() {
        binding.sectionOne.emailInput.clear()
        binding.sectionOne.emailInput.hide()
    }


    override fun clearFields(){
        // Resets the route section: empties the depart and arrive texts, makes the swap control
        // invisible, and disables save and removal through showSummary.
        showDatePicker()
        showBookingSuccess()
        showConfirmation()
        showSummary()
    }

    override fun showSummary() {
        // The confirm (save) button and logoImage (removal) are switched together here and in
        // showJourneyList.
        binding.confirmButton.setEnabled(false)
        binding.logoImage.setVisibility(View.GONE)
    }

    override fun showJourneyList() {
        binding.confirmButton.setEnabled(true)
        binding.logoImage.setVisibility(View.VISIBLE)
    }

    override fun showRoute(originCityName: String, destinationCityName: String) {
        // Builds the saved message from the origin and destination names. Accepting closes the
        // activity, and confirm is disabled so the journey cannot be saved again from this dialog
        // state.
        val msg = getString(R.string.checkout_purchase_favorite_journey_saved_message, originCityName, destinationCityName)
        dialog.setBodyText(msg)
        dialog.setDismissible(true)
        dialog.getAcceptButton().setOnClickListener { finish() }
        dialog.show()
        binding.confirmButton.setEnabled(false)
        trackScreen("Trayecto favorito guardado - typ", "Compra rapida", "Guardar trayecto favorito - typ")
    }

    /**
     * Copies a person into the passenger inputs, writing "" for each missing text field.
     */
    fun fillPassengerForm(passengerModel: PersonModel?) {
        binding.sectionTwo.passengerNameInput.setText(if (passengerModel?.name != null) passengerModel?.name else "")
        binding.sectionTwo.passengerSurnameInput.setText(if (passengerModel?.surname != null) passengerModel?.surname else "")
        val typeName= passengerModel?.documentIdentityUserModel?.typeDocumentIdentity?.name
        val type = typeName ?: ""
        // The spinner position is the enum ordinal of the document type name, so the
        // type_document_identities array must list types in enum declaration order. The type must
        // also be present, because valueOf needs an existing constant name.
        binding.sectionTwo.passengerDocumentTypeSpinner.setItemPositionSelected(
            DocumentIdentityUserModel.TypeDocumentIdentity.valueOf(
                type
            ).ordinal)

        binding.sectionTwo.passengerDocumentNumberInput.setText(
            if (passengerModel?.documentIdentityUserModel?.value != null) passengerModel?.documentIdentityUserModel?.value else ""
        )
    }

    fun fillContactForm(contactModel: BuyerModel?) {
        // Copies the buyer into the contact inputs, writing "" for each missing field.
        binding.sectionOne.nameInput.setText(if (contactModel?.name != null) contactModel?.name else "")
        binding.sectionOne.surnameInput.setText(
            if (contactModel?.surname != null) contactModel?.surname else ""
        )
        binding.sectionOne.emailInput.setText(if (contactModel?.email != null) contactModel?.email else "")


        val phone = binding.sectionOne.phoneInput.getText()
        // The stored phone is written only while the phone input is empty, so a number already
        // typed is kept when the form is filled again.
        if (phone.isNullOrEmpty()) {
            setPhone(if (contactModel?.phoneNumber != null) contactModel?.phoneNumber else "")
        }
        val typeName= contactModel?.documentType
        val type = typeName ?: ""
        // documentType is an enum name string, and it maps to a spinner position by ordinal in the
        // same way as the passenger form.
        binding.sectionOne.documentTypeSpinner.setItemPositionSelected(
            DocumentIdentityUserModel.TypeDocumentIdentity.valueOf(
                type
            ).ordinal)

        binding.sectionOne.documentNumberInput.setText(
            if (contactModel?.documentNumber != null) contactModel?.documentNumber else ""
        )
    }
    /**
     * Fills the read-only summary card from the passenger and buyer, wires its edit button, and
     * then pre-fills both edit forms, so switching to edit starts from the stored values.
     */
    override fun showPassengerAndContact(passengerModel: PersonModel, contactModel: BuyerModel) {
        binding.firstSection.setVisibility(View.VISIBLE)

        val avatar = binding.header.avatar
        avatar.setTextAvatar(passengerModel?.nameAvatar)
        avatar.setBackgroundResource(R.drawable.purple_avatar)
        avatar.setTextColor(R.color.text_light)

        binding.header.nameText.setText(passengerModel?.name + " " + passengerModel?.surname)

        binding.header.documentText.setText(if (passengerModel?.documentIdentityUserModel?.value != null) passengerModel?.documentIdentityUserModel?.value else "")

        binding.detailValueOne.setText(contactModel?.email)

        // The notice text is filled with the phone only while it is still empty.
        val noticeText = this.binding.noticeTextOne.getText()
        if (noticeText.isNullOrEmpty()) {
            this.binding.noticeTextOne.setText(contactModel?.phoneNumber)
        }
        this.binding.header.editButton.setOnClickListener {
            showEditForm()
            trackEvent("interaction", analytics.buildLinkInteractionBundle("Editar información personal", "Undefined", "Button"))
        }
        fillPassengerForm(passengerModel)
        fillContactForm(contactModel)
    }

    /**
     * Swaps the read-only summary section for the editable form section.
     */
    private fun showEditForm() {

        binding.firstSection.setVisibility(View.GONE)
        binding.thirdSection.setVisibility(View.VISIBLE)
    }

    private fun inflateBinding() {
        this.binding = CheckoutScreenBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
    }

    private fun setupViews() {
        initToolbar()
        setupStationSelectors()
        setupPassengerButton()
        setupJourneyTypeToggles()
        setupListeners()
        setupButtons()
    }

    /**
     * Confirm asks the presenter to save, logoImage opens the removal confirmation, and the
     * transparent button leaves without saving.
     */
    private fun setupButtons(){
        binding.confirmButton.setOnClickListener {
            presenter.saveQuickJourney()
            trackEvent("interaction", analytics.buildLinkInteractionBundle("Aceptar cambio de trayecto favorito", "Undefined", "Button"))
        }
        binding.logoImage.setOnClickListener {
            showConfirmationDialog()
        }
        binding.transparentButton.setOnClickListener {
            finish()
            trackEvent("interaction", analytics.buildLinkInteractionBundle("Cancelar cambio de trayecto favorito", "Undefined", "Button"))
        }
    }

    private fun setupListeners(){

        bindPassengerNameInput()
        bindPassengerSurnameInput()
        setupPassengerDocumentNumber()
        setupPassengerDocument()
        bindNameInput()
        bindSurnameInput()
        setupEmailInput()
        setupCountryCode()
        setupPhoneInput()
        setupDocumentNumberInput()
        setupContactDocument()
    }

    private fun setupJourneyTypeToggles() {
        // The box is checked before its listener is attached, so this starting state does not
        // reach the presenter.
        binding.termsCheckBox.setChecked(true)
        // The two boxes behave like a radio pair. Checking newsletter unchecks terms. The terms
        // listener then sets newsletter true, which is already its state, so no new event fires,
        // and passes no type because isChecked is false. The newsletter listener then sends
        // OUTBOUND_RETURN_JOURNEY. Only the box that becomes checked reports a type.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.newsletterCheckBox.setChecked(!isChecked)
            if (isChecked) {
                presenter.setJourneyType(TypeJourney.OUTBOUND_JOURNEY)
            }
        }

        var departureText = getString(R.string.journeys_departures)
        var arrivesText = getString(R.string.journeys_arrives)
        // The label reads the departures string, a slash, then the arrives string.
        binding.labelThree.setText("$departureText/$arrivesText")
        binding.newsletterCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.termsCheckBox.setChecked(!isChecked)
            if (isChecked) {
                presenter.setJourneyType(TypeJourney.OUTBOUND_RETURN_JOURNEY)
            }
        }
    }


    private fun setupStationSelectors() {
        // The depart selector is launched straight from here. Arrive taps go through the presenter
        // instead, and swapping is left entirely to the presenter.
        binding.footer.departStationView.setOnClickListener {
            var intent = SelectorDepartStationActivity.createIntent(
                this,
                false,
                false
            )
            intent.putExtra("key_transition", TransitionStyle.MODAL)
            departStationLauncher.launch(intent)
        }
        binding.footer.arriveStationView.setOnClickListener { _ -> presenter.showDepartureSearch() }
        binding.footer.swapStationsView.setOnClickListener {  presenter.onSwapStations() }
    }

    private fun setupPassengerButton() {
        binding.summaryTitle.setOnClickListener {
            // The modal gets no booking snapshot, and its listener is replaced on every tap. Only
            // a selection reaches the presenter, as the main passenger's type string; cancel and
            // dismiss do nothing.
            typesPassengerSelectorModal.bindBookingSnapshot(null)
            typesPassengerSelectorModal.setSelectionListener(object : TypesPassengerSelectorModal.SelectionListener{
                override fun notifySelected(
                    passengerBookingModel: PassengerBookingModel,
                    generalPassengersTypes: List<TypePassengerModel>
                ) {
                    presenter.setPassengerType(passengerBookingModel.mainPassenger.typePassenger.toString())

                }

                override fun notifyCancelled() {
                }

                override fun onDismissed() {

                }
            })
            typesPassengerSelectorModal.show()

        }
    }


    /**
     * Both document spinners are filled from the same array, start at position 0, and use this
     * activity as listener. onPassengerSelected tells them apart by view id.
     */
    private fun setupContactDocument() {
        binding.sectionOne.documentTypeSpinner.setLabelText(
            getString(
                R.string.account_user_identityDocument
            )
        )
        binding.sectionOne.documentTypeSpinner.setLabelTextColor(
            ContextCompat.getColor(this,
                R.color.text_VN)
        )
        val arguments = resources.getStringArray(R.array.type_document_identities)
        binding.sectionOne.documentTypeSpinner.setItems(arguments)
        binding.sectionOne.documentTypeSpinner.setItemPositionSelected(0)
        binding.sectionOne.documentTypeSpinner.setDocumentPassengerListener(this)
    }

    private fun setupPassengerDocument() {
        binding.sectionTwo.passengerDocumentTypeSpinner.setLabelText(
            getString(
                R.string.account_user_identityDocument
            )
        )
        binding.sectionTwo.passengerDocumentTypeSpinner.setLabelTextColor(
            ContextCompat.getColor(this,
                R.color.text_VN)
        )
        val arguments = resources.getStringArray(R.array.type_document_identities)
        binding.sectionTwo.passengerDocumentTypeSpinner.setItems(arguments)
        binding.sectionTwo.passengerDocumentTypeSpinner.setItemPositionSelected(0)
        binding.sectionTwo.passengerDocumentTypeSpinner.setDocumentPassengerListener(this)
    }

    // The passenger spinner updates the passenger document; any other spinner updates the buyer's document type
    override fun onPassengerSelected(itemSpinnerLayout: ListItem?, spinnerLayoutId: Int) {
        val selectedLabel = itemSpinnerLayout?.title
        // The chosen title is compared with two string resources looked up by numeric id. Any
        // other title, or a null item, falls back to NIF.
        val typeDocumentIdentity = if (selectedLabel == getText(2131953610).toString()) {
            DocumentIdentityUserModel.TypeDocumentIdentity.NIE
        } else if (selectedLabel == getText(2131953612).toString()) {
            DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT
        } else {
            DocumentIdentityUserModel.TypeDocumentIdentity.NIF
        }
        if (binding.sectionTwo.passengerDocumentTypeSpinner.getId() == spinnerLayoutId) {
            // The passenger document is sent together with the number currently typed, so changing
            // the type keeps the number.
            presenter.setPassengerDocument(
                typeDocumentIdentity,
                binding.sectionTwo.passengerDocumentNumberInput.getText().toString()
            )
        } else {
            presenter.setBuyerDocumentType(typeDocumentIdentity)
        }
    }


    private fun initToolbar() {
        // The back arrow closes the screen without saving.
        toolbar.setOnBackClickListener { finish() }
        toolbar.setTitle(getString(R.string.dashboard_option_promotionsQuickPurchase))
        applyToolbar(toolbar)
    }

    private fun <T : BaseToolbar> applyToolbar(toolbar: T) {
        // The toolbar's components are initialised before its inner toolbar view is attached to
        // the layout and set as the action bar.
        toolbar.initComponents()

        binding.toolbar.root.setToolbar(toolbar.toolbar)
        setSupportActionBar(toolbar.toolbar)
    }

    private fun showConfirmationDialog() {
        confirmationRedButtonDialog.setBodyText(getString(R.string.checkout_purchase_confirmation_dialog_title))
        confirmationRedButtonDialog.getAcceptButton().setText(getString(R.string.global_AcceptUV))
        confirmationRedButtonDialog.getCancelButton().setText(getString(R.string.global_cancelCase))
        // The dialog cannot be dismissed from outside, so only its two buttons close it. Both
        // listeners are set again on each call.
        confirmationRedButtonDialog.setDismissible(false)
        confirmationRedButtonDialog.getAcceptButton()
            .setOnClickListener(View.OnClickListener {
                // The presenter is asked to remove the quick journey before the dialog is hidden.
                presenter.removeQuickJourney()
                confirmationRedButtonDialog.hide()
            })
        confirmationRedButtonDialog.getCancelButton()
            .setOnClickListener(View.OnClickListener { confirmationRedButtonDialog.hide() })
        confirmationRedButtonDialog.show()
    }

    fun setupDocumentNumberInput() {
        // Input is forced to upper case, and the presenter receives the text with surrounding
        // whitespace trimmed.
        binding.sectionOne.documentNumberInput.addAllCapsFilter()
        binding.sectionOne.documentNumberInput
            .setTextChangedListener { text ->
                presenter.setBuyerDocumentNumber(text.toString().trim())
            }
    }
    fun bindPassengerNameInput(){
        binding.sectionTwo.passengerNameInput.setTextChangedListener { text ->
            presenter.setPassengerName(text.toString())
        }
    }
    fun bindPassengerSurnameInput(){
        binding.sectionTwo.passengerSurnameInput.setTextChangedListener { text ->
            presenter.setPassengerSurname(text.toString())
        }
    }
    fun bindNameInput(){
        binding.sectionOne.nameInput.setTextChangedListener { text ->
            presenter.setBuyerName(text.toString())
        }
    }

    fun bindSurnameInput(){
        binding.sectionOne.surnameInput.setTextChangedListener { text ->
            presenter.setBuyerSurname(text.toString())
        }
    }

    /**
     * Every edit sends the document type and the number together. The type comes from parsing the
     * selected spinner item's id as an integer and using it as an index into the enum values, so
     * item ids must be numeric strings equal to the enum ordinals.
     */
    fun setupPassengerDocumentNumber(){
        binding.sectionTwo.passengerDocumentNumberInput
            .setTextChangedListener { text ->

                presenter.setPassengerDocument(
                    DocumentIdentityUserModel.TypeDocumentIdentity.values()[Integer.parseInt(binding.sectionTwo.passengerDocumentTypeSpinner.getItemSelected().getId())],
                    text.toString()
                )
            }
    }

    fun setupEmailInput(){
        binding.sectionOne.emailInput
            .setTextChangedListener { text ->
                presenter.setBuyerEmail(text.toString())
            }
    }

    private fun setupCountryCode(){
        // The selector prefers the ES country code; each change of country sends its selected code
        // to the presenter separately from the phone number.
        binding.sectionOne.countryCodeSelector.setCountryPreference("ES")
        binding.sectionOne.countryCodeSelector.setOnCountryChangeListener {
            presenter.setCountryCode(
                binding.sectionOne.countryCodeSelector.getSelectedCountryCode()
            )
        }
    }

    private fun setPhone(phone: String?) {
        // A number such as "+34-600111222" is split at the first dash. substring(1, 3) gives "34",
        // which sets the country for phone code 34, and "600111222" goes into the phone input. Any
        // other value, including null, is written to the input unchanged.
        if (phone != null && phone.length > 1 && phone.startsWith("+") && phone.contains("-")) {
            binding.sectionOne.countryCodeSelector.setCountryForPhoneCode(Integer.parseInt(phone.substring(1, phone.indexOf("-"))))
            binding.sectionOne.phoneInput.setText(phone.substring(phone.indexOf("-") + 1, phone.length))
        } else {
            binding.sectionOne.phoneInput.setText(phone)
        }
    }
    fun setupPhoneInput(){
        // Only the local number is sent here; the country code reaches the presenter through
        // setupCountryCode.
        binding.sectionOne.phoneInput
            .setTextChangedListener { text ->
                presenter.setBuyerPhone(text.toString())
            }
    }

    companion object IntentFactory {
        /**
         * Builds a plain intent for this screen with no extras.
         */
        fun createIntent(context: Context): Intent {
            return  Intent(context, QuickBuyActivity::class.java)
        }
    }
}
