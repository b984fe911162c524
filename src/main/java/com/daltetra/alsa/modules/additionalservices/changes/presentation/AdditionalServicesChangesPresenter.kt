/*
 * Drives a screen for changing the extra services on a booked ticket: it loads the ticket's
 * services, turns them into list items and saves or removes one when the user toggles it. Each
 * backend call is a JobExecution built in onModelUpdated and wired to a result handler and a
 * JobError handler, so those init calls must run before any fetch or execute. A toggle saves or
 * deletes one service and then sends all changes. That response either fetches the payment token
 * list, when the booking can continue to payment, or reloads the summary. The success and
 * pendingDialog flags carry a failed save into the rollback calls that follow it, which then go
 * through executeAfterError.
 */
package com.daltetra.alsa.modules.additionalservices.changes.presentation

import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import adapter.Visitable
import app.additionalservices.AdditionalServicesChangesWrapper
import app.additionalservices.BookingHolder
import app.additionalservices.DeleteAdditionalServiceResponse
import app.additionalservices.SaveSingleAdditionalServiceResponse
import app.additionalservices.TokenServicesList
import app.additionalservices.model.AdditionalService
import app.additionalservices.model.TextAdditionalService
import app.booking.payment.GetSummaryAdditionalServicesChangesUseCase
import app.googlepay.response.BookingSummaryHolder
import app.tasks.BookingTrackingTask
import booking.BookingWithTracking
import cancellation.SearchParams
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.cancel.domain.CancelRequestCallable
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import additionalservices.AddAdditionalServiceUseCase
import additionalservices.DeleteAdditionalServiceUseCase
import additionalservices.GetAdditionalServicesChangesUseCase
import additionalservices.SetAdditionalServicesChangesUseCase
import additionalservices.SetTokenPaymentUseCase
import jobevents.JobError
import mappers.AdditionalServiceViewMapper

class AdditionalServicesChangesPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val getAdditionalServicesChangesUseCase: GetAdditionalServicesChangesUseCase,
    private val getTokenUseCase: SetTokenPaymentUseCase,
    private val additionalServiceViewMapper: AdditionalServiceViewMapper,
    private val getMcmUrlsUseCase: CancelRequestCallable,
    private val getBookingUseCase: BookingTrackingTask,
    private val saveSingleAdditionalServiceUseCase: AddAdditionalServiceUseCase,
    private val setAdditionalServicesChangesUseCase: SetAdditionalServicesChangesUseCase,
    private val deleteAdditionalServiceUseCase: DeleteAdditionalServiceUseCase,
    private val getSummaryAdditionalServicesChangesUseCase: GetSummaryAdditionalServicesChangesUseCase
) : BasePresenter<AdditionalServicesChangesView>(appViewInjector) {

    /**
     * Assigned only in onModelUpdated; as lateinit properties, any execute before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobGetAdditionalServicesExecution: JobExecution<AdditionalServicesChangesWrapper>
    private lateinit var jobGetToken: JobExecution<TokenServicesList>
    private lateinit var jobGetMcmUrlsExecution: JobExecution<SearchParams>
    private lateinit var jobGetBooking: JobExecution<BookingWithTracking>
    private lateinit var jobSaveSingleAdditionalServiceExecution: JobExecution<SaveSingleAdditionalServiceResponse>
    private lateinit var jobSetAdditionalServicesChangesExecution: JobExecution<BookingHolder>
    private lateinit var jobDeleteAdditionalServiceExecution: JobExecution<DeleteAdditionalServiceResponse>
    private lateinit var jobGetSummaryExecution: JobExecution<BookingSummaryHolder>

    /**
     * Filled by the booking job and replaced by every set-changes response; save and delete take
     * its first passenger.
     */
    private var booking: BookingModel? = null

    private var ticket: TicketModel? = null
    /**
     * Domain services from the last load, searched by findServiceModel; null until a load
     * succeeds.
     */
    private var additionalServices: List<AdditionalServiceModel>? = null
    /**
     * fareSeat from the last load, passed to every set-changes call.
     */
    private var seat: SeatModel? = null
    /**
     * Last item passed to onServiceSelected, used to roll back when sending the changes fails.
     */
    private var selectedViewModel: AdditionalService<*>? = null
    /**
     * Rows shown in the view: each load appends to it, and updates replace a row by index and
     * notify that position.
     */
    private val servicesViewModels = ArrayList<Visitable<*>>()
    /**
     * Stays empty until the MCM URL job succeeds, which is when getAlsaCdnUrlOrDefault falls back.
     */
    private var alsaCdnUrl = ""
    /**
     * Set on a set-changes failure so that the rollback delete only hides loading instead of
     * sending changes again; onDeleteServiceSuccess clears it.
     */
    private var pendingDialog = false
    // Cleared when saving the changes fails, set again when continuing to payment
    private var success = true

    private fun initGetTokenJob() {
        jobGetToken = JobExecution(getTokenUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onTokenListLoaded(result) }
            .error(JobError::class.java) { e -> onTokenError(e) }
    }

    private fun onTokenListLoaded(tokenListResponse: TokenServicesList) {
        showTokenList(tokenListResponse)
    }

    private fun onTokenError(jobError: JobError) {
        onTokenFailed()
    }

    private fun initSaveSingleServiceJob() {
        jobSaveSingleAdditionalServiceExecution = JobExecution(saveSingleAdditionalServiceUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onSaveSingleServiceSuccess(result) }
            .error(JobError::class.java) { e -> onSaveSingleServiceError(e) }
    }

    /**
     * An already selected item only asks the view to show it enabled by sortOrder; anything else,
     * null included, is saved.
     */
    private fun handleServiceToggle(additionalServiceViewModel: AdditionalService<*>?) {
        if (additionalServiceViewModel != null && additionalServiceViewModel.isSelected)
            model.showServiceEnabled(additionalServiceViewModel.sortOrder)
        else enableService(additionalServiceViewModel)
    }

    private fun onSaveSingleServiceSuccess(response: SaveSingleAdditionalServiceResponse) {
        submitChanges()
    }

    private fun onSaveSingleServiceError(jobError: JobError) {
        showJobError(jobError)
    }

    /**
     * The row is marked enabled right after the save starts, without waiting for its result; a
     * null item gets an empty price.
     */
    private fun enableService(additionalServiceViewModel: AdditionalService<*>?) {
        saveSingleService(additionalServiceViewModel)
        val  description = additionalServiceViewModel?.description ?: ""
        markServiceEnabled(additionalServiceViewModel, description)
    }

    private fun initSetChangesJob() {
        jobSetAdditionalServicesChangesExecution = JobExecution(setAdditionalServicesChangesUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onSetChangesSuccess(result) }
            .error(JobError::class.java) { e -> onServiceChangeError(e) }
    }

    /**
     * Returns the first domain model whose type.equalsType accepts the item's code type or whose
     * uniqueKey value equals the item's sortOrder, and null when the list is null or nothing
     * matches. For example, an item with code type 3 and sortOrder 7 matches a model of type 3, or
     * else one with key 7. A null item compares code type 1 and a null sortOrder.
     */
    private fun findServiceModel(additionalServiceViewModel: AdditionalService<*>?): AdditionalServiceModel? =
        additionalServices?.orEmpty()?.firstOrNull { serviceModel ->
            serviceModel.type.equalsType(additionalServiceViewModel?.serviceType?.getCodeType() ?: 1) || serviceModel.uniqueKey.value == additionalServiceViewModel?.sortOrder
        }

    private fun onSetChangesSuccess(response: BookingHolder) {
        onSetChangesResponse(response)
    }

    /**
     * Every item must be an AdditionalService and the match must be a
     * TextAdditionalService, or the casts throw.
     */
    private fun updateServiceViewModel(
        additionalServiceViewModel: AdditionalService<*>?,
        enabled: Boolean,
        price: String
    ) {
        // PREMIUM items are matched by sortOrder and all others by serviceType; the loop never
        // stops early, so the last matching position wins.
        var targetModel: TextAdditionalService<*>? = null
        var index = -1
        servicesViewModels.forEachIndexed { position, viewModel ->
            val serviceModel = viewModel as AdditionalService<*>
            if (additionalServiceViewModel?.serviceType == AdditionalServiceType.PREMIUM) {
                if (serviceModel.sortOrder == additionalServiceViewModel?.sortOrder) {
                    targetModel = viewModel as TextAdditionalService<*>
                    index = position
                }
            } else if (serviceModel.serviceType == additionalServiceViewModel?.serviceType) {
                targetModel = viewModel as TextAdditionalService<*>
                index = position
            }
        }
        // When nothing matches, neither the list nor the view changes.
        if (targetModel != null) {
            with(targetModel!!) {
                required = enabled
                description = price
            }
            // Stores the edited instance back and redraws only that row.
            servicesViewModels[index] = targetModel!!
            model.notifyServiceChanged(index)
        }
    }

    private fun onServiceChangeError(jobError: JobError) {
        onServiceChangeFailed(jobError)
    }

    private fun markServiceEnabled(additionalServiceViewModel: AdditionalService<*>?, price: String) {
        updateServiceViewModel(additionalServiceViewModel, true, price)
    }

    private fun markServiceDisabled(additionalServiceViewModel: AdditionalService<*>?, price: String) {
        updateServiceViewModel(additionalServiceViewModel, false, price)
    }

    /**
     * Runs after a single save succeeds and sends all changes without continuing to payment.
     */
    private fun submitChanges() {
        executeSetChanges(false)
    }

    /**
     * Matches sortOrder against codeType; each match is marked enabled and sends its own
     * set-changes call.
     */
    fun enableServiceByCode(codeType: Int, price: String) {
        servicesViewModels.forEach { viewModel ->
            val serviceViewModel = viewModel as AdditionalService<*>
            if (serviceViewModel.sortOrder == codeType) {
                markServiceEnabled(serviceViewModel, price)
                executeSetChanges(false)
            }
        }
    }

    fun setTicket(ticketSelectedFromExtras: TicketModel) {
        ticket = ticketSelectedFromExtras
    }

    /**
     * Required text items are made unselectable before the rows are appended.
     */
    private fun mapServicesToViewModels() {
        val alsaServicesViewModels = additionalServiceViewMapper.map(additionalServices)
        toggleServicesState(alsaServicesViewModels)
        servicesViewModels.addAll(alsaServicesViewModels)
    }

    /**
     * Takes the pendingDialog branch when the delete was the rollback started by
     * onServiceChangeFailed; a user-started delete sends the changes instead.
     */
    private fun onDeleteServiceSuccess() {
        if (pendingDialog) {
            model.hideLoading()
            pendingDialog = false
        } else {
            executeSetChanges(false)
        }
    }

    /**
     * A required item (already added) cannot be selected again; other item types are left as they
     * are.
     */
    private fun toggleServicesState(servicesViewModels: List<Visitable<*>>) {
        servicesViewModels.forEach { viewModel ->
            if (viewModel is TextAdditionalService<*>) {
                viewModel.setSelectable(!viewModel.isRequired)
            }
        }
    }

    private fun initGetAdditionalServicesJob() {
        jobGetAdditionalServicesExecution = JobExecution(getAdditionalServicesChangesUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onGetAdditionalServicesSuccess(result) }
            .error(JobError::class.java) { e -> onGetAdditionalServicesError(e) }
    }

    private fun onGetAdditionalServicesSuccess(response: AdditionalServicesChangesWrapper) {
        onAdditionalServicesLoaded(response)
    }

    private fun onGetAdditionalServicesError(jobError: JobError) {
        showLoadServicesError(jobError)
    }

    private fun initGetSummaryJob() {
        jobGetSummaryExecution = JobExecution(getSummaryAdditionalServicesChangesUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onSummarySuccess(result) }
            .error(JobError::class.java) { e -> onSummaryError(e) }
    }

    private fun onSummarySuccess(summaryResponse: BookingSummaryHolder) {
        onSummaryLoaded(summaryResponse)
    }

    private fun onSummaryError(jobError: JobError) {
        showSummaryError(jobError)
    }

    /**
     * The rows are mapped and shown first, and the summary is fetched only after that.
     */
    private fun onAdditionalServicesLoaded(additionalServiceChangesListResponse: AdditionalServicesChangesWrapper) {
        additionalServices = additionalServiceChangesListResponse.extras
        seat = additionalServiceChangesListResponse.fareSeat
        mapServicesToViewModels()
        model.showServices(servicesViewModels)
        fetchSummary()
    }

    /**
     * The summary is flagged as a change before it is shown; information text appears only when it
     * is non-empty.
     */
    private fun onSummaryLoaded(summaryResponse: BookingSummaryHolder) {
        val summaryBookingModel = summaryResponse.summary
        summaryBookingModel?.let {
            it.setChange(true)
            model.showSummary(it)
        }
        val information = summaryBookingModel?.information
        information?.let {
            if (it.isNotEmpty()) {
                model.showInformation(it)
            }
        }
    }

    private fun initGetMcmUrlsJob() {
        jobGetMcmUrlsExecution = JobExecution(getMcmUrlsUseCase)
            .withEventExecution(eventJobExecution)
            .error(JobError::class.java) { e -> onMcmUrlsError(e) }
            .result { result -> onMcmUrlsSuccess(result) }
    }

    private fun onMcmUrlsError(jobError: JobError) {
        onMcmUrlsFailed()
    }

    private fun onMcmUrlsSuccess(mcmUrlsModel: SearchParams) {
        storeAlsaCdnUrl(mcmUrlsModel)
    }

    private fun initDeleteServiceJob() {
        jobDeleteAdditionalServiceExecution = JobExecution(deleteAdditionalServiceUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onDeleteServiceSucceeded(result) }
            .error(JobError::class.java) { e -> onDeleteServiceFailed(e) }
    }

    private fun onDeleteServiceSucceeded(response: DeleteAdditionalServiceResponse) {
        onDeleteServiceSuccess()
    }

    private fun onDeleteServiceFailed(jobError: JobError) {
        showDeleteError(jobError)
    }

    private fun initGetBookingJob() {
        jobGetBooking = JobExecution(getBookingUseCase)
            .withEventExecution(eventJobExecution)
            .result { result -> onBookingSuccess(result) }
            .error(JobError::class.java) { e -> onBookingFailed(e) }
    }

    private fun onBookingSuccess(bookingResponse: BookingWithTracking) {
        onBookingLoaded(bookingResponse)
    }

    private fun onBookingFailed(jobError: JobError) {
        onBookingError(jobError)
    }

    /**
     * Stays silent while success is false, that is during the rollback delete, whose triggering
     * error onServiceChangeFailed has already shown.
     */
    private fun showDeleteError(jobError: JobError) {
        if (success) {
            model.showError(jobError)
        }
    }

    private fun showJobError(jobError: JobError) = model.showError(jobError)

    private fun onBookingLoaded(bookingResponse: BookingWithTracking) {
        booking = bookingResponse.booking
    }

    private fun showTokenList(tokenListResponse: TokenServicesList) {
        model.showTokenList(tokenListResponse)
    }

    /**
     * Builds every job, then fetches MCM URLs and the booking; services load only when
     * loadAdditionalServices is called, after setTicket.
     */
    override fun onModelUpdated() {
        initGetAdditionalServicesJob()
        initGetTokenJob()
        initGetMcmUrlsJob()
        initGetBookingJob()
        initSaveSingleServiceJob()
        initSetChangesJob()
        initDeleteServiceJob()
        initGetSummaryJob()
        fetchMcmUrls()
        loadBooking()
    }

    private fun showLoadServicesError(jobError: JobError) {
        model.showError(jobError)
    }

    /**
     * booking is replaced even by a null value; canContinueToPayment decides between fetching the
     * token list and refreshing the summary.
     */
    private fun onSetChangesResponse(setAllAdditionalServiceResponse: BookingHolder) {
        booking = setAllAdditionalServiceResponse.booking
        val status = booking

        if (status != null && status.canContinueToPayment()) {
            fetchToken()
        } else {
            fetchSummary()
        }
    }

    private fun onMcmUrlsFailed() {
    }

    private fun showSummaryError(jobError: JobError) {
        model.showError(jobError)
    }

    /**
     * Hides loading before showing the error.
     */
    private fun onBookingError(jobError: JobError) {
        model.hideLoading()
        model.showError(jobError)
    }

    /**
     * Rollback order: clearing success first makes the delete go through executeAfterError, and
     * pendingDialog stops that delete from sending changes again. The row is shown as disabled
     * with its description, or "0" when no item is selected.
     */
    private fun onServiceChangeFailed(jobError: JobError) {
        success = false
        pendingDialog = true
        model.showError(jobError)
        deleteService(selectedViewModel)
        markServiceDisabled(selectedViewModel, selectedViewModel?.description ?: "0")
    }

    /**
     * required == true means the service is already added, so the tap removes it; false or null
     * goes through handleServiceToggle.
     */
    fun onServiceSelected(additionalServiceViewModel: AdditionalService<*>?) {
        selectedViewModel = additionalServiceViewModel
        if (additionalServiceViewModel?.required == true) {
            removeServiceAndDisable(additionalServiceViewModel)
        } else {
            handleServiceToggle(additionalServiceViewModel)
        }
    }

    private fun fetchMcmUrls() {
        jobGetMcmUrlsExecution.execute(jobInvoker)
    }

    /**
     * Null when booking or passengers is null; an empty passenger list throws here.
     */
    private fun getFirstPassenger() = booking?.passengers?.get(0)

    private fun fetchSummary() {
        jobGetSummaryExecution.execute(jobInvoker)
    }

    private fun fetchToken() {
        jobGetToken.execute(jobInvoker)
    }

    private fun onTokenFailed() {
        model.showTokenError()
    }

    private fun removeServiceAndDisable(additionalServiceViewModel: AdditionalService<*>) {
        deleteService(additionalServiceViewModel)
        markServiceDisabled(additionalServiceViewModel, additionalServiceViewModel.description)
    }

    /**
     * The selection is set on the shared use case before the job runs, so the job works with the
     * latest passenger and service.
     */
    private fun saveSingleService(additionalServiceViewModel: AdditionalService<*>?) {
        val additionalServiceModel = findServiceModel(additionalServiceViewModel)
        saveSingleAdditionalServiceUseCase.setSelection(getFirstPassenger(), additionalServiceModel)
        jobSaveSingleAdditionalServiceExecution.execute(jobInvoker)
    }

    /**
     * seat comes from the last load; the success flag chooses between a normal run and
     * executeAfterError.
     */
    private fun executeSetChanges(continueToPayment: Boolean) {
        setAdditionalServicesChangesUseCase.setParams(continueToPayment, seat)
        if (success) {
            jobSetAdditionalServicesChangesExecution.execute(jobInvoker)
        } else {
            jobSetAdditionalServicesChangesExecution.executeAfterError(jobInvoker)
        }
    }

    private fun deleteService(additionalServiceViewModel: AdditionalService<*>?) {
        val additionalServiceModel = findServiceModel(additionalServiceViewModel)
        deleteAdditionalServiceUseCase.setSelection(getFirstPassenger(), additionalServiceModel)
        if (success) {
            jobDeleteAdditionalServiceExecution.execute(jobInvoker)
        } else {
            jobDeleteAdditionalServiceExecution.executeAfterError(jobInvoker)
        }
    }

    private fun storeAlsaCdnUrl(mcmUrlsModel: SearchParams) {
        alsaCdnUrl = mcmUrlsModel.alsaCdn
    }

    /**
     * Returns the stored URL, or the fixed fallback while it is empty.
     */
    fun getAlsaCdnUrlOrDefault() =
        alsaCdnUrl.ifEmpty { "https://www.coachline.example/documents/21643679/36257950/" }

    /**
     * executeSetChanges reads success before it is reset here, so after a failure this call still
     * goes through executeAfterError, and later calls use execute.
     */
    fun continueToPayment() {
        executeSetChanges(true)
        success = true
    }

    /**
     * The ticket must be set first, or the use case receives null.
     */
    fun loadAdditionalServices() {
        getAdditionalServicesChangesUseCase.setTicket(ticket)
        jobGetAdditionalServicesExecution.execute(jobInvoker)
    }

    fun loadBooking() {
        jobGetBooking.execute(jobInvoker)
    }

    fun showServiceObservations(title: String, observations: String) {
        model.showInfoDialog(title, observations)
    }

    fun showServiceLink(title: String, url: String) {
        model.showLink(title, url)
    }
}
