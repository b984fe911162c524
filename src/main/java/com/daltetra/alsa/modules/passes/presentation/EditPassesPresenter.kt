/*
 * Drives the pass-editing screen by wiring four jobs to view callbacks: one loads the current
 * user, one loads that user's passes, one fetches cancellation info for a pass and one runs the
 * cancellation. onModelUpdated must run first, because it creates the lateinit job executions and
 * the passes mapper that every public call and result handler uses. Loading the user leads on to
 * the passes request and to opening a web login view. Cancellation info and the selected pass are
 * kept in fields so a later cancel result can show them.
 */
package com.daltetra.alsa.modules.passes.presentation

import app.booking.model.TicketVoucherModel
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.login.usecase.CurrentUserCallable
import mapper.PaymentTypeMapper
import app.passes.jobs.GetBonusPassesJob
import app.passes.jobs.GetPassDetailJob
import app.passes.jobs.GetPassesJob
import app.passes.mappers.EditPassMapper
import app.passes.model.PassList
import injection.AppViewInjector
import cancellation.AggregateWithFlag
import cancellation.CancellationInfo
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.login.domain.models.UserModel
import jobevents.JobError
import pass.items.PassItem

class EditPassesPresenter internal constructor(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getCancellationPassUseCase: GetPassDetailJob,
    private val cancelPassUseCase: GetPassesJob,
    private val getUserUseCase: CurrentUserCallable,
    private val getFrequentTravellerPassesUseCase: GetBonusPassesJob,
    private val editPassMapper: EditPassMapper
) : BasePresenter<EditPassesView>(appViewInjector) {

    /**
     * Each execution is built in onModelUpdated, and Kotlin throws on any lateinit access before
     * that.
     */
    private lateinit var jobCancellationPassExecution: JobExecution<CancellationInfo>
    private lateinit var jobCancelPassExecution: JobExecution<AggregateWithFlag>
    private lateinit var jobUserUseCase: JobExecution<UserModel>
    private lateinit var jobGetFrequentTravellerPasses: JobExecution<PassList>
    /**
     * Only requestCancellationInfo sets this, and cancelPass leaves it alone, so the cancel result
     * shows the pass last passed to requestCancellationInfo.
     */
    private var currentPassModel: PassItem? = null
    private var cancellationInfo: CancellationInfo? = null
    /**
     * Null until onModelUpdated wraps editPassMapper in it.
     */
    private var passesMapper: PaymentTypeMapper<TicketVoucherModel, PassItem>? = null
    /**
     * Picks the web login redirect in openWebLogin; a null or empty value keeps the bare gateway.
     */
    private var voucherType: String? = null

    companion object Domain {
        private const val EDIT_PASS_DOC_TYPE_FREQUENT_PASS = "71"
        private const val EDIT_PASS_DOC_TYPE_WITHOUT_SEATS = "13"
        private const val EDIT_PASS_DOC_TYPE_SEGREGATED_FREE = "14"
        private const val WEB_LOGIN_GATEWAY = "https://webgateway.example/WebLoginGateway"
        private const val QUERY_VOUCHER_SHARE = WEB_LOGIN_GATEWAY + "?redirectTo=voucherShare"
        private const val QUERY_VOUCHER_UNIQUE_USE = WEB_LOGIN_GATEWAY + "?redirectTo=uniqueTicket"
        private const val QUERY_VOUCHER = WEB_LOGIN_GATEWAY + "?redirectTo=voucher"
    }

    private fun subscribeCancelPass() {
        jobCancelPassExecution = JobExecution<AggregateWithFlag>(cancelPassUseCase)
            .result { cancelAggregate: AggregateWithFlag -> showCancelPassResult(cancelAggregate) }
            .onError(JobError::class.java) { jobError -> showJobError(jobError) }
            .events(eventJobExecution)
    }

    private fun subscribeCancellationInfo() {
        jobCancellationPassExecution = JobExecution<CancellationInfo>(getCancellationPassUseCase)
            .result { cancellationInfo: CancellationInfo -> setCancellationInfo(cancellationInfo) }
            .onError(JobError::class.java) { jobError -> showJobError(jobError) }
            .events(eventJobExecution)
    }

    private fun subscribeUser() {
        // Any JobError from the user lookup is handled as logged out, not shown as an error.
        jobUserUseCase = JobExecution<UserModel>(getUserUseCase)
            .result { model: UserModel? -> openWebLogin(model) }
            .onError(JobError::class.java) { setNotLoggedIn() }
            .events(eventJobExecution)
    }

    private fun subscribeFrequentTravellerPasses() {
        // A failure here only hides the loading that loadUser showed; no error reaches the view.
        jobGetFrequentTravellerPasses = JobExecution<PassList>(getFrequentTravellerPassesUseCase)
            .events(eventJobExecution)
            .onError(JobError::class.java) { hideLoading() }
            .result { passesResponse: PassList -> showFrequentTravellerPasses(passesResponse) }
    }

    private fun showCancelPassResult(cancelAggregate: AggregateWithFlag) {
        // When the flag is off nothing is shown; otherwise the view gets the info stored by the
        // last setCancellationInfo, which is still null if none has arrived.
        if (cancelAggregate.isEnabled) {
            getModel().showCancellationInfo(
                cancellationInfo,
                currentPassModel
            )
        }
    }

    private fun setCancellationInfo(cancellationInfo: CancellationInfo) {
        this.cancellationInfo = cancellationInfo
        // The pass is shown again only if requestCancellationInfo was given one; after a null
        // request the info is just stored.
        if (currentPassModel != null) {
            getModel().showCurrentPass(currentPassModel!!)
        }
    }

    private fun showFrequentTravellerPasses(passesResponse: PassList) {
        // Turns the raw passes into PassItems using the mapper built in onModelUpdated.
        val list: List<PassItem> = passesMapper?.map(passesResponse.passes) as List<PassItem>
        getModel().hideLoading()
        getModel().showEditPasses(list)
    }

    private fun openWebLogin(userModel: UserModel?) {
        // With a null user nothing happens, not even hiding the loading that loadUser showed.
        if (userModel != null) {
            getModel().setLoggedIn(userModel.isJalraVikUser)
            // Starts the passes request before the web view opens; its result arrives later in
            // showFrequentTravellerPasses.
            requestFrequentTravellerPasses(userModel)
            var baseWebLogin = WEB_LOGIN_GATEWAY
            val voucher = voucherType
            // The web login redirect target depends on the voucher type
            if (voucher.isNullOrEmpty().not()) {
                // For example "71" gives QUERY_VOUCHER_SHARE, "13" or "14" give
                // QUERY_VOUCHER_UNIQUE_USE, and "99" falls through to QUERY_VOUCHER.
                baseWebLogin = when (voucherType) {
                    EDIT_PASS_DOC_TYPE_FREQUENT_PASS -> QUERY_VOUCHER_SHARE
                    EDIT_PASS_DOC_TYPE_WITHOUT_SEATS, EDIT_PASS_DOC_TYPE_SEGREGATED_FREE ->
                        QUERY_VOUCHER_UNIQUE_USE
                    else -> QUERY_VOUCHER
                }
            }
            getModel().openWebView(baseWebLogin, userModel.webLoginJwt)
        }
    }

    private fun showJobError(jobError: JobError) {
        getModel().showError(jobError)
    }

    private fun hideLoading() {
        getModel().hideLoading()
    }

    private fun setNotLoggedIn() {
        getModel().setLoggedIn(false)
        getModel().hideLoading()
    }

    private fun requestFrequentTravellerPasses(userModel: UserModel) {
        // The job gets the card number, email and identity document value through setCredentials
        // before it is started.
        getFrequentTravellerPassesUseCase.setCredentials(
            userModel.cardNumber,
            userModel.email, userModel.documentIdentityUserModel.value
        )
        jobGetFrequentTravellerPasses.start(jobInvoker)
    }

    fun loadUser() {
        getModel().showLoading()
        // The result arrives in openWebLogin, and an error goes to setNotLoggedIn.
        jobUserUseCase.start(jobInvoker)
    }

    fun cancelPass(currentPassModel: PassItem) {
        // The item's label and description are sent as personal id and locator, the same pair that
        // requestCancellationInfo sends.
        cancelPassUseCase.setPersonalIdAndLocator(
            currentPassModel.label,
            currentPassModel.description
        )
        jobCancelPassExecution.start(jobInvoker)
    }

    fun setVoucherType(voucherType: String?) {
        this.voucherType = voucherType
    }

    /**
     * Creates all four executions and the mapper, so it must run before loadUser, cancelPass or
     * requestCancellationInfo; calling it again replaces them.
     */
    override fun onModelUpdated() {
        subscribeCancellationInfo()
        subscribeCancelPass()
        subscribeUser()
        subscribeFrequentTravellerPasses()
        passesMapper = PaymentTypeMapper(editPassMapper)
    }

    fun requestCancellationInfo(model: PassItem?) {
        currentPassModel = model
        // A null model sends a null id and locator and clears the stored pass.
        getCancellationPassUseCase.setPersonalIdAndLocator(model?.label, model?.description)
        jobCancellationPassExecution.start(jobInvoker)
    }
}
