/*
 * Runs a quick-buy checkout screen, from saving the chosen journeys to starting the payment.
 * onModelUpdated must run first, because it builds every EventChain. persistJourneys then saves
 * the journeys, and its success loads the quick summary, which fills booking, buyer and the
 * payment options. Buyer setters revalidate fields and toggle the submit button. submitBooking
 * builds the payment, saves the booking, reloads the summary with the cache skipped, and only that
 * reload's success calls processPayment, which picks the free, wallet or gateway path.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.summary

import injection.AppViewInjector
import jobs.EventJobExecution
import jobs.JobExecution as EventChain
import jobs.JobInvoker
import mappers.ListMapper
import com.daltetra.alsa.app.domain.errors.models.DomainError
import com.daltetra.alsa.app.domain.error.model.ErrorEvent
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import app.tasks.BookingTrackingSaveTask
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import booking.BookingWithTracking
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import app.googlepay.response.PaymentGatewayWrapper
import app.googlepay.response.NameWrapper
import app.googlepay.response.PaymentTypeList
import app.googlepay.response.BookingSummaryHolder
import app.booking.payment.BookingSummaryTask
import app.booking.payment.BusPlusPaymentTask
import app.booking.payment.PaymentFormWithPromoTask
import app.booking.payment.SetLocatorTask
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper as PaymentTypeFactory
import app.bookingpayment.mode.PaymentOption
import payment.PaymentTypeMapper as PaymentTypeSelectorViewMapper
import app.walletpayment.PaymentCard
import wallet.WalletPaymentUseCase
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel.TypeDocumentIdentity
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel
import app.common.id.PassengerFactory
import app.booking.CheckoutLoadTask
import app.booking.QuickBuyJourneysCall
import app.booking.SaveBookingCall
import quicksummary.QuickSummaryResponse
import java.util.Date

/**
 * Each use case is configured through a setter and then run through its EventChain with
 * jobInvoker, so a setter must be called before the matching execute.
 */
