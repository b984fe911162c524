/*
 * Runs four background jobs for the payment-methods screen: login, fetch cards, update or delete a
 * card, and start adding one. onModelUpdated builds every job and then starts login, so the public
 * methods need it to have run first. A loaded user triggers the card fetch and, for wallet users,
 * the balance; fetched cards are mapped to CardModel lists for the view. Update and delete share
 * one use case configured with an action before each run, and a successful add opens the web
 * gateway. Every failure hides loading and passes the JobError to the view.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation

import app.login.usecase.SessionLoginCallable
import jobs.JobExecution
import jobs.JobInvoker
import app.payment.model.TokenizeCardGatewayModel
import app.payment.PaymentMethodUpdater
import app.payment.PaymentMethodUpdater.CardAction
import app.payment.PaymentMethodsFetcher
import app.payment.TokenServicesFetcher
import mappers.TokenizeCardsMapper
import mapper.PaymentTypeMapper
import jobs.EventJobExecution
import injection.AppViewInjector
import jobevents.JobError
import app.payment.card.CardModel
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.WebPaymentGatewayModel
import com.daltetra.alsa.modules.login.domain.models.UserModel

class PaymentMethodsPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private var loginUseCase: SessionLoginCallable,
    private val getTokenizedCardsUseCase: TokenServicesFetcher,
    listTokenizeCardsMapper: TokenizeCardsMapper,
    private val updateTokenizedCardUseCase: PaymentMethodUpdater,

    private val addTokenizedCardUseCase: PaymentMethodsFetcher
) : BasePresenter<PaymentMethodsView>(appViewInjector) {

    /**
     * Wraps the injected list mapper so a list of TokenServiceModel maps to CardModel items.
     */
    private val tokenizeCardsMapper: PaymentTypeMapper<TokenServiceModel, CardModel> =
        PaymentTypeMapper(listTokenizeCardsMapper)
    /**
     * All four jobs are lateinit and assigned in onModelUpdated; using one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginJob: JobExecution<UserModel>
    private lateinit var getCardsJob: JobExecution<List<TokenServiceModel>>
    private lateinit var updateCardJob: JobExecution<String>
    private lateinit var addCardJob: JobExecution<TokenizeCardGatewayModel>
    /**
     * Jobs are built before login runs so that its success handler can already use getCardsJob.
     */
    override fun onModelUpdated() {
        setUpLoginJob()
        setUpGetCardsJob()
        setUpUpdateJob()
        setUpAddCardJob()

        runLoginJob()
    }
    private fun setUpLoginJob() {
        loginJob = JobExecution(loginUseCase)
        loginJob
            .onSuccess { model: UserModel? -> this.onLoginResponse(model) }
            .onError(JobError::class.java) { this.onLoginError(it) }
            .withEvents(eventJobExecution)
    }

    private fun onLoginResponse(model: UserModel?) {
        onUserLoaded(model)
    }

    private fun onLoginError(jobError: JobError) {
        onJobError(jobError)
    }

    private fun setUpGetCardsJob() {
        getCardsJob = JobExecution(getTokenizedCardsUseCase)
        getCardsJob
            .withEvents(eventJobExecution)
            .onSuccess { response: List<TokenServiceModel> -> this.onCardsResponse(response) }
            .onError(JobError::class.java) { this.onCardsError(it) }
    }
    private fun setUpUpdateJob() {
        updateCardJob = JobExecution(updateTokenizedCardUseCase)
        updateCardJob
            .withEvents(eventJobExecution)
            .onSuccess { response: String -> this.onUpdateAction(response) }
            .onError(JobError::class.java) { this.onUpdateError(it) }
    }
    private fun onUpdateAction(response: String) {
        onUpdateSuccess(response)
    }

    private fun onUpdateError(jobError: JobError) {
        onJobError(jobError)
    }
    private fun onCardsResponse(tokenizedCards: List<TokenServiceModel>) {
        showCards(tokenizedCards)
    }

    private fun onCardsError(jobError: JobError) {
        onJobError(jobError)
    }

    /**
     * Hides loading, maps the service models and copies them into a new ArrayList that replaces
     * the view's stored list.
     */
    private fun showCards(tokenizedCards: List<TokenServiceModel>) {
        hideLoading()
        val cards: ArrayList<CardModel> = ArrayList(tokenizeCardsMapper.map(tokenizedCards) as ArrayList<CardModel>)
        getModel().showTokenizedCards(cards)

    }

    /**
     * Loading is hidden first, and a null user stops there, so no cards load. Otherwise cards are
     * fetched, and only when walletEnabled is the walletBalance formatted through PriceModel and
     * shown.
     */
    private fun onUserLoaded(userModel: UserModel?) {
        hideLoading()
        if (userModel != null) {
            toggleLoading(true)
            if(userModel.walletEnabled) {
                getModel().showBalance(PriceModel(userModel.walletBalance.toString()).toPriceString())
            }
        }
    }

    /**
     * An empty response is ignored entirely. Any other value reloads cards through
     * toggleLoading(false); only a value equal to the DELETE action string also notifies the view,
     * so an UPDATE reply just refreshes the list.
     */
    private fun onUpdateSuccess(response: String) {
        if (response.isNotEmpty()) {
            toggleLoading(false)
            if (response == CardAction.DELETE.action) {
                getModel().onCardDeleted()
            }
        }
    }

    private fun runLoginJob() {
        loginJob.enqueue(jobInvoker)
    }

    private fun hideLoading() {
        getModel().hideLoading()
    }

    /**
     * Shared error path for all four jobs: hide loading, then let the view handle the JobError.
     */
    private fun onJobError(jobError: JobError) {
        getModel().hideLoading()
        getModel().handleJobError(jobError)
    }

    /**
     * Both branches reload cards: true enqueues getCardsJob, false calls execute on it instead.
     */
    fun toggleLoading(showLoading: Boolean) {
        if(showLoading) {
            getCardsJob.enqueue(jobInvoker)
        } else {
            getCardsJob.execute(jobInvoker)
        }
    }
    private fun setUpAddCardJob() {
        addCardJob = JobExecution(addTokenizedCardUseCase)
        addCardJob
            .withEvents(eventJobExecution)
            .onSuccess { addCard: TokenizeCardGatewayModel -> this.onAddCardResponse(addCard) }
            .onError(JobError::class.java) { this.onAddCardError(it) }

    }

    private fun onAddCardResponse(addCard: TokenizeCardGatewayModel) {
        openPaymentGateway(addCard)
    }

    /**
     * Builds the gateway model from the page url and two callbacks derived from urlResult; for a
     * urlResult of "abc" these are "abc/ok" and "abc/ko".
     */
    private fun openPaymentGateway(tokenizeCardGatewayModel: TokenizeCardGatewayModel) {
        val urlOk = tokenizeCardGatewayModel.urlResult + "/ok"
        val urlKo = tokenizeCardGatewayModel.urlResult + "/ko"
        val webPaymentGatewayModel = WebPaymentGatewayModel(tokenizeCardGatewayModel.url,
            urlOk, urlKo)
        getModel().openWebPayment(webPaymentGatewayModel)
    }

    private fun onAddCardError(jobError: JobError) {
        onJobError(jobError)
    }



    /**
     * Only starts the job; a response opens the web payment screen, and errors go to onJobError.
     */
    fun addCard() {
        addCardJob.enqueue(jobInvoker)
    }

    /**
     * Action and card are stored on the shared update use case, so configure must come before the
     * job runs; delete enqueues, while updateCard below calls execute.
     */
    fun deleteCard(tokenizeCardViewModel: CardModel) {
        updateTokenizedCardUseCase.configure(CardAction.DELETE, tokenizeCardViewModel)
        updateCardJob.enqueue(jobInvoker)
    }

    fun updateCard(tokenizeCardViewModel: CardModel) {
        updateTokenizedCardUseCase.configure(CardAction.UPDATE, tokenizeCardViewModel)
        updateCardJob.execute(jobInvoker)
    }

}
