/*
 * Runs a wallet top-up screen: it loads the user, shows the current balance, fetches and filters
 * payment options, checks the entered amount against a cap, and then starts a top-up through a
 * payment gateway or a Google Pay session. Each remote call is a JobExecution built in
 * onModelUpdated. Its success and error callbacks send results back into this class, and from
 * there to the view through model. The jobs are lateinit, so onModelUpdated must run before
 * requestLogin, topUp or topUpWithGooglePay. A successful login starts the payment-methods
 * request, and validateAmount stores the amount that both top-up paths later send.
 */
package com.daltetra.alsa.modules.wallet

import app.login.usecase.SessionLoginCallable
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import mapper.PaymentTypeMapper
import app.googlepay.response.GooglePaySessionResponse
import app.googlepay.response.PaymentGatewayWrapper
import app.googlepay.response.PaymentTypeList
import app.booking.payment.GetGooglePaySessionUseCase
import app.booking.payment.PaymentGatewayTask
import app.booking.payment.PaymentTypesTask
import app.bookingpayment.mode.PaymentOption
import payment.PaymentTypeMapper as PaymentTypeSelectorViewMapper
import jobevents.JobError
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType
import com.daltetra.alsa.modules.login.domain.models.UserModel

class WalletPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private var loginUseCase: SessionLoginCallable,
    private var getPaymentMethodsUseCase: PaymentTypesTask,
    paymentTypeSelectorViewMapper: PaymentTypeSelectorViewMapper,
    private var topUpWalletUseCase: PaymentGatewayTask,
    private var getGooglePaySessionUseCase: GetGooglePaySessionUseCase
) : BasePresenter<WalletView>(appViewInjector) {

    /**
     * Replaced whole on each payment-types response. showPaymentMethods changes the isVisible
     * flags of these same objects in place.
     */
    private var paymentMethods: List<PaymentOption> = mutableListOf()
    private var paymentTypeSelectorMapper: PaymentTypeMapper<PaymentType, PaymentOption> =
        PaymentTypeMapper(paymentTypeSelectorViewMapper)
    /**
     * Set by the user through selectPaymentType or defaulted in showPaymentMethods. topUp reads it
     * to choose the payment path.
     */
    private var selectedPaymentMethod: PaymentOption? = null
    /**
     * A value of 0.0 means not loaded yet, and validateAmount then fills it from the user's wallet
     * balance. onPaymentLocator adds each accepted top-up amount to it.
     */
    private var balance: Double? = 0.0
    /**
     * Changes only when validateAmount accepts an input, so a rejected input leaves the last
     * accepted amount in place.
     */
    private var amount: Double? = 0.0
    private var user: UserModel? = null
    private lateinit var jobLogin: JobExecution<UserModel>
    private lateinit var jobGetPaymentMethodsUseCase: JobExecution<PaymentTypeList>
    private lateinit var jobTopUpWalletUseCase: JobExecution<PaymentGatewayWrapper>
    private lateinit var jobTopUpGooglePayWalletUseCase: JobExecution<PaymentGatewayWrapper>
    private lateinit var jobGetGooglePaySessionUseCase: JobExecution<GooglePaySessionResponse>

    private fun requestPaymentMethods() {
        jobGetPaymentMethodsUseCase.execute(jobInvoker)
    }

    /**
     * Returns the first option with isDisplayed set, or else the first element. The only caller
     * passes a non-empty list, so index 0 exists. For example, [A not displayed, B displayed]
     * gives B.
     */
    private fun selectDefaultPaymentMethod(visiblePaymentMethods: List<PaymentOption>): PaymentOption {
        visiblePaymentMethods.forEach {
            if (it.isDisplayed) {
                return it
            }
        }
        return visiblePaymentMethods[0]
    }

    private fun initGooglePaySessionJob() {
        jobGetGooglePaySessionUseCase = JobExecution(getGooglePaySessionUseCase)
            .events(eventJobExecution)
            .success(this::onGooglePaySessionResponse)
            .error(JobError::class.java, this::onGooglePaySessionError)
    }

    private fun onGooglePaySessionResponse(googlePaySessionResponse: GooglePaySessionResponse) {
        showGooglePaySession(googlePaySessionResponse)
    }

    private fun onGooglePaySessionError(jobError: JobError) {
        showError(jobError)
    }

    private fun createPaymentMethodsJob() {
        jobGetPaymentMethodsUseCase = JobExecution(getPaymentMethodsUseCase)
            .events(eventJobExecution)
            .success(this::onPaymentMethodsResponse)
            .error(JobError::class.java, this::onPaymentMethodsError)
    }

    private fun onPaymentMethodsResponse(response: PaymentTypeList) {
        handlePaymentMethods(response)
    }

    private fun onPaymentMethodsError(jobError: JobError) {
        showError(jobError)
    }

    private fun createTopUpJob() {
        jobTopUpWalletUseCase = JobExecution(topUpWalletUseCase)
            .events(eventJobExecution)
            .success(this::onTopUpResponse)
            .error(JobError::class.java, this::onTopUpError)
    }

    private fun onTopUpResponse(paymentGatewayModelWrapper: PaymentGatewayWrapper) {
        onWalletTopUpResponse(paymentGatewayModelWrapper)
    }

    private fun onTopUpError(jobError: JobError) {
        this.showError(jobError)
    }

    private fun createTopUpGooglePayJob() {
        // Uses the same use case as jobTopUpWalletUseCase but with its own callbacks, so Google
        // Pay results go to onGooglePayTopUpResponse.
        jobTopUpGooglePayWalletUseCase = JobExecution(topUpWalletUseCase)
            .events(eventJobExecution)
            .success(this::onTopUpGooglePayResponse)
            .error(JobError::class.java, this::onTopUpGooglePayError)
    }

    private fun onTopUpGooglePayResponse(paymentGatewayModel: PaymentGatewayWrapper) {
        onGooglePayTopUpResponse(paymentGatewayModel)
    }

    private fun onTopUpGooglePayError(jobError: JobError) {
        this.showError(jobError)
    }

    private fun createLoginJob() {
        jobLogin = JobExecution<UserModel>(loginUseCase)
            .success(this::onLoginResponse)
            .error(JobError::class.java, this::onLoginError)
            .events(eventJobExecution)
    }

    private fun onLoginResponse(userModel: UserModel?) {
        onUserLoaded(userModel)
    }

    private fun onLoginError(jobError: JobError) {
        onLoginFailed()
    }

    private fun showPaymentMethods() {
        // Keeps the options whose isVisible is true. For code 8, the flag is only ever set to true
        // here and never cleared.
        var visiblePaymentMethods = mutableListOf<PaymentOption>()
        paymentMethods.forEach {
            // Payment code 8 is only shown when it offers a gateway mode
            if (it.paymentCode == 8) {
                it.modes.forEach { mode ->
                    if (mode.name == "gateway") {
                        it.isVisible = true
                    }
                }
            }
            if (it.isVisible) {
                visiblePaymentMethods.add(it)
            }
        }
        // The view receives the list even when it is empty; only the selection step is skipped.
        model.showPaymentMethods(visiblePaymentMethods)
        if (visiblePaymentMethods.isEmpty()) {
            return
        }
        // Picks a new default when nothing is selected yet or when the previous selection is no
        // longer visible.
        if (selectedPaymentMethod == null || selectedPaymentMethod != null && !selectedPaymentMethod!!.isVisible) {
            selectedPaymentMethod = selectDefaultPaymentMethod(visiblePaymentMethods)
        }
        model.selectPaymentMethod(selectedPaymentMethod ?: visiblePaymentMethods[0])
    }

    private fun showGooglePaySession(googlePaySessionResponse: GooglePaySessionResponse) {
        // A null amount is sent as 0.0.
        model.openGooglePaySession(googlePaySessionResponse, amount ?: 0.0)
    }

    private fun handlePaymentMethods(response: PaymentTypeList) {
        paymentMethods = paymentTypeSelectorMapper.map(response.paymentTypes)
        showPaymentMethods()
    }

    private fun onUserLoaded(userModel: UserModel?) {
        if (userModel != null) {
            user = userModel
            // Shows the loaded balance, then the final balance, which is the balance field plus
            // walletBalance. Only after that does it request payment methods, so the methods load
            // after a successful login and never after a failed one.
            model.showBalance(PriceModel(userModel.walletBalance.toString()).toPriceString())

            this.updateBalanceView(userModel.walletBalance)
            requestPaymentMethods()
        }
    }

    private fun onGooglePayTopUpResponse(paymentGatewayModelWrapper: PaymentGatewayWrapper) {
        val paymentGateway = paymentGatewayModelWrapper.paymentGateway
        // The check is case-insensitive, so "OK" also goes on to the locator step. Any other value
        // is ignored and nothing is shown.
        if (paymentGateway.urlPayment.equals("ok", true)) {
            this.onPaymentLocator(paymentGateway.locator)
        }
    }

    private fun onWalletTopUpResponse(paymentGatewayModelWrapper: PaymentGatewayWrapper) {
        val paymentGatewayModel = paymentGatewayModelWrapper.paymentGateway
        // For "token_payment" with a locator, a locator starting with "http" is copied into
        // urlPayment and opened as a gateway; any other locator is handled as a payment locator.
        // Any other non-empty urlPayment opens the gateway as it is.
        if (paymentGatewayModel.urlPayment
                .equals("token_payment") && paymentGatewayModel.locator.isNotEmpty()
        ) {
            if (paymentGatewayModel.locator.startsWith("http")) {
                paymentGatewayModel.urlPayment = paymentGatewayModel.locator
                model.openPaymentGateway(paymentGatewayModel)
            } else {
                this.onPaymentLocator(paymentGatewayModel.locator)
            }
        } else {
            if (!paymentGatewayModel.urlPayment.isNullOrEmpty()) {
                model.openPaymentGateway(paymentGatewayModel)
            }
        }
    }

    private fun showError(jobError: JobError) {
        model.showError(jobError)
    }

    private fun onLoginFailed() {
        model.hideLoading()
    }

    private fun requestGooglePaySession() {
        jobGetGooglePaySessionUseCase.execute(jobInvoker)
    }

    /**
     * Builds all five jobs on every model update. Each public trigger depends on its job existing.
     */
    override fun onModelUpdated() {
        createLoginJob()
        createPaymentMethodsJob()
        createTopUpGooglePayJob()
        createTopUpJob()
        initGooglePaySessionJob()
    }

    fun requestLogin() {
        jobLogin.execute(jobInvoker)
    }

    fun topUp() {
        // Code 40 requests a session and returns early, so no top-up job runs. Code 0 maps to
        // "creditCard", and any other code uses the option's own payment type string. If nothing
        // is selected, the result is null.
        var paymentType = when {
            // Payment code 40 goes through a Google Pay session
            selectedPaymentMethod?.paymentCode == 40 -> {
                this.requestGooglePaySession()
                return
            }
            selectedPaymentMethod?.paymentCode == 0 -> "creditCard"
            else -> selectedPaymentMethod?.paymentType?.paymentType
        }
        var tokenInformation = selectedPaymentMethod?.paymentType?.tokenInformation
        // The amount may be null here, and the last argument is empty. topUpWithGooglePay fills
        // that argument with the encrypted fields instead.
        topUpWalletUseCase.setPaymentData(paymentType, amount, tokenInformation, "")
        jobTopUpWalletUseCase.execute(jobInvoker)
    }

    fun topUpWithGooglePay(encryptedFields: String) {
        // Sends "google" with an empty token, and the amount defaults to 0.0.
        topUpWalletUseCase.setPaymentData("google", amount ?: 0.0, "", encryptedFields)
        jobTopUpGooglePayWalletUseCase.execute(jobInvoker)
    }

    fun selectPaymentType(paymentTypeViewModel: PaymentOption) {
        selectedPaymentMethod = paymentTypeViewModel
    }

    fun updateBalanceView(inputBalance: Double) {
        // For example, a balance of 20.0 with an input of 15.0 is formatted from "35.0".
        model.showFinalBalance(PriceModel((balance?.plus(inputBalance)).toString()).toPriceString())
    }

    fun validateAmount(inputBalance: Double) {
        // The balance is filled through a string round-trip of walletBalance. A null user gives
        // 0.0.
        if (balance == 0.0) {
            balance = if (user == null || user?.walletBalance.toString().isEmpty()) {
                0.0
            } else {
                user?.walletBalance.toString().toDouble()
            }
        }
        this.updateBalanceView(inputBalance)

        // Zero disables paying. A total above 600 disables paying and shows an error. Any other
        // value is accepted and stored. For example, with a balance of 580, an input of 30 gives
        // 610 and is rejected, while an input of 20 gives exactly 600 and is accepted.
        if (inputBalance == 0.0) {
            model.setPayEnabled(false)
        } else if ((balance?.plus(inputBalance) ?: 0.0) > 600.0) {
            // The wallet balance may not exceed 600 after the top-up
            model.setPayEnabled(false)
            model.showMaxBalanceError()
        } else {
            model.setPayEnabled(true)
            amount = inputBalance
            model.enableTopUp()
        }
    }

    fun onLoadingRequested() {
        model.showLoading()
    }

    fun onPaymentLocator(locator: String) {
        // This local copy of the amount is only the display string. The field is added to balance
        // before the new balance is shown, so the screen includes the top-up.
        var amount = PriceModel(this.amount.toString()).toPriceString()
        balance = balance?.plus(this.amount ?: 0.0)
        model.openPaymentUrl(amount, locator)
        model.showBalance(PriceModel(balance.toString()).toPriceString())
    }
}