class QuickSummaryPresenter(
    private val appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getQuickSummaryUseCase: CheckoutLoadTask,
    private val persistQuickBookingUseCase: QuickBuyJourneysCall,
    private val inputNameValidation: InputNameValidation,
    private val inputEmailValidation: InputEmailValidation,
    private val inputPhoneNumberValidation: InputPhoneNumberValidation,
    private val inputPassportValidation: InputPassportValidation,
    private val inputDocumentValidation: InputDocumentValidation,
    private val inputNieValidation: InputNieValidation,
    private val paymentTypeSelectorViewMapper: PaymentTypeSelectorViewMapper,
    private val paymentTypeFactory: PaymentTypeFactory,
    private val payBookingUseCase: BusPlusPaymentTask,
    private val paymentTicketsZeroEurosUseCase: PaymentFormWithPromoTask,
    private val walletPaymentUseCase: WalletPaymentUseCase,
    private val setLocatorUseCase: SetLocatorTask,
    private val persistBookingUseCase: BookingTrackingSaveTask,
    private val getSummaryUseCase: BookingSummaryTask,
    private var persistQuickJourneyUseCase: SaveBookingCall
) : BasePresenter<QuickSummaryView>(appViewInjector) {

    /**
     * Every EventChain below is lateinit and built only in initJobs from onModelUpdated. Calling
     * persistJourneys or submitBooking before onModelUpdated throws UninitializedPropertyAccessException.
     */
    private lateinit var jobGetQuickSummaryExecution: EventChain<QuickSummaryResponse>
    private lateinit var jobPersistQuickBookingExecution: EventChain<Boolean>
    private lateinit var jobPersistBooking: EventChain<BookingWithTracking>
    private lateinit var jobPayBookingExecution: EventChain<PaymentGatewayWrapper>
    private lateinit var jobPaymentTicketsZeroEuros: EventChain<NameWrapper>
    private lateinit var jobWalletPaymentExecution: EventChain<PaymentCard>
    /**
     * Star-projected because no success handler reads the locator result.
     */
    private lateinit var jobSetLocatorExecution: EventChain<*>
    private lateinit var jobGetSummaryExecution: EventChain<BookingSummaryHolder>
    /**
     * Wraps persistQuickJourneyUseCase, and no success or error handler is attached to it.
     */
    private lateinit var quickJourneyUseCase: EventChain<Unit>

    /**
     * Assigned only in onSummaryResponse; isFreeBooking reads it to choose the payment path.
     */
    private var summaryBooking: SummaryBookingModel? = null
    /**
     * Set from the summary response; submitBooking then changes its paymentInfo and
     * passengersBooking in place before persisting it.
     */
    private var booking: BookingModel? = null
    /**
     * While this is null, the buyer setters write nothing, but their validation still runs and
     * reports the fields as invalid.
     */
    private var buyer: BuyerModel? = null
    /**
     * Set from outside; it is ANDed with the field checks, so submit stays disabled while it is
     * false.
     */
    private var formReady = false
    private var selectedPaymentType: PaymentOption? = null
    /**
     * Read only when a stored token is fetched from the booking in applyTokenPayment.
     */
    private var paymentMode: Int = 0
    private var paymentInfo: PaymentModel? = null

    /**
     * Converts the whole list of domain payment types into selectable view options in
     * onPaymentTypesLoaded.
     */
    private var paymentTypeMapper = ListMapper<PaymentType, PaymentOption>(paymentTypeSelectorViewMapper)

    /**
     * The Boolean that the job returns on success is passed to loadQuickSummary as
     * isBloquearLastToken.
     */
    fun persistJourneys(journeys: ArrayList<JourneyModel>) {
        persistQuickBookingUseCase.setJourneys(journeys)
        jobPersistQuickBookingExecution.execute(jobInvoker)
    }

    fun showEmptyState() {
        view.dismissDialog()
    }

    fun setFormReady(ready: Boolean) {
        formReady = ready
        updateSubmitState()
    }

    fun setPaymentMode(paymentMode: Int) {
        this.paymentMode = paymentMode
    }

    fun setName(name: String?) {
        buyer?.name = name
        updateNameState()
    }

    /**
     * The order matters: applyTokenPayment reads paymentInfo, so it must be built first, and
     * buildPassengerList reads booking.paymentInfo, so that must be assigned first. With nothing
     * selected, a null type is passed to the factory.
     */
    fun submitBooking() {
        val selected = selectedPaymentType
        val paymentType = selected?.paymentType?.paymentType
        val paymentTypeModel = paymentTypeFactory.toPaymentType(paymentType)
        paymentInfo = PaymentModel(paymentTypeModel, buyer, false)
        applyTokenPayment()
        booking?.paymentInfo = paymentInfo
        // The list is built before the assignment, so buildPassengerList still sees the previous
        // main passenger's type.
        booking?.passengersBooking = PassengerBookingModel(buildPassengerList())
        persistBookingData()
    }

    fun setSurname(surname: String?) {
        buyer?.surname = surname
        updateSurnameState()
    }

    fun setEmail(changedEmail: String) {
        buyer?.email = changedEmail.trim { it <= ' ' }
        updateEmailState()
    }

    fun setPhoneNumber(phone: String?) {
        buyer?.phoneNumber = phone
        updatePhoneState()
    }

    fun setDocumentNumber(number: String?) {
        buyer?.documentNumber = number
        updateDocumentState()
    }

    /**
     * Nothing is validated and the submit state is not refreshed here; onPaymentTypesLoaded may
     * later replace this choice if it is not visible.
     */
    fun setSelectedPaymentType(paymentTypeViewModel: PaymentOption?) {
        selectedPaymentType = paymentTypeViewModel
    }

    fun setDocumentType(documentType: TypeDocumentIdentity) {
        // The stored string is the enum's toString, while isDocumentValid compares it with enum
        // names, so the PASSPORT and NIE branches match only when the two give the same text.
        buyer?.documentType = documentType.toString()
        updateDocumentState()
    }

    /**
     * Every call rebuilds all chains, replacing the previous instances.
     */
    override fun onModelUpdated() {
        initJobs()
    }

    private fun updateSubmitState() {
        if (isFormValid()) {
            view.enableSubmit()
        } else {
            view.disableSubmit()
        }
    }

    private fun isFormValid(): Boolean {
        // formReady comes first, so no validator runs while it is false.
        return formReady
                && isNameValid()
                && isSurnameValid()
                && isEmailValid()
                && isPhoneValid()
                && isDocumentValid()
    }

    /**
     * Builds a one-passenger list from the buyer. A missing id becomes 1 and missing text fields
     * become empty strings, so a null buyer still yields a passenger. The Date is the current
     * time.
     */
    private fun buildPassengerList(): List<PassengerModel> {
        val buyerModel = booking?.paymentInfo?.buyerModel
        val passengerModel = PersonModel(
            buyerModel?.id?.toInt() ?: 1,
            buyerModel?.name ?: "",
            buyerModel?.surname ?: "",
            DocumentIdentityUserModel(
                DocumentIdentityUserModel.getTypeDocumentByString(buyerModel?.documentType),
                buyerModel?.documentNumber ?: ""
            ),
            Date()
        ).apply {
            setEmail(buyerModel?.email ?: "")
        }

        // Gets a fresh id from PassengerFactory.newPositiveId each time it is called.
        return mutableListOf(
            PassengerModel(
                PassengerFactory.newPositiveId(),
                booking?.passengersBooking?.mainPassenger?.typePassengerModel,
                passengerModel
            )
        )
    }

    // A token payment uses the booking's stored token unless the wallet type (2) is selected
    private fun applyTokenPayment() {
        // True only when the payment type string is exactly "token".
        val paymentToken = paymentInfo?.paymentType != null && paymentInfo?.paymentType?.paymentType == "token"
        // For example, code 2 with a "token" type leaves tokenServiceModel untouched, while code 5
        // with "token" sets it from booking.getTokenPayment(paymentMode).
        if (selectedPaymentType?.paymentCode != 2 && paymentToken) {
            paymentInfo?.tokenServiceModel = booking?.getTokenPayment(paymentMode)
        }
    }

    private fun persistBookingData() {
        // No tracking is passed; the null second argument goes straight to the task.
        persistBookingUseCase.setModels(booking, null)
        // Its success is the only route to loadSummary and so to processPayment.
        jobPersistBooking.execute(jobInvoker)
        booking?.let {
            persistQuickJourneyUseCase.setBookingModel(it)
            // Runs right after jobPersistBooking is started, without waiting for its result;
            // skipped when booking is null.
            quickJourneyUseCase.execute(jobInvoker)
        }
    }

    private fun loadSummary() {
        // Set on every call, so the summary loaded before payment is requested with the cache
        // skipped.
        getSummaryUseCase.setSkipCache(true)
        jobGetSummaryExecution.execute(jobInvoker)
    }

    /**
     * A free booking takes priority. Only paid bookings pick wallet (payment code 2) or the regular
     * payBooking path.
     */
    private fun processPayment() {
        if (isFreeBooking()) {
            payTicketsZeroEuros()
        } else {
            if (selectedPaymentType?.paymentCode == 2) {
                payWithWallet()
            } else {
                payBooking()
            }
        }
    }

    private fun payTicketsZeroEuros() {
        // Both values may be null here; they are handed over without checks.
        paymentTicketsZeroEurosUseCase.setBookingAndPayment(booking, paymentInfo)
        jobPaymentTicketsZeroEuros.execute(jobInvoker)
    }

    private fun payWithWallet() {
        walletPaymentUseCase.setParams(booking, paymentInfo)
        jobWalletPaymentExecution.execute(jobInvoker)
    }

    private fun payBooking() {
        // Only paymentInfo is passed on; this path does not hand the booking to the task.
        payBookingUseCase.setPayment(paymentInfo)
        jobPayBookingExecution.execute(jobInvoker)
    }

    private fun showError(error: DomainError) {
        view.showError(error)
    }

    private fun showFare(error: DomainError?) {
        // Reached from the ErrorEvent handler in createPayBookingJob, where the error is an
        // ErrorEvent.
        view.showFare(error as ErrorEvent)
    }

    /**
     * The chain has no handlers, so the locator result and any failure are not shown.
     */
    private fun setLocator(locator: String) {
        setLocatorUseCase.setLocatorUrl(locator)
        jobSetLocatorExecution.execute(jobInvoker)
    }

    private fun onPayBookingResult(result: PaymentCard?) {
        // A missing locator is sent as an empty string, and showConnectionError is called whether
        // or not a locator came back.
        setLocator(result?.locator ?: "")
        view.showConnectionError()
    }

    private fun onPaymentGateway(result: PaymentGatewayWrapper?) {
        view.showPaymentGateway(result?.paymentGateway)
    }

    private fun onPaymentTypesLoaded(result: PaymentTypeList) {
        // Code 8 can be switched to visible below before filtering; every other type keeps the
        // visibility from the mapper.
        val paymentTypes = paymentTypeMapper.map(result.paymentTypes)
        // Only visible types are shown and can be selected. Code 8 is made visible before the
        // visibility check.
        val paymentTypeAvailables: MutableList<PaymentOption> = mutableListOf()

        paymentTypes.forEach { paymentTypeViewModel ->
            // Payment code 8 is made visible when one of its modes is "gateway"
            if (paymentTypeViewModel.paymentCode == 8) {
                paymentTypeViewModel.modes.forEach { mode ->
                    if (mode.name == "gateway") paymentTypeViewModel.isVisible = true
                }
            }
            if (paymentTypeViewModel.isVisible) paymentTypeAvailables.add(paymentTypeViewModel)
        }

        // The view gets only the filtered options.
        view.showItems(paymentTypeAvailables)
        // Keeps the previous selection if it is still visible, otherwise takes the first visible
        // option. An empty visible list makes the index access throw IndexOutOfBoundsException.
        if (selectedPaymentType == null || !selectedPaymentType!!.isVisible) selectedPaymentType =
            paymentTypeAvailables[0]
        view.showPassengerTicket(selectedPaymentType)
    }

    private fun onTicketsZeroResult(result: NameWrapper?) {
        setLocator(result?.name ?: "")
        view.showConnectionError()
    }

    /**
     * booking is assigned before the final line because isFreeBooking returns false while booking
     * is null.
     */
    private fun onSummaryResponse(response: QuickSummaryResponse) {
        summaryBooking = response.summary()
        view.showBookingSummary(summaryBooking)
        // The message is shown only when the information is non-empty; null or empty skips it.
        if (summaryBooking?.information?.isNotEmpty() == true)
            summaryBooking?.information?.let { view.showMessage(it) }

        booking = response.booking()
        view.showJourney(booking?.outboundJourney?.journey, response.locator())
        if (booking?.hasReturnJourney() == true)
            // The return journey is shown only when hasReturnJourney is true.
            view.showReturnJourney(booking?.returnJourney?.journey, response.returnSeat())

        buyer = response.buyer()
        view.showBuyer(response.buyer())
        view.showEmptyState()
        // A free booking skips the payment options, so selectedPaymentType keeps its earlier
        // value, possibly null.
        if (!isFreeBooking()) onPaymentTypesLoaded(response.paymentMethods())
    }

    /**
     * The summary job runs either way; the connection error is hidden only when the flag is false.
     */
    private fun loadQuickSummary(isBloquearLastToken: Boolean) {
        jobGetQuickSummaryExecution.execute(jobInvoker)
        if (!isBloquearLastToken) view.hideConnectionError()
    }

    /**
     * Each create step assigns one independent field, so the order does not matter, but all must
     * run before any execute.
     */
    private fun initJobs() {
        createQuickBookingJob()
        createSummaryJob()
        createBookingPersistJob()
        createPayBookingJob()
        createTicketsZeroJob()
        createWalletJob()
        createSetLocatorJob()
        createGetSummaryJob()
        createQuickJourneyJob()
    }

    private fun createQuickBookingJob() {
        // The success value is the Boolean result of the quick booking task.
        jobPersistQuickBookingExecution = EventChain(persistQuickBookingUseCase)
            .events(eventJobExecution)
            .onSuccess { loadQuickSummary(it) }
            .onError(DomainError::class.java) { showError(it) }
    }

    private fun createSummaryJob() {
        jobGetQuickSummaryExecution = EventChain(getQuickSummaryUseCase)
            .events(eventJobExecution)
            .onSuccess { onSummaryResponse(it) }
            .onError(DomainError::class.java) { showError(it) }
    }

    private fun createBookingPersistJob() {
        // No error handler is attached, so a failure here neither shows an error nor continues to
        // loadSummary.
        jobPersistBooking = EventChain(persistBookingUseCase)
            .onSuccess { loadSummary() }
            .events(eventJobExecution)
    }

    private fun createPayBookingJob() {
        // Errors are routed by type: ErrorEvent goes to showFare and DomainError goes to
        // showError.
        jobPayBookingExecution = EventChain(payBookingUseCase)
            .events(eventJobExecution)
            .onSuccess { onPaymentGateway(it) }
            .onError(ErrorEvent::class.java) { showFare(it) }
            .onError(DomainError::class.java) { showError(it) }
    }

    private fun createTicketsZeroJob() {
        jobPaymentTicketsZeroEuros = EventChain(paymentTicketsZeroEurosUseCase)
            .events(eventJobExecution)
            .onSuccess { onTicketsZeroResult(it) }
            .onError(DomainError::class.java) { showError(it) }
    }

    private fun createWalletJob() {
        jobWalletPaymentExecution = EventChain(walletPaymentUseCase)
            .events(eventJobExecution)
            .onSuccess { onPayBookingResult(it) }
            .onError(DomainError::class.java) { showError(it) }
    }

    private fun createSetLocatorJob() {
        // Runs with no success or error handlers.
        jobSetLocatorExecution = EventChain(setLocatorUseCase)
            .events(eventJobExecution)
    }

    private fun createGetSummaryJob() {
        // The holder result is ignored; success only triggers processPayment.
        jobGetSummaryExecution = EventChain(getSummaryUseCase)
            .events(eventJobExecution)
            .onSuccess { processPayment() }
            .onError(DomainError::class.java) { showError(it) }
    }

    private fun createQuickJourneyJob() {
        // No handlers are attached, so its outcome does not affect the payment flow.
        quickJourneyUseCase = EventChain(persistQuickJourneyUseCase)
            .events(eventJobExecution)
    }

    // A booking with no points and a zero price needs no payment
    private fun isFreeBooking(): Boolean {
        // Points are compared as a string. With points "0" and price 0.0 the result is true;
        // points "10", a null price or a null booking gives false.
        return booking != null && summaryBooking?.points == "0"
                && summaryBooking != null
                && summaryBooking?.price != null
                && summaryBooking?.price?.price == 0.0
    }

    /**
     * Each update*State method calls one view method for valid and another for invalid, then
     * recomputes submit; for the name these are showLoading and showTermsDialog.
     */
    private fun updateNameState() {
        if (isNameValid()) view.showLoading() else view.showTermsDialog()
        updateSubmitState()
    }

    private fun updateSurnameState() {
        if (isSurnameValid()) view.showSuccess() else view.showPaymentForm()
        updateSubmitState()
    }

    private fun updateEmailState() {
        if (isEmailValid()) view.showConfirmation() else view.clearForm()
        updateSubmitState()
    }

    private fun updatePhoneState() {
        if (isPhoneValid()) view.hideLoading() else view.showCancelled()
        updateSubmitState()
    }

    private fun updateDocumentState() {
        // Nothing happens until a document type is set, so a document number entered first shows
        // no state.
        if (!buyer?.documentType.isNullOrEmpty()) {
            if (isDocumentValid()) view.showDiscount() else view.showPriceChange()
            updateSubmitState()
        }
    }

    /**
     * The same validator instance checks both name and surname; setInput returns it, so isValid
     * reads the input just set.
     */
    private fun isNameValid(): Boolean = inputNameValidation.setInput(buyer?.name).isValid()

    private fun isSurnameValid(): Boolean = inputNameValidation.setInput(buyer?.surname).isValid()

    private fun isEmailValid(): Boolean {
        val valid = inputEmailValidation.setInput(buyer?.email).isValid()
        // Also rejects a null or empty email even if the validator would accept one.
        return valid && !buyer?.email.isNullOrEmpty()
    }

    private fun isPhoneValid(): Boolean {
        val valid = inputPhoneNumberValidation.setInput(buyer?.phoneNumber).isValid()
        // Also rejects a null or empty phone number even if the validator would accept one.
        return valid && !buyer?.phoneNumber.isNullOrEmpty()
    }

    private fun isDocumentValid(): Boolean {
        // Fails only when both are null. With a number but no type, the else branch uses the
        // generic document validator.
        if (buyer?.documentType == null && buyer?.documentNumber == null) {
            return false
        }
        return when (buyer?.documentType) {
            TypeDocumentIdentity.PASSPORT.name -> inputPassportValidation
                .setInput(buyer?.documentNumber)
                .isValid()
            TypeDocumentIdentity.NIE.name -> inputNieValidation
                .setInput(buyer?.documentNumber)
                .isValid()
            else -> inputDocumentValidation
                .setInput(buyer?.documentNumber)
                .isValid()
        }
    }
}
