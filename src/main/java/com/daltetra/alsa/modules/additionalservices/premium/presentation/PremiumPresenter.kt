/*
 * Drives a screen where the user picks, per passenger and per direction, a paid extra service for
 * a booking, then saves the choice. onModelUpdated builds three jobs and runs them as a chain: the
 * booking job stores the booking and passengers, which starts the service job, whose result builds
 * per-passenger service models, sorted questions and the outbound ("I") and return ("V") item
 * models shown by the view. Add and remove calls from the view swap an item between an unpriced
 * AdditionalServiceItem and a priced BulkServiceItem. They also keep the service lists, selected
 * counts and answers in step, and recompute the total. submit attaches the collected answers to
 * the service models and runs the save job.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation

import additionalservices.GetPremiumAdditionalServiceUseCase
import additionalservices.SetPremiumServiceUseCase
import booking.BookingWithTracking
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionAnswerModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceQuestionsModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.PassengerAdditionalServiceModel
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import extras.GetAllowedExtrasUseCase
import injection.AppViewInjector
import itinerary.TextValue
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.premium.services.AnswerPremiumModel
import app.premium.services.AdditionalServiceItem as AvailableServiceItem
import app.premium.services.BulkServiceItem
import app.premium.services.OutboundPremiumModel
import app.premium.services.PremiumDateViewModel
import app.premium.services.PremiumItemViewModel
import app.premium.services.ReturnPremiumModel
import app.additionalservices.AdditionalServiceItem
import app.additionalservices.ResultState
import app.additionalservices.sort.QuestionOrderComparator
import java.util.Collections

/**
 * All selection state lives in mutable fields shared by every method; the per-direction models and
 * service lists stay null until the load chain reaches onServiceLoaded.
 */
