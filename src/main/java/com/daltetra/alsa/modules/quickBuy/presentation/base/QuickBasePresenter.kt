/*
 * Drives a one-step checkout screen: it saves journeys, loads a checkout summary, collects buyer
 * and passenger data, then pays the booking through one of several payment jobs. Every job is
 * built in onModelUpdated, and each success handler starts the next step. The main path is
 * persistQuickBooking or persistFastCheckout, then onFastCheckoutResult, then handleQuickSummary,
 * then createPayment, then a booking save, then requestSummary, then proceedToPayment, and finally
 * a locator or gateway result. The fields booking, buyer, mainPerson, summaryBooking and
 * selectedPaymentMethod are shared across the steps and are filled by handleQuickSummary. The view
 * setters revalidate the whole form after every edit. Three summary jobs share one
 * BookingSummaryTask, and each caller sets its skip-cache flag just before executing.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.base

import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import app.booking.CheckoutLoadTask
import app.booking.QuickBuyJourneysCall
import app.booking.ResolveBookingJourneysCall
import app.booking.SaveBookingCall
import app.booking.payment.BusPlusPaymentTask
import app.booking.payment.BookingSummaryTask
import app.booking.payment.PaymentFormTask
import app.booking.payment.PaymentFormWithPromoTask
import app.booking.payment.PaymentTask
import app.booking.payment.SetLocatorTask
import app.bookingpayment.mode.PaymentModeItem
import app.bookingpayment.mode.PaymentOption
import app.bookingpayment.mode.TypeItem
import payment.PaymentModeMapper
import payment.PaymentTypeMapper as PaymentTypeSelectorViewMapper
import mappers.ListMapper
import app.calls.GetRegisterNamesCall
import app.common.id.PassengerFactory
import app.googlepay.response.BookingSummaryHolder
import app.googlepay.response.NameWrapper
import app.googlepay.response.PaymentGatewayWrapper
import app.googlepay.response.PaymentTypeList
import app.googlepay.response.StringWrapper
import app.login.usecase.CurrentUserCallable
import app.tasks.BookingTrackingSaveTask
import app.usecase2.BonusLoader
import booking.BookingWithTracking
import quicksummary.QuickSummaryResponse
import app.walletpayment.PaymentCard
import wallet.WalletPaymentUseCase
import errors.ApiError
import jobevents.JobError
import jobevents.NoOp
import datetime.DateTimeService
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.date.FormatDateModel
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.app.presentation.tracking.models.PurchaseModel
import com.daltetra.alsa.app.presentation.validations.inputs.InputDocumentValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputEmailValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNameValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputNieValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPassportValidation
import com.daltetra.alsa.app.presentation.validations.inputs.InputPhoneNumberValidation
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.PaymentTypeMapper as PaymentTypeFactory
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.LegModel
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel
import com.daltetra.alsa.modules.login.domain.models.TypeUser
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel

/**
 * Every JobExecution field is lateinit and assigned only in initJobs. Calling a public method that
 * executes a job before onModelUpdated has run throws UninitializedPropertyAccessException.
 */