class PremiumPresenter(
        appViewInjector: AppViewInjector, private val jobInvoker: JobInvoker, private val eventJobExecution: EventJobExecution, private val getAllowedExtrasUseCase: GetAllowedExtrasUseCase, private val getPremiumAdditionalServiceUseCase: GetPremiumAdditionalServiceUseCase, private val setPremiumServiceUseCase: SetPremiumServiceUseCase)
    : BasePresenter<PremiumView>(appViewInjector) {
    /**
     * Passed to the service load and to the save, and shown by the view; it stays -1 unless
     * setStatusCode runs before onModelUpdated. A value of 201 makes onServiceLoaded clear the
     * view's premium code.
     */
    private var statusCode = -1

    // Models
    private var booking: BookingModel? = null
    /**
     * Taken from the booking in setBooking; its index order decides each item's bulk number in
     * buildItems.
     */
    private var passengers: ArrayList<PassengerModel>? = null
    /**
     * Per-passenger service models for the outbound direction; these lists, not the view items,
     * are what submit sends.
     */
    private var outboundServices: ArrayList<PassengerAdditionalServiceModel>? = null
    /**
     * Stays null on one-way trips because buildReturnServices returns early.
     */
    private var returnServices: ArrayList<PassengerAdditionalServiceModel>? = null
    /**
     * What the view shows for each direction; after each change it is rebuilt whole through
     * createOutboundTravel or createReturnTravel.
     */
    private var outboundTravelPremium: OutboundPremiumModel? = null
    private var returnTravelPremium: ReturnPremiumModel? = null
    /**
     * Latest rebuilt item lists; totalPrice sums only these, so they add nothing until an item has
     * passed through updateItems or updateTravel.
     */
    private var outboundItems: ArrayList<PremiumItemViewModel>? = null
    private var returnItems: ArrayList<PremiumItemViewModel>? = null
    /**
     * lateinit: running any of these before onModelUpdated assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobBookingExecution: JobExecution<BookingWithTracking>
    private lateinit var jobGetPremiumAdditionalServiceExecution: JobExecution<AdditionalServiceItem>
    private lateinit var jobSetPremiumAdditionalServiceExecution: JobExecution<ResultState>
    private var additionalService: AdditionalServiceModel? = null
    /**
     * Questions of the loaded service sorted by QuestionOrderComparator, handed to every item
     * created after sortQuestions.
     */
    private var questions: ArrayList<AdditionalServiceQuestionsModel>? = null
    /**
     * Answers entered in the view; they stay here until submit copies them into the service models
     * through applyAnswers.
     */
    private val answers = ArrayList<AnswerPremiumModel>()
    /**
     * Counts of passengers that already had the service when the data loaded; they seed the
     * selected counts.
     */
    private var outboundPassengers = 0
    private var returnPassengers = 0
    /**
     * Selected counts, raised and lowered by the add and remove calls and checked by
     * updateButtons.
     */
    private var outboundSelectedCount = 0
    private var returnSelectedCount = 0
    /**
     * Re-prices one item with the outbound leg count: size is the number of outbound legs when the
     * booking reports any, else 1, so three legs triple a non-premium price in calculatePrice. The
     * whole outbound model is then rebuilt from the new list.
     */
    private fun addOutboundItem(item: PremiumItemViewModel?) {
        val size = if (booking?.hasOutboundLegs() == true) booking?.outboundLegs?.size ?: 1 else 1
        outboundItems = updateItems(item, outboundTravelPremium, size, "I")
        outboundTravelPremium = createOutboundTravel()
    }

    // Directions: "I" is the outbound journey, "V" the return journey
    private fun applyAnswers() {
        // Copies each answer into every service model of its direction whose passenger key value
        // equals the answer's passenger key. Because of the else-if, a direction containing both
        // "I" and "V" goes to outbound only, and an answer with neither is not applied.
        for (answerPremiumModel in answers) {
            if (answerPremiumModel.direction.orEmpty().contains("I")) {
                for (item in outboundServices ?: ArrayList<PassengerAdditionalServiceModel>()) {
                    if (item.passengerKey.value == answerPremiumModel.passengerKey) {
                        val answerModel = toQuestionAnswer(answerPremiumModel)
                        item.additionalService.questionAnswers.add(answerModel)
                    }
                }
            } else if (answerPremiumModel.direction.orEmpty().contains("V")) {
                // A null return list, as on one-way trips, iterates an empty list and the answer
                // is skipped.
                for (item in returnServices ?: ArrayList<PassengerAdditionalServiceModel>()) {
                    if (item.passengerKey.value == answerPremiumModel.passengerKey) {
                        val answerModel = toQuestionAnswer(answerPremiumModel)
                        item.additionalService.questionAnswers.add(answerModel)
                    }
                }
            }
        }
    }

    /**
     * Booking job: success stores the booking and chains the service load; errors go straight to
     * the view.
     */
    private fun initBookingJob() {
        jobBookingExecution = JobExecution<BookingWithTracking>(getAllowedExtrasUseCase)
                .withEvents(eventJobExecution)
                .onSuccess { response: BookingWithTracking? -> setBooking(response) }
                .onError(JobError::class.java
                ) { jobError: JobError -> showJobError(jobError) }
    }

    /**
     * Unselected item; index is zero-based, so the bulk number is index + 1.
     */
    private fun createDefaultItem(index: Int, model: PassengerModel?, direction: String): PremiumItemViewModel {
        return createItem(model?.uniqueKey, model?.nameSurname, model?.typePassenger, index + 1, direction, null)
    }

    /**
     * Order matters: buildServices must run before initTravelPremiums because buildItems looks
     * passengers up in the service lists, and so must sortQuestions because every created item
     * takes the questions field. updateJourneyViews dereferences the booking, which setBooking
     * stored before this job started.
     */
    private fun onServiceLoaded(status: AdditionalServiceItem?) {
        additionalService = status?.service
        updateJourneyViews()
        buildServices()
        sortQuestions()
        initTravelPremiums()
        refreshViews()
        if (statusCode == 201) {
            view.clearPremiumCode()
        }
        // Empty title when no service was loaded.
        view.showTitle(additionalService?.name ?: "")
    }

    /**
     * Service job; it only runs once setBooking has stored the booking.
     */
    private fun initPremiumJob() {
        jobGetPremiumAdditionalServiceExecution = JobExecution<AdditionalServiceItem>(getPremiumAdditionalServiceUseCase)
                .withEvents(eventJobExecution)
                .onSuccess { status: AdditionalServiceItem -> onServiceLoaded(status) }
                .onError(JobError::class.java
                ) { jobError: JobError -> showPremiumError(jobError) }
    }

    /**
     * Unpriced item: price is the formatted per-type price and units the raw number, 0.0 when the
     * service or the price for that type is absent.
     */
    private fun createItem(passengerKey: IntegerUniqueKey?, passengerName: String?, passengerType: Int?, bulkNumber: Int, direction: String, questionAnswers: ArrayList<AdditionalServiceQuestionAnswerModel>?): AvailableServiceItem {
        val price = additionalService?.getPriceByType(passengerType)?.toPriceString()
        val units = additionalService?.getPriceByType(passengerType)?.price ?: 0.0
        return AvailableServiceItem(passengerKey, passengerName, passengerType, price, bulkNumber, units, direction, questions, questionAnswers)
    }

    /**
     * Save job: success reports to the view whether any priced item exists; an error also re-shows
     * the status type.
     */
    private fun initSetPremiumJob() {
        jobSetPremiumAdditionalServiceExecution = JobExecution<ResultState>(setPremiumServiceUseCase)
                .withEvents(eventJobExecution)
                .onSuccess { status: ResultState -> showSelectionStatus() }
                .onError(JobError::class.java
                ) { jobError: JobError -> showExtrasError(jobError) }
    }

    /**
     * Only question id and text carry over; the required flag and direction are not kept.
     */
    private fun toQuestionAnswer(answerPremiumModel: AnswerPremiumModel): AdditionalServiceQuestionAnswerModel {
        return AdditionalServiceQuestionAnswerModel(answerPremiumModel.questionId, answerPremiumModel.text)
    }

    /**
     * The date label is null here, unlike the "Date" label used when the model is first built.
     */
    private fun createOutboundTravel(): OutboundPremiumModel {
        return OutboundPremiumModel(null, outboundItems)
    }

    /**
     * Returns a copy of the model's items with every entry equal to item replaced by a freshly
     * priced BulkServiceItem; other entries are kept as the same objects and null entries dropped.
     * A null model gives an empty list.
     */
    private fun updateItems(item: PremiumItemViewModel?, travelPremium: PremiumDateViewModel?, legQtty: Int, direction: String): ArrayList<PremiumItemViewModel> {
        val items = ArrayList<PremiumItemViewModel>()
        for (current in travelPremium?.items ?: ArrayList<PremiumItemViewModel>()) {
            if (current != null && current == item) {
                val replacement = createPriceItem(item?.passengerKey, item?.responsibleName, item?.passengerType, item?.bulkNumber, legQtty, direction, item?.questionAnswers)
                items.add(replacement)
            } else if (current != null) {
                items.add(current)
            }
        }
        return items
    }

    /**
     * Creates one service model per passenger who already has this service outbound, each a copy
     * of the loaded service for that passenger's type, keyed to the passenger.
     */
    private fun buildOutboundServices() {
        outboundServices = ArrayList()
        for (passengerModel in passengers ?: ArrayList<PassengerModel>()) {
            if (passengerModel.hasOutgoingAdditionalService(
                            additionalService)) {
                val additionalService = AdditionalServiceModel(this.additionalService, passengerModel.typePassenger)
                val passengerAdditionalService = PassengerAdditionalServiceModel(additionalService)
                passengerAdditionalService.setPassengerKey(passengerModel.uniqueKey)
                outboundServices?.add(passengerAdditionalService)
                outboundPassengers++
            }
        }
        // Every pre-existing outbound service counts as selected at load.
        outboundSelectedCount = outboundPassengers
    }

    /**
     * Shows the departure date for outbound services; for return services shows the return date if
     * there is one, otherwise hides the selector when the return is open. booking!! needs
     * setBooking to have run.
     */
    private fun updateJourneyViews() {
        if (additionalService?.isDepartureJourney == true) {
            view.showDepartureDate(booking!!.departureDate)
        }
        if (additionalService?.isReturnJourney == true && booking?.hasReturnDate() == true) {
            view.showReturnDate(booking!!.returnDate)
        } else if (additionalService?.isReturnJourney == true && booking?.isOpenReturn == true) {
            view.hidePremiumSelector()
        }
    }

    /**
     * Service model for a newly selected passenger; a missing item or type falls back to type 1.
     */
    private fun createPassengerService(item: PremiumItemViewModel?): PassengerAdditionalServiceModel {
        val additionalService = AdditionalServiceModel(this.additionalService, item?.passengerType ?: 1)
        val passengerAdditionalService = PassengerAdditionalServiceModel(additionalService)
        passengerAdditionalService.setPassengerKey(item?.passengerKey)
        return passengerAdditionalService
    }

    /**
     * Re-prices every BulkServiceItem built at load, which also fills outboundItems and
     * returnItems so totalPrice has something to sum.
     */
    private fun updateOutboundBookingPrices() {
        if (outboundTravelPremium?.containsBulk() == true) {
            addOutboundPremiumPrices()
        }
        if (returnTravelPremium?.containsBulk() == true) {
            addReturnPremiumPrices()
        }
    }

    /**
     * Iterates the list captured before the loop; each addOutboundItem rebuilds
     * outboundTravelPremium, but untouched entries carry over as the same objects, so later items
     * are still found by equality.
     */
    private fun addOutboundPremiumPrices() {
        val items: List<PremiumItemViewModel?> = outboundTravelPremium?.items ?: ArrayList<PremiumItemViewModel>()
        for (itemViewModel in items) {
            if (itemViewModel is BulkServiceItem) {
                addOutboundItem(itemViewModel)
            }
        }
    }

    /**
     * Priced item: price is the per-type unit price string and totalPrice the amount from
     * calculatePrice; a null bulk number becomes 0.
     */
    private fun createPriceItem(passengerKey: IntegerUniqueKey?, passengerName: String?, passengerType: Int?, bulkNumber: Int?, legQtty: Int, direction: String, questionsAnswers: ArrayList<AdditionalServiceQuestionAnswerModel>?): BulkServiceItem {
        val price = additionalService?.getPriceByType(passengerType)?.toPriceString()
        val totalPrice = calculatePrice(legQtty, direction, passengerType)
        return BulkServiceItem(passengerKey, passengerName, passengerType, price, bulkNumber ?: 0, totalPrice, direction, questions, questionsAnswers)
    }

    private fun createReturnTravel(): ReturnPremiumModel {
        return ReturnPremiumModel(null, returnItems)
    }

    /**
     * Same re-pricing as the outbound side, using the return leg count.
     */
    private fun addReturnPremiumPrices() {
        val items: List<PremiumItemViewModel?> = returnTravelPremium?.items ?: ArrayList<PremiumItemViewModel>()
        for (itemViewModel in items) {
            if (itemViewModel is BulkServiceItem) {
                addReturnItem(itemViewModel)
            }
        }
    }

    /**
     * Sum of totalPrice over the BulkServiceItems in both current item lists, formatted through
     * PriceModel. Example: outbound items at 7.0 and 3.5 plus one return item at 7.0 give 17.5.
     */
    private val totalPrice: TextValue
        private get() {
            var total = 0.0
            for (itemViewModel in returnItems ?: ArrayList<PremiumItemViewModel>()) {
                if (itemViewModel is BulkServiceItem) {
                    total += itemViewModel.totalPrice ?: 0.0
                }
            }
            for (itemViewModel in outboundItems ?: ArrayList<PremiumItemViewModel>()) {
                if (itemViewModel is BulkServiceItem) {
                    total += itemViewModel.totalPrice ?: 0.0
                }
            }
            return TextValue(PriceModel(total).toPriceString())
        }

    /**
     * With no priced item in either direction the view shows the outgoing selector instead of a
     * total.
     */
    private fun showTotal() {
        if (hasTravelPremium()) {
            view.showTotalPrice(totalPrice)
        } else {
            view.showOutgoingSelector()
        }
    }

    /**
     * PREMIUM services multiply the per-type price by the service's own leg count for the
     * direction; other categories multiply by legQtty. Example: a non-premium price of 4.0 over 2
     * legs gives 8.0; a missing price gives 0.0.
     */
    private fun calculatePrice(legQtty: Int, direction: String?, passengerType: Int?): Double {
        var total = 0.0
        if (additionalService?.category == AdditionalServiceModel.CategoryService.PREMIUM) {
            total = additionalService?.getPriceByType(passengerType)?.price ?: 0.0
            total *= additionalService?.getJourneyLegsForDirection(direction) ?: 0.0
        } else {
            total = additionalService?.getPriceByType(passengerType)?.price ?: 0.0
            total *= legQtty
        }
        return total
    }

    /**
     * The cast needs a non-null booking whose passenger list is an ArrayList, otherwise it throws
     * before the service job starts.
     */
    private fun setBooking(bookingResponse: BookingWithTracking?) {
        booking = bookingResponse?.booking
        passengers = booking?.passengers as ArrayList<PassengerModel>
        executePremiumJob()
    }

    /**
     * Builds a new list without any outbound service whose passenger key matches the item's.
     */
    private fun removeOutboundService(item: PremiumItemViewModel?) {
        val services = ArrayList<PassengerAdditionalServiceModel>()
        for (passengerAdditionalService: PassengerAdditionalServiceModel in outboundServices ?: ArrayList<PassengerAdditionalServiceModel>()) {
            if (!passengerAdditionalService.passengerKey.isEquals(item?.passengerKey)) {
                services.add(passengerAdditionalService)
            }
        }
        outboundServices = services
    }

    /**
     * The jobs must be built before executeBookingJob, because their lateinit fields are read
     * there and in the chained callbacks.
     */
    override fun onModelUpdated() {
        initBookingJob()
        initPremiumJob()
        initSetPremiumJob()
        executeBookingJob()
    }

    /**
     * Return services are only built for round trips.
     */
    private fun buildServices() {
        buildOutboundServices()
        buildReturnServices()
    }

    /**
     * The return model is shown only for round trips, even if it was built.
     */
    private fun showTravelPremium() {
        if (outboundTravelPremium != null) {
            view.showOutgoingPremium(outboundTravelPremium ?: return)
        }
        if (returnTravelPremium != null && !isOneWayTrip) {
            returnTravelPremium?.let { view.showReturnPremium(it) }
        }
    }

    /**
     * Same as removeOutboundService, for the return list.
     */
    private fun removeReturnService(item: PremiumItemViewModel?) {
        val services = ArrayList<PassengerAdditionalServiceModel>()
        for (passengerAdditionalService: PassengerAdditionalServiceModel in returnServices ?: ArrayList<PassengerAdditionalServiceModel>()) {
            if (!passengerAdditionalService.passengerKey.isEquals(item?.passengerKey)) {
                services.add(passengerAdditionalService)
            }
        }
        returnServices = services
    }

    /**
     * Redraws both models, then the total or selector; runs after each add and remove.
     */
    private fun refreshViews() {
        showTravelPremium()
        showTotal()
    }

    private fun showJobError(jobError: JobError) {
        view.showError(jobError)
    }

    private fun showPremiumError(jobError: JobError) {
        view.showError(jobError)
    }

    /**
     * A failed save shows the error, then the view's status type for statusCode.
     */
    private fun showExtrasError(jobError: JobError) {
        view.showError(jobError)
        showStatus()
    }

    /**
     * The cast needs the service's questions to be an ArrayList; the sort then runs in place on
     * that same list, so the service's own question order changes too. With no service, an empty
     * list is used.
     */
    private fun sortQuestions() {
        questions = (additionalService?.questions ?: ArrayList<AdditionalServiceQuestionsModel>()) as ArrayList<AdditionalServiceQuestionsModel>
        Collections.sort(questions, QuestionOrderComparator())
    }

    /**
     * Finds this passenger's stored answers for the matching service type in the booking's
     * passenger data, using the outgoing list for "I" and the return list otherwise. first throws
     * NoSuchElementException when no passenger or no service of that type matches, so buildItems
     * needs the booking data to agree with the service lists.
     */
    private fun findAnswers(item: PassengerModel, direction: String, passengerAdditionalService: PassengerAdditionalServiceModel): ArrayList<AdditionalServiceQuestionAnswerModel>? {
        var questionsAnswers: List<AdditionalServiceQuestionAnswerModel>? = null
        val passengersBooking = booking?.passengersBooking?.passengerModels
        val finded = passengersBooking?.first {
            it.uniqueKey == item.uniqueKey
        }
        if (direction == "I") {
            questionsAnswers = finded?.outgoingAdditionalServiceList?.first {
                it.type.codeType == passengerAdditionalService.additionalServiceType.codeType
            }?.questionAnswers
        } else {
            questionsAnswers = finded?.returnAdditionalServiceList?.first {
                it.type.codeType == passengerAdditionalService.additionalServiceType.codeType
            }?.questionAnswers

        }
        // An answer list that is not an ArrayList would make this cast throw.
        return questionsAnswers as ArrayList<AdditionalServiceQuestionAnswerModel>?
    }

    /**
     * True when either model holds at least one priced item; drives the total and the save result.
     */
    private fun hasTravelPremium(): Boolean {
        return outboundTravelPremium?.containsBulk() == true || returnTravelPremium?.containsBulk() == true
    }

    /**
     * Valid when every required answer has non-empty text; with no answers it is true.
     */
    private fun allAnswersValid(): Boolean {
        for (answer in answers) {
            if (answer.isQuestionRequired) {
                if (answer.text.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Treated as one-way when no booking is stored.
     */
    private val isOneWayTrip: Boolean
        private get() = booking?.isOnlyOneWayTrip ?: true

    /**
     * One item per passenger whose type the service accepts, in passenger order. A passenger with
     * a matching service model gets a priced item with stored answers, others an unpriced default.
     * The bulk number is the index in the full list plus one, so passengers [adult, unaccepted
     * type, adult] get 1 and 3.
     */
    private fun buildItems(response: ArrayList<PassengerAdditionalServiceModel>?, journeys: Int, direction: String): ArrayList<PremiumItemViewModel> {
        val items = ArrayList<PremiumItemViewModel>()
        for (pst in passengers?.indices ?: ArrayList<Int>()) {
            val item = passengers?.get(pst)
            if (additionalService?.passengerTypes?.contains(item?.typePassenger) == true) {
                var itemViewModel: PremiumItemViewModel? = null
                // If several services share the passenger's key, the last one wins.
                if (response?.isNotEmpty() == true) {
                    for (passengerAdditionalService: PassengerAdditionalServiceModel in response) {
                        if (item?.uniqueKey != null && item.uniqueKey.isEquals(passengerAdditionalService.passengerKey)) {
                            itemViewModel = createPriceItem(item.uniqueKey, item.nameSurname, item.typePassenger, (pst+1), journeys, direction, findAnswers(item, direction, passengerAdditionalService))
                        }
                    }
                }
                if (itemViewModel == null) {
                    itemViewModel = createDefaultItem(pst, item, direction)
                }
                items.add(itemViewModel)
            }
        }
        return items
    }

    /**
     * Leg count worked out as in addOutboundItem.
     */
    private fun buildOutboundItems(): ArrayList<PremiumItemViewModel> {
        val legs = if (booking?.hasOutboundLegs() == true) booking?.outboundLegs?.size ?: 1 else 1
        return buildItems(outboundServices, legs, "I")
    }

    /**
     * Each direction's model is built only if the service applies to it, and return also needs a
     * round trip; otherwise it stays null and is not shown.
     */
    private fun initTravelPremiums() {
        if (additionalService?.isDepartureJourney == true) {
            val outgoingItems = buildOutboundItems()
            outboundTravelPremium = OutboundPremiumModel("Date", outgoingItems)
        }
        if (!isOneWayTrip && additionalService?.isReturnJourney == true) {
            val returnItems = buildReturnItems()
            returnTravelPremium = ReturnPremiumModel("Date", returnItems)
        }
        // Prices the pre-selected items straight away.
        updateOutboundBookingPrices()
    }

    private fun buildReturnItems(): ArrayList<PremiumItemViewModel> {
        val legs = if (booking?.hasReturnLegs() == true) booking?.returnLegs?.size ?: 1 else 1
        return buildItems(returnServices, legs, "V")
    }

    /**
     * The use case is called with "extras" before the job runs.
     */
    private fun executeBookingJob() {
        getAllowedExtrasUseCase.track("extras")
        jobBookingExecution.execute(jobInvoker)
    }

    /**
     * statusCode goes to the use case before the job runs, so setStatusCode must come first to
     * affect the load.
     */
    private fun executePremiumJob() {
        getPremiumAdditionalServiceUseCase.load(statusCode)
        jobGetPremiumAdditionalServiceExecution.execute(jobInvoker)
    }

    /**
     * Matches on answer text, not on question: every answer whose text contains answerText is
     * removed, and an empty answerText removes all.
     */
    fun removeAnswersByQuestion(answerText: String) {
        answers.removeIf { answer: AnswerPremiumModel -> answer.text.orEmpty().contains(answerText) }
    }

    /**
     * The service and item are dropped and the view redrawn, then this passenger's outbound
     * answers are removed before updateButtons rechecks validity.
     */
    fun removeOutboundPassenger(item: PremiumItemViewModel?) {
        outboundSelectedCount--
        removeOutboundService(item)
        updateOutboundTravel(item)
        refreshViews()
        removeAnswersByOutbound(item)
        updateButtons()
    }

    /**
     * Answers count as outbound when their direction contains "I" and their passenger key equals
     * the item key's value.
     */
    private fun removeAnswersByOutbound(item: PremiumItemViewModel?) {
        answers.removeIf { answer: AnswerPremiumModel -> answer.direction.orEmpty().contains("I") && answer.passengerKey == item?.passengerKey?.value }
    }

    /**
     * Same sequence as removeOutboundPassenger, for the return direction.
     */
    fun removeReturnPassenger(item: PremiumItemViewModel?) {
        returnSelectedCount--
        removeReturnService(item)
        updateReturnTravel(item)
        refreshViews()
        removeAnswersByReturn(item)
        updateButtons()
    }

    private fun removeAnswersByReturn(item: PremiumItemViewModel?) {
        answers.removeIf { answer: AnswerPremiumModel -> answer.direction.orEmpty().contains("V") && answer.passengerKey == item?.passengerKey?.value }
    }

    /**
     * Duplicates are not checked; the answer is appended and the buttons rechecked.
     */
    fun addAnswer(answerPremiumModel: AnswerPremiumModel) {
        answers.add(answerPremiumModel)
        updateButtons()
    }

    /**
     * Replaces in place each answer with this question id and passenger key whose direction the
     * item's direction contains, keeping its required flag. A null answer direction becomes "",
     * which any non-null item direction contains.
     */
    fun updateAnswer(questionId: String, item: PremiumItemViewModel?, answerText: String) {
        for (i in answers.indices) {
            val answerPremiumModel = answers[i]
            if (questionId == answerPremiumModel.questionId) {
                if (item?.passengerKey?.value == answerPremiumModel.passengerKey && item?.direction?.contains(answerPremiumModel.direction.orEmpty()) == true) {
                    answers[i] = AnswerPremiumModel(questionId, answerPremiumModel.isQuestionRequired, answerPremiumModel.passengerKey, answerPremiumModel.direction, answerText)
                }
            }
        }
        updateButtons()
    }

    /**
     * Resets the item to its unpriced form.
     */
    private fun updateOutboundTravel(item: PremiumItemViewModel?) {
        outboundItems = updateTravel(item, outboundTravelPremium, "I")
        outboundTravelPremium = createOutboundTravel()
    }

    private fun updateReturnTravel(item: PremiumItemViewModel?) {
        returnItems = updateTravel(item, returnTravelPremium, "V")
        returnTravelPremium = createReturnTravel()
    }

    /**
     * Like updateItems, but the replacement is an unpriced AdditionalServiceItem; a missing bulk
     * number becomes -1.
     */
    private fun updateTravel(item: PremiumItemViewModel?, travelPremium: PremiumDateViewModel?, direction: String): ArrayList<PremiumItemViewModel> {
        val items = ArrayList<PremiumItemViewModel>()
        for (current in travelPremium?.items ?: ArrayList<PremiumItemViewModel>()) {
            if (current == item) {
                val replacement = createItem(item?.passengerKey, item?.responsibleName, item?.passengerType, item?.bulkNumber ?: -1, direction, item?.questionAnswers)
                items.add(replacement)
            } else if (current != null) {
                items.add(current)
            }
        }
        return items
    }

    /**
     * With nothing selected, or a required answer left empty, the view hides the return premium;
     * otherwise it shows premium-unavailable. When both counts are exactly zero,
     * showPremiumUnavailable is also called after the hide.
     */
    private fun updateButtons() {
        if ((outboundSelectedCount <= 0 && returnSelectedCount <= 0) || !allAnswersValid()) {
            view.hideReturnPremium()
        } else {
            view.showPremiumUnavailable()
        }
        if (outboundSelectedCount == 0 && returnSelectedCount == 0) {
            view.showPremiumUnavailable()
        }
    }

    /**
     * Count first, then service model, then priced item, so the redraw and the button check see
     * the new state.
     */
    fun addOutboundPassenger(item: PremiumItemViewModel?) {
        outboundSelectedCount++
        addOutboundService(item)
        addOutboundItem(item)
        refreshViews()
        updateButtons()
    }

    fun addReturnPassenger(item: PremiumItemViewModel?) {
        returnSelectedCount++
        addReturnService(item)
        addReturnItem(item)
        refreshViews()
        updateButtons()
    }

    /**
     * Marks the shared loaded service enabled before it is copied for the passenger.
     */
    private fun addOutboundService(item: PremiumItemViewModel?) {
        enableService()
        outboundServices?.add(createPassengerService(item))
    }

    private fun enableService() {
        additionalService?.isEnabled = true
    }

    private fun addReturnService(item: PremiumItemViewModel?) {
        enableService()
        returnServices?.add(createPassengerService(item))
    }

    /**
     * Return leg count: the number of return legs when the booking reports any, else 1.
     */
    private fun addReturnItem(item: PremiumItemViewModel?) {
        val size = if (booking?.hasReturnLegs() == true) booking?.returnLegs?.size ?: 1 else 1
        returnItems = updateItems(item, returnTravelPremium, size, "V")
        returnTravelPremium = createReturnTravel()
    }

    /**
     * Answers are copied into the service models first, so the lists passed to the use case carry
     * them before the job runs.
     */
    fun submit() {
        applyAnswers()
        setPremiumServiceUseCase.execute(statusCode, outboundServices, returnServices)
        jobSetPremiumAdditionalServiceExecution.execute(jobInvoker)
    }

    /**
     * Reports whether anything priced remains, together with statusCode.
     */
    private fun showSelectionStatus() {
        view.showCodeApplied(hasTravelPremium(), statusCode)
    }

    /**
     * Round trips only: one-way keeps returnServices null and returnSelectedCount unchanged.
     */
    private fun buildReturnServices() {
        if (isOneWayTrip) {
            return
        }

        returnServices = ArrayList<PassengerAdditionalServiceModel>()
        for (passengerModel: PassengerModel in passengers ?: ArrayList<PassengerModel>()) {
            if (passengerModel.hasReturnAdditionalService(additionalService)) {
                val additionalService = AdditionalServiceModel(this.additionalService, passengerModel.typePassenger)
                val serviceModel = PassengerAdditionalServiceModel(additionalService)
                serviceModel.setPassengerKey(passengerModel.uniqueKey)
                returnServices?.add(serviceModel)
                returnPassengers++
            }
        }
        // Pre-existing return services count as selected.
        returnSelectedCount = returnPassengers
    }

    fun setStatusCode(codeType: Int) {
        statusCode = codeType
    }

    fun showStatus() {
        view.showPremiumType(statusCode)
    }

}