class QuickBasePresenter : BasePresenter<QuickBaseView> {
    private val jobInvoker: JobInvoker
    private val eventJobExecution: EventJobExecution
    private val getQuickSummaryUseCase: CheckoutLoadTask
    private val persistQuickBookingUseCase: QuickBuyJourneysCall
    /**
     * Assigned in initPersistQuickBookingJob. Its Boolean result goes to onFastCheckoutResult, the
     * same as persistFastCheckoutJob.
     */
    private lateinit var persistQuickBookingJob: JobExecution<Boolean>
    private val persistFastCheckoutBookingUseCase: ResolveBookingJourneysCall
    private lateinit var persistFastCheckoutJob: JobExecution<Boolean>
    /**
     * Executed only from onFastCheckoutResult, after one of the two persist jobs reports true.
     */
    private lateinit var quickSummaryJob: JobExecution<QuickSummaryResponse>
    private val inputNameValidation: InputNameValidation
    private val inputEmailValidation: InputEmailValidation
    private val inputPhoneNumberValidation: InputPhoneNumberValidation
    private val inputPassportValidation: InputPassportValidation
    private val inputDocumentValidation: InputDocumentValidation
    private val inputNieValidation: InputNieValidation
    private val paymentTypeMapper: ListMapper<PaymentType, PaymentOption>
    private val paymentTypeFactory: PaymentTypeFactory
    private val payBookingUseCase: BusPlusPaymentTask
    private lateinit var payBookingJob: JobExecution<PaymentGatewayWrapper>
    private val paymentTicketsZeroEurosUseCase: PaymentFormWithPromoTask
    private lateinit var zeroEurosJob: JobExecution<NameWrapper>
    private val setLocatorUseCase: SetLocatorTask
    /**
     * No success or error handler is attached, so a locator save's result or failure never reaches
     * the view from here.
     */
    private lateinit var setLocatorJob: JobExecution<*>
    private val walletPaymentUseCase: WalletPaymentUseCase
    private lateinit var walletPaymentJob: JobExecution<PaymentCard>
    private val persistBookingUseCase: BookingTrackingSaveTask
    private lateinit var persistBookingJob: JobExecution<BookingWithTracking>
    private val getSummaryUseCase: BookingSummaryTask
    private val persistQuickJourneyUseCase: SaveBookingCall
    private val diallingCodesUseCase: GetRegisterNamesCall
    /**
     * Like setLocatorJob, this job has no handlers. It is started by persistBookingAndJourney and
     * nothing waits on it.
     */
    private lateinit var quickJourneyJob: JobExecution<*>
    /**
     * getSummaryJob, fastCheckoutSummaryJob and pointsSummaryJob all wrap getSummaryUseCase and
     * differ only in what their success handler does.
     */
    private lateinit var getSummaryJob: JobExecution<BookingSummaryHolder>
    private lateinit var fastCheckoutSummaryJob: JobExecution<BookingSummaryHolder>
    private lateinit var diallingCodesJob: JobExecution<ArrayList<String>>
    private val getBonusUseCase: BonusLoader
    /**
     * Set only by handleQuickSummary. isZeroPrice and zeroBalanceItem read it, so both see null
     * until the first summary arrives.
     */
    private var summaryBooking: SummaryBookingModel? = null
    private lateinit var bonusJob: JobExecution<ArrayList<BonusModel>>
    private val getUserUseCase: CurrentUserCallable
    private lateinit var userJob: JobExecution<UserModel>
    /**
     * Stays null until userJob succeeds. userJob has no error handler, so a failed load leaves it
     * null. buildPointsOptions, updateWalletOption and trackPurchase then take their no-user
     * branches.
     */
    private var userModel: UserModel? = null
    private lateinit var pointsSummaryJob: JobExecution<BookingSummaryHolder>
    private val dateTimeService: DateTimeService
    private val payBookingWithPointsUseCase: PaymentFormTask
    private lateinit var payWithPointsJob: JobExecution<StringWrapper>
    private val paymentPointsViewMapper: PaymentModeMapper
    /**
     * Caches the points option (code 6) the first time selectPaymentMode finds it, so later mode
     * picks reuse it without searching again.
     */
    private var pointsPaymentType: PaymentOption? = null
    private val alternativePayBookingUseCase: PaymentTask
    private lateinit var alternativePayJob: JobExecution<PaymentGatewayWrapper>
    private var selectedMode: PaymentModeItem? = null
    /**
     * Chooses the payment branch in proceedToPayment and decides whether attachTokenPayment runs.
     * Null falls through to payBooking.
     */
    private var selectedPaymentMethod: PaymentOption? = null
    /**
     * Holds every mapped method, including hidden ones. selectPaymentByCode searches this list, so
     * it can select an option that is not on screen.
     */
    private var paymentMethods: List<PaymentOption>
    /**
     * Filled by buildPointsOptions only while it is empty, and nothing in this class clears it, so
     * it is built at most once per presenter.
     */
    private val paymentOptions: ArrayList<PaymentModeItem>
    private var booking: BookingModel? = null
    private var mainPerson: PersonModel? = null
    private var documentIdentity: DocumentIdentityUserModel? = null
    private var buyer: BuyerModel? = null
    /**
     * Only when this is "34" does isPhoneValid run the phone validator. Any other prefix just
     * needs a non-empty number.
     */
    private var phonePrefix = "34"
    private var payment: PaymentModel? = null
    private var alsaPromotion = false
    private var bookingTracking: BookingTrackingModel? = null
    private var purchase: PurchaseModel? = null
    /**
     * Consumed once by handleQuickSummary, which reports the tracking model to the view and resets
     * the flag to false.
     */
    private var trackingPending = false
    private var phoneNumber: String? = null
    /**
     * An index into the visible method list, passed to booking.getTokenPayment when the payment
     * type is "token".
     */
    private var selectedPosition = 0
    /**
     * Set to true by persistFastCheckout and passed to the summary task on every later summary
     * load. No code here sets it back to false.
     */
    private var fastCheckout = false

    constructor(
        appViewInjector: AppViewInjector,
        jobInvoker: JobInvoker,
        eventJobExecution: EventJobExecution,
        getQuickSummaryUseCase: CheckoutLoadTask,
        persistQuickBookingUseCase: QuickBuyJourneysCall,
        persistFastCheckoutBookingUseCase: ResolveBookingJourneysCall,
        inputNameValidation: InputNameValidation,
        inputEmailValidation: InputEmailValidation,
        inputPhoneNumberValidation: InputPhoneNumberValidation,
        inputPassportValidation: InputPassportValidation,
        inputDocumentValidation: InputDocumentValidation,
        inputNieValidation: InputNieValidation,
        paymentTypeSelectorViewMapper: PaymentTypeSelectorViewMapper,
        paymentTypeFactory: PaymentTypeFactory,
        payBookingUseCase: BusPlusPaymentTask,
        paymentTicketsZeroEurosUseCase: PaymentFormWithPromoTask,
        walletPaymentUseCase: WalletPaymentUseCase,
        setLocatorUseCase: SetLocatorTask,
        persistBookingUseCase: BookingTrackingSaveTask,
        getSummaryUseCase: BookingSummaryTask,
        persistQuickJourneyUseCase: SaveBookingCall,
        diallingCodesUseCase: GetRegisterNamesCall,
        getBonusUseCase: BonusLoader,
        getUserUseCase: CurrentUserCallable,
        dateTimeService: DateTimeService,
        payBookingWithPointsUseCase: PaymentFormTask,
        paymentPointsViewMapper: PaymentModeMapper,
        alternativePayBookingUseCase: PaymentTask
    ) : super(appViewInjector) {
        this.jobInvoker = jobInvoker
        this.eventJobExecution = eventJobExecution
        this.getQuickSummaryUseCase = getQuickSummaryUseCase
        this.persistQuickBookingUseCase = persistQuickBookingUseCase
        this.persistFastCheckoutBookingUseCase = persistFastCheckoutBookingUseCase
        this.inputNameValidation = inputNameValidation
        this.inputEmailValidation = inputEmailValidation
        this.inputPhoneNumberValidation = inputPhoneNumberValidation
        this.inputPassportValidation = inputPassportValidation
        this.inputDocumentValidation = inputDocumentValidation
        this.inputNieValidation = inputNieValidation
        this.paymentTypeFactory = paymentTypeFactory
        this.payBookingUseCase = payBookingUseCase
        this.paymentTicketsZeroEurosUseCase = paymentTicketsZeroEurosUseCase
        this.walletPaymentUseCase = walletPaymentUseCase
        this.setLocatorUseCase = setLocatorUseCase
        this.persistBookingUseCase = persistBookingUseCase
        this.getSummaryUseCase = getSummaryUseCase
        this.persistQuickJourneyUseCase = persistQuickJourneyUseCase
        this.diallingCodesUseCase = diallingCodesUseCase
        this.getBonusUseCase = getBonusUseCase
        this.getUserUseCase = getUserUseCase
        this.dateTimeService = dateTimeService
        this.payBookingWithPointsUseCase = payBookingWithPointsUseCase
        this.paymentPointsViewMapper = paymentPointsViewMapper
        this.alternativePayBookingUseCase = alternativePayBookingUseCase
        // paymentTypeMapper is built here from the injected single-item mapper, so it is not a
        // constructor parameter like the other fields.
        paymentTypeMapper = ListMapper(paymentTypeSelectorViewMapper)
        paymentMethods = ArrayList()
        paymentOptions = ArrayList()
    }

    /**
     * Rebuilds every job on each model update, replacing the earlier instances and their handlers.
     * It then asks for dialling codes, which does nothing if that job is already running.
     */
    override fun onModelUpdated() {
        initJobs()
        executeDiallingCodes()
    }

    /**
     * None of these builders executes its job, so their order has no effect. The only job run at
     * this stage is the dialling-code request, which comes after.
     */
    private fun initJobs() {
        initPersistQuickBookingJob()
        initFastCheckoutJob()
        initQuickSummaryJob()
        initPersistBookingJob()
        initPayBookingJob()
        initZeroEurosJob()
        initWalletPaymentJob()
        initSetLocatorJob()
        initSummaryJob()
        initFastCheckoutSummaryJob()
        initQuickJourneyJob()
        initDiallingCodesJob()
        initBonusJob()
        initUserJob()
        initPointsSummaryJob()
        initPayWithPointsJob()
        initAlternativePayJob()
    }

    private fun initPersistQuickBookingJob() {
        // A true result loads the quick summary. False sends the view to showVoucher, and only a
        // thrown JobError reaches showJobError.
        persistQuickBookingJob = JobExecution(persistQuickBookingUseCase)
            .on(eventJobExecution)
            .onSuccess({ result -> onFastCheckoutResult(result) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun showJobError(jobError: JobError) {
        view.showError(jobError)
    }

    private fun initFastCheckoutJob() {
        persistFastCheckoutJob = JobExecution(persistFastCheckoutBookingUseCase)
            .on(eventJobExecution)
            .onSuccess({ result -> onFastCheckoutResult(result) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun initQuickSummaryJob() {
        quickSummaryJob = JobExecution(getQuickSummaryUseCase)
            .on(eventJobExecution)
            .onSuccess({ quickSummaryResponse -> handleQuickSummary(quickSummaryResponse) })
            .onError(ApiError::class.java, { apiError -> showApiError(apiError) })
    }

    private fun showApiError(apiError: ApiError) {
        // Only the first item is shown, and a null or empty item list shows nothing.
        val items = apiError.items
        if (items != null && !items.isEmpty()) {
            val error = apiError.items[0]
            view.showError(error)
        }
    }

    /**
     * Its result is ignored. Any success moves on to requestSummary, which is what eventually
     * leads to proceedToPayment.
     */
    private fun initPersistBookingJob() {
        // A failed save is reported to the view and the flow stays where it is.
        persistBookingJob = JobExecution(persistBookingUseCase)
            .onSuccess({ _ -> requestSummary() })
            .on(eventJobExecution)
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    /**
     * A NoOp failure shows the payment-failure screen and a JobError shows the generic error.
     * Success hands the gateway to the view and does not save a locator.
     */
    private fun initPayBookingJob() {
        payBookingJob = JobExecution(payBookingUseCase)
            .on(eventJobExecution)
            .onSuccess({ paymentGatewayBooking -> handlePaymentLocator(paymentGatewayBooking) })
            .onError(NoOp::class.java, { noOp -> showPaymentFailure(noOp) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun initZeroEurosJob() {
        zeroEurosJob = JobExecution(paymentTicketsZeroEurosUseCase)
            .on(eventJobExecution)
            .onSuccess({ response -> onZeroEurosResult(response) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun initWalletPaymentJob() {
        walletPaymentJob = JobExecution(walletPaymentUseCase)
            .on(eventJobExecution)
            .onSuccess({ walletPayment -> handleWalletPayment(walletPayment) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun initSetLocatorJob() {
        setLocatorJob = JobExecution(setLocatorUseCase).on(eventJobExecution)
    }

    /**
     * The booking summary returned here is discarded. Success only means the saved booking can now
     * be paid, so it calls proceedToPayment.
     */
    private fun initSummaryJob() {
        getSummaryJob = JobExecution(getSummaryUseCase)
            .on(eventJobExecution)
            .onSuccess({ _ -> proceedToPayment() })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    /**
     * Unlike getSummaryJob, this one keeps the response: handleSummaryResponse replaces the
     * booking with the one returned.
     */
    private fun initFastCheckoutSummaryJob() {
        fastCheckoutSummaryJob = JobExecution(getSummaryUseCase)
            .on(eventJobExecution)
            .onSuccess({ response -> handleSummaryResponse(response) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun initQuickJourneyJob() {
        quickJourneyJob = JobExecution(persistQuickJourneyUseCase).on(eventJobExecution)
    }

    /**
     * There is no error handler, so a failed dialling-code load leaves the view without a code
     * list and shows nothing.
     */
    private fun initDiallingCodesJob() {
        diallingCodesJob = JobExecution(diallingCodesUseCase)
            .on(eventJobExecution)
            .onSuccess({ list -> showDiallingCodes(list) })
    }

    private fun showDiallingCodes(codeList: ArrayList<String>) {
        view.showCodes(codeList)
    }

    private fun initBonusJob() {
        bonusJob = JobExecution(getBonusUseCase)
            .on(eventJobExecution)
            .onSuccess({ bonusListModel -> showBonuses(bonusListModel) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun showBonuses(bonusListModel: ArrayList<BonusModel>) {
        view.hideBonusLoader()
        view.showBonuses(bonusListModel)
    }

    private fun initUserJob() {
        userJob = JobExecution(getUserUseCase)
            .on(eventJobExecution)
            .onSuccess({ userModel -> setUser(userModel) })
    }

    private fun setUser(userModel: UserModel) {
        this.userModel = userModel
    }

    /**
     * Used for points payments. Its handler chooses the next view state from isZeroPrice and
     * isTotalToPayZero.
     */
    private fun initPointsSummaryJob() {
        pointsSummaryJob = JobExecution(getSummaryUseCase)
            .on(eventJobExecution)
            .onSuccess({ response -> handleSummaryFastCheckout(response) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    /**
     * Errors go to showJobFailure, which shows the error the same way as showJobError. No NoOp
     * handler is attached, unlike the gateway jobs.
     */
    private fun initPayWithPointsJob() {
        payWithPointsJob = JobExecution(payBookingWithPointsUseCase)
            .on(eventJobExecution)
            .onSuccess({ response -> onLocatorPayment(response) })
            .onError(JobError::class.java, { jobError -> showJobFailure(jobError) })
    }

    private fun initAlternativePayJob() {
        alternativePayJob = JobExecution(alternativePayBookingUseCase)
            .on(eventJobExecution)
            .onSuccess({ response -> handlePaymentLocator(response) })
            .onError(NoOp::class.java, { jobError -> showPaymentFailure(jobError) })
            .onError(JobError::class.java, { jobError -> showJobError(jobError) })
    }

    private fun showJobFailure(jobError: JobError) {
        view.showError(jobError)
    }

    /**
     * Each field validator sets one view state from its own check, then calls updateContinueState,
     * which re-checks all eight form rules.
     */
    private fun validatePersonName() {
        if (isNameValid(mainPerson?.name)) {
            view.showPassengersDialog()
        } else {
            view.showNoResults()
        }
        updateContinueState()
    }

    private fun validatePersonSurname() {
        if (isSurnameValid(mainPerson?.surname)) {
            view.hideNoResults()
        } else {
            view.showTerms()
        }
        updateContinueState()
    }

    private fun validateName() {
        if (isNameValid(buyer?.name)) {
            view.showContactForm()
        } else {
            view.showEmptyState()
        }
        updateContinueState()
    }

    private fun validateSurname() {
        if (isSurnameValid(buyer?.surname)) {
            view.hideFares()
        } else {
            view.hideDiscount()
        }
        updateContinueState()
    }

    private fun validateEmail() {
        if (isEmailValid()) {
            view.showProgress()
        } else {
            view.hidePayment()
        }
        updateContinueState()
    }

    /**
     * Runs only when a document type is set. With no type, neither the view state nor the continue
     * button is updated.
     */
    private fun validateDocumentType() {
        if (documentIdentity?.typeDocumentIdentity != null) {
            if (isDocumentIdentityValid()) {
                view.hideTerms()
            } else {
                view.showFares()
            }
            updateContinueState()
        }
    }

    /**
     * Skipped when the buyer's document type is null or empty. handleQuickSummary gives a new
     * buyer a default type so this check can run.
     */
    private fun validateDocument() {
        if (buyer?.documentType != null && buyer?.documentType?.length != 0) {
            if (isDocumentValid()) {
                view.showDiscount()
            } else {
                view.hideBuyerForm()
            }
            updateContinueState()
        }
    }

    private fun validatePhone() {
        if (isPhoneValid()) {
            view.hideKeyboard()
        } else {
            view.showDestinations()
        }
        updateContinueState()
    }

    private fun executeDiallingCodes() {
        diallingCodesJob.executeIfNotRunning(jobInvoker)
    }

    /**
     * Booking and summaryBooking must be stored before onPaymentMethodsLoaded runs, because
     * isZeroPrice reads both when choosing between extras and the payment type.
     */
    private fun handleQuickSummary(quickSummaryResponse: QuickSummaryResponse) {
        summaryBooking = quickSummaryResponse.summary()
        view.showSummary(summaryBooking)
        // Information is shown only when it is non-empty. For example, "" and null both skip
        // showInformation.
        if (summaryBooking?.information != null &&
            summaryBooking!!.information!!.length > 0
        ) {
            val info = summaryBooking?.information ?: ""
            view.showInformation(info)
        }
        booking = quickSummaryResponse.booking()
        bookingTracking = quickSummaryResponse.tracking()
        // A fresh PurchaseModel replaces any earlier one on every summary, even when there is no
        // tracking to fill it from.
        purchase = PurchaseModel()
        // The tracking model is filled from the booking first, and the purchase is then filled
        // from that tracking, so this order matters.
        if (bookingTracking != null) {
            if (booking != null) {
                bookingTracking!!.populateFromBookingModel(booking!!)
            }
            purchase?.populateFromBookingTrackingModel(bookingTracking!!)
        }
        view.showBooking(booking, quickSummaryResponse.locator())
        if (booking?.hasReturnJourney() == true) {
            view.showSeat(
                booking?.returnJourney?.journey,
                quickSummaryResponse.returnSeat()
            )
        } else {
            view.showExpired()
        }
        // The main person is read from the booking's main passenger. If that person or the
        // summary's buyer is missing, both are replaced by empty models.
        mainPerson = quickSummaryResponse.booking()?.passengersBooking?.mainPassenger?.personModel
        buyer = quickSummaryResponse.buyer()
        if (mainPerson != null && buyer != null) {
            view.showPassengerAndContact(mainPerson!!, buyer!!)
        } else {
            mainPerson = PersonModel()
            // A new buyer gets the NIF document type so that validateDocument and isDocumentValid
            // have a type to branch on.
            buyer = BuyerModel().apply {
                documentType = DocumentIdentityUserModel.TypeDocumentIdentity.NIF.toString()
            }
            view.showCardForm()
        }
        // This runs after the fallback above, so the continue button reflects the person and buyer
        // models actually in use.
        updateContinueState()
        onPaymentMethodsLoaded(quickSummaryResponse.paymentMethods())
        alsaPromotion = quickSummaryResponse.alsaPromotion()
        // Uses bookingTracking with !!, so a pending track expects the summary to carry tracking
        // data.
        if (trackingPending) {
            view.trackBooking(bookingTracking!!)
            this.trackingPending = false
        }
        handleSupraAndAlerts(quickSummaryResponse)
    }

    /**
     * Returns on the first supra leg, so the general alert is skipped whenever the supra alert is
     * shown. For example, legs [normal, supra] with hasAlert true show only the supra alert.
     */
    private fun handleSupraAndAlerts(quickSummaryResponse: QuickSummaryResponse) {
        if (quickSummaryResponse.checkSupra()) {
            val outboundLegs: List<LegModel> = booking?.outboundLegs ?: ArrayList()
            for (leg in outboundLegs) {
                if (leg.isSupra) {
                    view.showSupraAlert()
                    return
                }
            }
        }
        if (quickSummaryResponse.hasAlert()) {
            view.showAlert()
        }
    }

    private fun onPaymentMethodsLoaded(paymentMethodsResponse: PaymentTypeList) {
        paymentMethods = paymentTypeMapper.map(paymentMethodsResponse.paymentTypes)
        // Points modes are built only once and never for a zero-price booking, since
        // paymentOptions is not cleared.
        if (paymentOptions.isEmpty() && !isZeroPrice) {
            buildPointsOptions()
        }
        val visiblePaymentMethods = ArrayList<PaymentOption>()
        for (option in paymentMethods) {
            // code 8 is made visible when one of its modes is the gateway
            if (option.paymentCode == 8) {
                for (mode in option.modes) {
                    if (mode.name == "gateway") {
                        option.isVisible = true
                    }
                }
            }
            if (option.isVisible) {
                visiblePaymentMethods.add(option)
            }
        }
        view.showPaymentMethods(visiblePaymentMethods)
        // An earlier choice is kept while it is still visible. Otherwise findDefaultPayment picks
        // again, and it gives null for an empty list.
        if (selectedPaymentMethod == null || !selectedPaymentMethod!!.isVisible) {
            selectedPaymentMethod = findDefaultPayment(visiblePaymentMethods)
        }
        // At zero price the view shows extras instead of a payment type, although a method is
        // still selected above.
        if (isZeroPrice) {
            view.showExtras()
        } else {
            view.showPaymentType(selectedPaymentMethod)
        }
        updateWalletOption()
    }

    /**
     * True only when a booking exists, the points are the string "0" and the price is exactly 0.0.
     * For example, "0" with 5.0 gives false, and a null summary gives false.
     */
    private val isZeroPrice: Boolean
        private get() = booking != null &&
                summaryBooking?.points == "0" &&
                summaryBooking?.price?.price == 0.0

    /**
     * For each points option (code 6), its modes become items followed by a "0 Saldo" item. With
     * no modes, a single TypeItem built from infoPoints is used instead.
     */
    private fun buildPointsOptions() {
        for (option in paymentMethods) {
            // code 6 is the points payment
            if (option.paymentCode == 6) {
                if (!option.modes.isEmpty()) {
                    for (modeModel in option.modes) {
                        paymentOptions.add(paymentPointsViewMapper.map(modeModel))
                    }
                    paymentOptions.add(zeroBalanceItem)
                } else if (option.infoPoints != null) {
                    paymentOptions.add(TypeItem(option.infoPoints))
                }
                // The points panel needs a loaded user with cashPoints not 0.0, and a first option
                // that has a mode. A TypeItem-only list shows nothing if its mode is null.
                if (userModel != null && userModel?.cashPoints != 0.0 &&
                    !paymentOptions.isEmpty() && paymentOptions[0].mode != null
                ) {
                    // Concatenation uses the Double's text form. For example, cashPoints 12.5
                    // gives "12.5€" and 12.0 gives "12.0€".
                    val userPuntuation = "" + userModel?.cashPoints + "\u20AC"
                    view.showPaymentPoints(userPuntuation, paymentOptions)
                }
            }
        }
    }

    /**
     * Only a PLUS user with code 8 selected gets hideRetry. Every other case, including no loaded
     * user, gets showPaymentStep.
     */
    private fun updateWalletOption() {
        if (userModel != null && userModel?.type == TypeUser.PLUS) {
            if (selectedPaymentMethod != null && selectedPaymentMethod!!.paymentCode == 8) {
                view.hideRetry()
                return
            }
        }
        view.showPaymentStep()
    }

    /**
     * Picks the first option flagged as displayed and records its index for token lookup.
     * Otherwise it falls back to the first visible option without touching selectedPosition. An
     * empty list gives null: no method is selected.
     */
    private fun findDefaultPayment(visiblePaymentMethods: List<PaymentOption>): PaymentOption? {
        for (option in visiblePaymentMethods) {
            if (option.isDisplayed) {
                setSelectedPosition(visiblePaymentMethods.indexOf(option))
                return option
            }
        }
        return visiblePaymentMethods.firstOrNull()
    }

    fun getBookingTracking(): BookingTrackingModel? {
        return bookingTracking
    }

    fun getPurchase(): PurchaseModel? {
        return purchase
    }

    /**
     * Public so the index can also be set from outside. attachTokenPayment reads it when it
     * fetches the booking's token.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Builds the payment from the selected method, the buyer and the saved-card flag, attaches it
     * and a one-passenger list to the booking, then starts the save.
     */
    fun createPayment(savedPayment: Boolean) {
        val paymentType = paymentTypeFactory.toPaymentType(
            selectedPaymentMethod?.paymentType?.paymentType
        )
        payment = PaymentModel(paymentType, buyer, savedPayment)
        payment?.buyerModel?.setAlsaPromotionPayment(alsaPromotion)
        attachTokenPayment()
        booking?.setPaymentInfo(payment)
        booking?.setPassengersBooking(PassengerBookingModel(buildPassengerList()))
        persistBookingAndJourney()
    }

    /**
     * The wallet (code 2) returns before any token lookup, even when the payment type is "token".
     * For any other code, only type "token" gets a token.
     */
    private fun attachTokenPayment() {
        val isToken = payment?.paymentType?.paymentType == "token"
        // code 2 is the wallet payment
        if (selectedPaymentMethod?.paymentCode == 2) {
            return
        }
        if (isToken) {
            payment?.tokenServiceModel = booking?.getTokenPayment(selectedPosition)
        }
    }

    /**
     * The save's success leads to requestSummary and then to payment. The journey job starts right
     * after without waiting, and only when a booking exists.
     */
    private fun persistBookingAndJourney() {
        persistBookingUseCase.setModels(booking, bookingTracking)
        persistBookingJob.execute(jobInvoker)
        booking?.let {
            persistQuickJourneyUseCase.setBookingModel(it)
            quickJourneyJob.execute(jobInvoker)
        }
    }

    /**
     * The returned list always holds exactly one passenger: the main person with the current
     * identity document, a new positive id and the existing main passenger's type.
     */
    private fun buildPassengerList(): List<PassengerModel> {
        val passengerModels: MutableList<PassengerModel> = ArrayList()
        mainPerson?.setDocumentIdentityUserModel(documentIdentity)
        val passengerModel = PassengerModel(
            PassengerFactory.newPositiveId(),
            booking?.passengersBooking?.mainPassenger?.typePassengerModel,
            mainPerson
        )
        passengerModels.add(passengerModel)
        return passengerModels
    }

    /**
     * Missing booking codes fall back to 0 in the bonus search. Both jobs use executeIfNotRunning,
     * so repeated calls while loading start nothing new.
     */
    fun loadUserData() {
        userJob.executeIfNotRunning(jobInvoker)
        val originCode = booking?.originCode ?: 0
        val destinationCode = booking?.destinationCode ?: 0
        val departureDate = DateModel(booking?.departureDate).toString(FormatDateModel.FORMAT_DATE_ISO_ES)
        getBonusUseCase.setSearchParams(originCode, destinationCode, departureDate)
        bonusJob.executeIfNotRunning(jobInvoker)
    }

    fun selectPaymentMethod(viewModel: PaymentOption?) {
        selectedPaymentMethod = viewModel
        updateWalletOption()
    }

    /**
     * Picking a points mode forces the points method. It uses the cached option, or finds code 6
     * and caches it. It then requests a summary for the mode's points value and updates the
     * selection marks.
     */
    fun selectPaymentMode(viewModel: PaymentModeItem) {
        if (pointsPaymentType != null) {
            selectedPaymentMethod = pointsPaymentType
        } else {
            selectPaymentByCode(6)
            cacheDefaultPointsPayment()
        }
        selectedMode = viewModel
        val points: Int? = viewModel.mode.type
        requestPointsSummary(points)
        if (selectedMode != null) {
            updateSelectedModes()
            // The method is re-selected by code 6 when this mode pays everything, and the cached
            // option is not used for that.
            if (isTotalToPayZero) {
                selectPaymentByCode(6)
            }
        }
    }

    /**
     * True when the selected mode has a non-null type and its model reports nothing left to pay.
     * No selected mode gives false.
     */
    private val isTotalToPayZero: Boolean
        private get() = selectedMode?.mode?.type != null && selectedMode?.mode
            ?.isTotalToPayZero == true

    /**
     * Always bypasses the cache and configures the shared summary task with this points value. The
     * other two summary callers change only the skip-cache flag.
     */
    private fun requestPointsSummary(points: Int?) {
        getSummaryUseCase.setSkipCache(true)
        getSummaryUseCase.configure(false, points, false)
        pointsSummaryJob.execute(jobInvoker)
    }

    /**
     * Items whose type is null or different from the selection are cleared. For example, types
     * 100, 200 and null with 200 chosen leave only the chosen item marked.
     */
    private fun updateSelectedModes() {
        for (mode in paymentOptions) {
            if (mode.mode.type == null ||
                mode.mode.type != selectedMode?.mode?.type
            ) {
                mode.isSelected = false
            }
        }
        selectedMode?.isSelected = true
        view.hideExpired()
    }

    private fun cacheDefaultPointsPayment() {
        if (selectedPaymentMethod != null &&
            selectedPaymentMethod!!.paymentCode == 6
        ) {
            pointsPaymentType = selectedPaymentMethod
        }
    }

    /**
     * The loop does not stop at a match, so the last option with the code wins. No match leaves
     * the current selection unchanged.
     */
    private fun selectPaymentByCode(paymentType: Int) {
        for (option in paymentMethods) {
            if (option.paymentCode == paymentType) {
                selectedPaymentMethod = option
            }
        }
    }

    private fun payBooking() {
        payBookingUseCase.setPayment(payment)
        payBookingJob.execute(jobInvoker)
    }

    // codes: 6 points, 2 wallet, 33 alternative payment
    private fun proceedToPayment() {
        // A zero price is checked first and overrides any selected method. Otherwise codes 6, 2
        // and 33 pick their job, and every other code or null uses payBooking.
        if (isZeroPrice) {
            executeZeroEurosPayment()
        } else if (selectedPaymentMethod != null &&
            selectedPaymentMethod!!.paymentCode == 6
        ) {
            payWithPoints()
        } else if (selectedPaymentMethod != null &&
            selectedPaymentMethod!!.paymentCode == 2
        ) {
            payWithWallet()
        } else if (selectedPaymentMethod != null &&
            selectedPaymentMethod!!.paymentCode == 33
        ) {
            payAlternative()
        } else {
            payBooking()
        }
    }

    /**
     * This uses the same gateway handlers as payBooking, so its result opens the gateway rather
     * than saving a locator.
     */
    private fun payAlternative() {
        alternativePayBookingUseCase.setPayment(payment)
        alternativePayJob.execute(jobInvoker)
    }

    private fun payWithWallet() {
        walletPaymentUseCase.setParams(booking, payment)
        walletPaymentJob.execute(jobInvoker)
    }

    private fun payWithPoints() {
        payBookingWithPointsUseCase.setBookingAndPayment(booking, payment)
        payWithPointsJob.execute(jobInvoker)
    }

    private fun executeZeroEurosPayment() {
        paymentTicketsZeroEurosUseCase.setBookingAndPayment(booking, payment)
        zeroEurosJob.execute(jobInvoker)
    }

    /**
     * The flag is set before the job runs so that onFastCheckoutResult passes true to the summary
     * task.
     */
    fun persistFastCheckout() {
        fastCheckout = true
        persistFastCheckoutJob.execute(jobInvoker)
    }

    /**
     * A new item is built on each access from the current summary price, or from PriceModel(0.0)
     * when there is no summary.
     */
    private val zeroBalanceItem: PaymentModeItem
        private get() {
            val summary = summaryBooking?.price ?: PriceModel(0.0)
            val mode = ModeModel("0 Saldo", null, "0%", summary.toPriceString(), 0, summary)
            return PaymentModeItem(mode, true)
        }

    /**
     * Shared by the card and alternative payment jobs. A null response passes null to showGateway.
     */
    private fun handlePaymentLocator(response: PaymentGatewayWrapper?) {
        view.showGateway(response?.paymentGateway)
    }

    /**
     * A missing value gives an empty locator. The confirmation is shown right after the locator
     * job starts, without waiting for its result.
     */
    private fun onLocatorPayment(response: StringWrapper?) {
        val locator = response?.value ?: ""
        executeSetLocator(locator)
        view.showPaymentConfirmation()
    }

    /**
     * A wallet payment without a locator still saves "" and shows the confirmation.
     */
    private fun handleWalletPayment(walletPaymentResponse: PaymentCard?) {
        val locator = walletPaymentResponse?.locator ?: ""
        executeSetLocator(locator)
        view.showPaymentConfirmation()
    }

    private fun onZeroEurosResult(response: NameWrapper?) {
        val locator = response?.name ?: ""
        executeSetLocator(locator)
        view.showPaymentConfirmation()
    }

    /**
     * False means nothing is loaded and the voucher view is shown. True loads the summary with the
     * current fast-checkout flag.
     */
    private fun onFastCheckoutResult(success: Boolean) {
        if (success) {
            getQuickSummaryUseCase.setFastCheckoutFlow(fastCheckout)
            quickSummaryJob.execute(jobInvoker)
        } else {
            view.showVoucher()
        }
    }

    /**
     * Replaces the passenger identity document that buildPassengerList attaches to the main person
     * when a payment is created.
     */
    fun setDocumentIdentity(
        documentType: DocumentIdentityUserModel.TypeDocumentIdentity,
        documentNumber: String
    ) {
        documentIdentity = DocumentIdentityUserModel(documentType, documentNumber)
        validateDocumentType()
    }

    /**
     * Before a summary has loaded, buyer is null, so the text is dropped but validation and the
     * continue state still run.
     */
    fun setDocumentNumber(text: String?) {
        buyer?.documentNumber = text
        validateDocument()
    }

    fun setName(name: String?) {
        buyer?.name = name
        validateName()
    }

    fun setSurname(surname: String?) {
        buyer?.surname = surname
        validateSurname()
    }

    fun setEmail(changedEmail: String) {
        buyer?.email = changedEmail.trim { it <= ' ' }
        validateEmail()
    }

    /**
     * Stored as "+prefix-number". For example, prefix "34" and "600111222" give "+34-600111222",
     * and isPhoneValid later reads the part after "-".
     */
    fun setPhoneNumber(phone: String?) {
        phoneNumber = phone
        buyer?.setPhoneNumber("+" + phonePrefix + "-" + phone)
        validatePhone()
    }

    /**
     * Rebuilds the stored phone with the new prefix, using an empty number when none was typed.
     * For example, "+351-" then fails isPhoneValid.
     */
    fun setPhonePrefix(phonePrefix: String) {
        this.phonePrefix = phonePrefix
        buyer?.setPhoneNumber("+" + phonePrefix + "-" + (phoneNumber ?: ""))
        validatePhone()
    }

    fun setBuyerDocumentType(documentType: DocumentIdentityUserModel.TypeDocumentIdentity) {
        buyer?.documentType = documentType.toString()
        validateDocument()
    }

    fun setPersonName(name: String?) {
        mainPerson?.setName(name)
        validatePersonName()
    }

    fun setPersonSurname(surname: String?) {
        mainPerson?.setSurname(surname)
        validatePersonSurname()
    }

    /**
     * Recomputed after every field edit and after each summary load, so the button always reflects
     * the whole form.
     */
    private fun updateContinueState() {
        if (isFormValid()) {
            view.enableContinue()
        } else {
            view.disableContinue()
        }
    }

    /**
     * Both name rules and both surname rules use the same name validator, for the main person and
     * for the buyer.
     */
    private fun isFormValid(): Boolean {
        return (isNameValid(mainPerson?.name)
                && isSurnameValid(mainPerson?.surname)
                && isNameValid(buyer?.name)
                && isSurnameValid(buyer?.surname)
                && isEmailValid()
                && isPhoneValid()
                && isDocumentIdentityValid()
                && isDocumentValid())
    }

    private fun isNameValid(name: String?): Boolean {
        return inputNameValidation.setInput(name).isValid()
    }

    private fun isSurnameValid(surname: String?): Boolean {
        return inputNameValidation.setInput(surname).isValid()
    }

    /**
     * An empty email fails even if the validator accepts it, and a null buyer fails because
     * isEmpty() == false is false for null.
     */
    private fun isEmailValid(): Boolean {
        return inputEmailValidation.setInput(buyer?.email).isValid() == true && buyer?.email?.isEmpty() == false
    }

    /**
     * substringAfter returns the whole string when there is no "-". For example, "+34-" gives ""
     * and fails, while "+44-7700" passes without the validator.
     */
    private fun isPhoneValid(): Boolean {
        val phoneStripped: String? = buyer?.phoneNumber?.substringAfter("-")
        return if (phonePrefix == "34") {
            if (phoneStripped == null || phoneStripped.isEmpty()) false else inputPhoneNumberValidation.setInput(phoneStripped).isValid()
        } else {
            phoneStripped != null && !phoneStripped.isEmpty()
        }
    }

    /**
     * Returns false only when both the type and the value are null. A value without a type is
     * checked by the general document validator.
     */
    private fun isDocumentIdentityValid(): Boolean {
        if (documentIdentity?.typeDocumentIdentity == null &&
            documentIdentity?.value == null
        ) {
            return false
        }
        when (documentIdentity?.typeDocumentIdentity) {
            DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT -> return inputPassportValidation.setInput(documentIdentity?.value)
                .isValid()

            DocumentIdentityUserModel.TypeDocumentIdentity.NIE -> return inputNieValidation.setInput(documentIdentity?.value).isValid()

            else -> return inputDocumentValidation.setInput(documentIdentity?.value).isValid()
        }
    }

    private fun isDocumentValid(): Boolean {
        // Same rule as for the identity document, keyed on the type names "PASSPORT" and "NIE".
        if (buyer?.documentType == null &&
            buyer?.documentNumber == null
        ) {
            return false
        }
        // Any other type string, such as the default set in handleQuickSummary, goes to the
        // general document validator.
        when (buyer?.documentType) {
            "PASSPORT" -> return inputPassportValidation.setInput(buyer?.documentNumber)
                .isValid()

            "NIE" -> return inputNieValidation.setInput(buyer?.documentNumber).isValid()

            else -> return inputDocumentValidation.setInput(buyer?.documentNumber)
                .isValid()
        }
    }

    /**
     * The locator is passed to the task before the job runs. The job's outcome is not observed,
     * since setLocatorJob has no handlers.
     */
    private fun executeSetLocator(locator: String) {
        setLocatorUseCase.setLocatorUrl(locator)
        setLocatorJob.execute(jobInvoker)
    }

    /**
     * The error is ignored, and only the generic payment-failure view is shown.
     */
    private fun showPaymentFailure(jobError: JobError) {
        view.showPaymentFailure()
    }

    /**
     * Reads through the cache, unlike requestSummary and requestPointsSummary, which both skip it.
     */
    fun requestFastCheckoutSummary() {
        getSummaryUseCase.setSkipCache(false)
        fastCheckoutSummaryJob.execute(jobInvoker)
    }

    /**
     * Bypasses the cache so the summary reflects the booking just saved by persistBookingJob.
     */
    private fun requestSummary() {
        getSummaryUseCase.setSkipCache(true)
        getSummaryJob.execute(jobInvoker)
    }

    /**
     * The booking is replaced by the response, but summaryBooking keeps its old value, so
     * isZeroPrice still uses the quick-summary price.
     */
    private fun handleSummaryResponse(response: BookingSummaryHolder) {
        view.showSummary(response.summary)
        booking = response.booking
    }

    /**
     * Extras are shown when either the whole booking or the chosen points mode leaves nothing to
     * pay. Otherwise the timeout view is shown.
     */
    private fun handleSummaryFastCheckout(summaryResponse: BookingSummaryHolder) {
        view.showSummary(summaryResponse.summary)
        if (isZeroPrice || isTotalToPayZero) {
            view.showExtras()
        } else {
            view.showTimeout()
        }
    }

    /**
     * When buttonBuy is true the departure is sent as epoch milliseconds, otherwise -1. Without a
     * loaded user the view shows retry and nothing is sent.
     */
    fun trackPurchase(buttonBuy: Boolean, voucherType: String?) {
        if (userModel != null) {
            val originCode = booking?.originCode ?: 0
            val destinationCode = booking?.destinationCode ?: 0
            val departureDate =
                if (buttonBuy) dateTimeService.toDateModel(booking?.departureDate).toDate().time else -1L
            view.showSearchResults(originCode, destinationCode, departureDate, voucherType)
        } else {
            view.showRetry()
        }
    }

    /**
     * The journeys are given to the task before the job runs. Success goes through
     * onFastCheckoutResult, using whatever fastCheckout currently holds.
     */
    fun persistQuickBooking(journeys: ArrayList<JourneyModel>) {
        persistQuickBookingUseCase.setJourneys(journeys)
        persistQuickBookingJob.execute(jobInvoker)
    }

    /**
     * Makes the next handleQuickSummary report tracking to the view once.
     */
    fun setTrackingPending(value: Boolean) {
        trackingPending = value
    }

    fun refreshView() {
        view.hideExtras()
    }
}
