/*
 * Drives the tickets screen by filling an upcoming and a past journey list and telling the view
 * what to show. The lists come from a paged remote query, from local journey summaries and from
 * locally held tickets. reloadJourneys clears all state and starts login; a user leads to the
 * first upcoming page, whose answer shows the list and silently requests the first past page,
 * whose answer in turn loads local summaries to merge into both lists. No user, a login error or a
 * failing local-ticket load falls back to local summaries alone, while a Footer error loads local
 * tickets instead. Scroll callbacks widen page and limit to fetch more, and the jobs built in init
 * must exist before any public method runs.
 */
package com.daltetra.alsa.modules.tickets.presentation

import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.date.FormatDateModel
import com.daltetra.alsa.app.presentation.BasePresenter
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummariesResponse
import com.daltetra.alsa.modules.tickets.domain.models.JourneySummaryModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel
import com.daltetra.alsa.modules.tickets.domain.models.TicketsFromUserRequest
import datetime.DateTimeService
import injection.AppViewInjector
import jobevents.Footer
import jobevents.JobError
import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import app.login.usecase.SessionLoginCallable
import mapper.PaymentTypeMapper
import sorters.PastJourneySorter
import sorters.UpcomingJourneySorter
import app.mapper2.JourneySummaryMapper
import app.mapper2.TicketGroupMapper
import app.ticket.model.ChoiceItem
import app.ticket.model.TravelerForm
import app.tickets.GetActiveTicketsCall
import app.tickets.GetAllJourneySummariesCall
import app.tickets.GetJourneySummariesByUserCall
import app.tickets.UpdateUserCallable
import java.util.Calendar
import java.util.Date

class TicketsPresenter internal constructor(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,
    private val loginUseCase: SessionLoginCallable,
    private val getJourneySummaryLocalUseCase: GetAllJourneySummariesCall,
    private val getJourneySummaryApiUseCase: GetJourneySummariesByUserCall,
    private val deleteJourneySummaryUseCase: UpdateUserCallable,
    private val dateTimeService: DateTimeService,
    private val getLocalTicketsUseCase: GetActiveTicketsCall,
    journeySummaryViewMapper: JourneySummaryMapper,
    private val localTicketSummaryViewMapper: TicketGroupMapper,
) : BasePresenter<TicketsView>(appViewInjector) {

    /**
     * Maps the summary lists of the local and remote responses into TravelerForm entries;
     * handleNextJourneys compares its output with the raw list to notice a page whose entries all
     * mapped to nothing.
     */
    private val summaryMapper =
        PaymentTypeMapper<JourneySummaryModel, TravelerForm>(journeySummaryViewMapper)

    private lateinit var jobLogin: JobExecution<UserModel>
    private lateinit var jobJourneySummaryLocal: JobExecution<JourneySummariesResponse>
    /**
     * Both remote jobs wrap the same getJourneySummaryApiUseCase, so whichever request was last
     * set on it is the one a job sends.
     */
    private lateinit var jobJourneyNextSummaryApi: JobExecution<JourneySummariesResponse>
    private lateinit var jobJourneyLastSummaryApi: JobExecution<JourneySummariesResponse>
    private lateinit var jobDeleteJourneySummary: JobExecution<TravelerForm>

    private lateinit var jobGetLocalTickets: JobExecution<ArrayList<TicketModel>>

    /**
     * Holds the local summaries from the last local load, which classifyFetchedJourneys merges
     * into the two lists below.
     */
    private var latestSummaries = mutableListOf<TravelerForm>()
    private var pastJourneys = mutableListOf<TravelerForm>()
    private var upcomingJourneys = mutableListOf<TravelerForm>()

    private val upcomingSorter = UpcomingJourneySorter()
    private val pastSorter = PastJourneySorter()
    private var loggedUser: UserModel? = null

    private val pageSize = 10
    /**
     * Page and limit both grow by pageSize on each further load, so the upcoming request goes from
     * page 1, limit 10 to page 11, limit 20, then page 21, limit 30.
     */
    private var upcomingPage = 1
    private var upcomingLimit = pageSize
    private var pastPage = 1
    private var pastLimit = pageSize
    private var hasMoreUpcoming = true
    private var hasMorePast = true
    /**
     * These count the entries classifyFetchedJourneys merged from local summaries into each list,
     * so the load guards can subtract them and look only at remotely fetched entries.
     */
    private var upcomingCount = 0
    private var expiredCount = 0


    /**
     * Builds every job before any callback or public method can touch the lateinit fields; none of
     * them executes here.
     */
    init {
        initLoginJob()
        initLocalSummaryJob()
        initApiJobs()
        initDeleteJob()
        initLocalTicketsJob()
    }

    /**
     * Asks the view to show the import text at most once per call, stopping at the first entry
     * flagged isSpecial.
     */
    private fun showImportTextIfAny(pastJourneys: List<TravelerForm>) {
        pastJourneys.forEach {
            if (it.isSpecial) {
                model.showImportText()
                return
            }
        }
    }

    /**
     * Linear scan of both lists by idValue, used to keep out a local summary whose locator a
     * remote page already brought.
     */
    private fun containsLocator(
        locator: String,
    ): Boolean {
        upcomingJourneys.forEach {
            if (it.idValue == locator) {
                return true
            }
        }
        pastJourneys.forEach {
            if (it.idValue == locator) {
                return true
            }
        }
        return false
    }

    private fun showDeleteError(jobError: JobError) = model.showError(jobError)

    private fun showJourneyError(jobError: JobError) = model.showError(jobError)

    private fun handleNextResponse(ticketsResponse: JourneySummariesResponse?) =
        handleNextJourneys(ticketsResponse)

    private fun handleNextError(jobError: JobError) = showJourneyError(jobError)

    private fun handleLastResponse(ticketsResponse: JourneySummariesResponse?) =
        handleLastJourneys(ticketsResponse)

    private fun handleLastError(jobError: JobError) = showJourneyError(jobError)

    private fun handleLocalResponse(ticketsResponse: JourneySummariesResponse?) =
        handleSummariesResponse(ticketsResponse)

    private fun handleLocalError(jobError: JobError) = showJourneyError(jobError)

    /**
     * A Footer error from the local summary job switches to loading local tickets.
     */
    private fun handleLocalRetry(footer: Footer) = loadLocalTickets()

    private fun handleLocalTickets(ticketsResponse: ArrayList<TicketModel>) =
        handleLocalTicketsLoaded(ticketsResponse)

    /**
     * If local tickets cannot be loaded, the screen falls back to local summaries.
     */
    private fun handleLocalTicketsError(jobError: JobError) = fallbackToLocalSummaries()

    private fun handleDeleteSuccess(journeySummaryViewModel: TravelerForm) =
        onJourneyDeleted(journeySummaryViewModel)

    private fun handleDeleteFailure(jobError: JobError) = showDeleteError(jobError)

    private fun handleLogin(user: UserModel?) = onUserLoaded(user)

    private fun handleLoginError(jobError: JobError) = onLoginFailed()

    /**
     * A Footer error from login also goes to local tickets rather than retrying login.
     */
    private fun handleLoginRetry(footer: Footer) = loadLocalTickets()


    /**
     * Clearing the user also turns off scroll paging, since both scroll callbacks require
     * loggedUser.
     */
    private fun onLoginFailed() {
        loggedUser = null
        model.setLoggedState(false)
        fallbackToLocalSummaries()
    }

    /** Splits the fetched summaries into past and upcoming journeys, skipping already known locators */
    private fun classifyFetchedJourneys() {
        if (latestSummaries.isNotEmpty()) {
            latestSummaries.forEach {
                val locator = it.idValue
                // Entries added in this loop are found too, so a locator repeated within
                // latestSummaries is added once.
                if (containsLocator(locator)) {
                    return@forEach
                }
                // isMinor entries are placed by the date in country alone; a null country counts
                // as not passed, so the entry goes to upcoming.
                if (it.isMinor) {
                    if (isOpenDatePassed(it.country)) {
                        it.isSelected = true
                        pastJourneys.add(it)
                        ++expiredCount
                    } else {
                        it.isSelected = false
                        upcomingJourneys.add(it)
                        ++upcomingCount
                    }
                    return@forEach
                }
                val now = Calendar.getInstance().time
                // The date and hour come from secondName and thirdName when hasTitle and both are
                // set, else title and secondSurname; without a title, id and gender when both are
                // set, else document and nationality.
                val date = if (it.hasTitle()) {
                    if (it.secondName != null && it.thirdName != null) parseDateTime(
                        it.secondName!!,
                        it.thirdName!!,
                    ) else parseDateTime(it.title, it.secondSurname)
                } else if (it.id != null && it.gender != null) {
                    parseDateTime(it.id, it.gender)
                } else {
                    parseDateTime(it.document, it.nationality)
                }

                // Past entries get isSelected true and upcoming ones false, and each placement
                // bumps the counter the load guards subtract.
                if (date.before(now)) {
                    it.isSelected = true
                    pastJourneys.add(it)
                    ++expiredCount
                } else {
                    it.isSelected = false
                    upcomingJourneys.add(it)
                    ++upcomingCount
                }
            }
            // Sorting after the merge puts local entries among the remote ones in the order each
            // sorter sets.
            if (pastJourneys.isNotEmpty()) pastJourneys.sortWith(pastSorter)
            if (upcomingJourneys.isNotEmpty()) upcomingJourneys.sortWith(upcomingSorter)
        }
    }

    /**
     * Requests a past page from now shifted by -1 to now. The guard counts only remote entries: 23
     * past entries with 3 from local summaries give 20 % 10 == 0, so the request runs; 17 remote
     * entries skip it. The request is set on the shared use case even when skipped.
     */
    private fun loadLastJourneys(showLoading: Boolean) {
        getJourneySummaryApiUseCase.setRequest(
            TicketsFromUserRequest(
                DateModel(
                    dateTimeService.from(dateTimeService.now()).shift(-1).toDate()
                ).toString(FormatDateModel.FORMAT_DATE_ISO_ES),
                DateModel(dateTimeService.now()).toString(FormatDateModel.FORMAT_DATE_ISO_ES),
                "$pastPage",
                "$pastLimit",
                "",
            )
        )

        // Only request when the list is empty or the fetched journeys fill whole pages
        if (!pastJourneys.isNotEmpty() || (pastJourneys.size - expiredCount) % pageSize == 0) {
            // With showLoading the view shows a loader that handleLastJourneys hides; otherwise
            // the job runs silently, as for the background load after the first upcoming page.
            if (showLoading) {
                model.showLoading()
                jobJourneyLastSummaryApi.execute(jobInvoker)
            } else {
                jobJourneyLastSummaryApi.executeSilently(jobInvoker)
            }
        }
    }

    /**
     * Requests upcoming journeys from now to now extended by 1 under the same remote-only guard:
     * 13 upcoming with 3 local give 10 and the request runs, 15 with 3 local give 12 and it is
     * skipped.
     */
    private fun loadNextUpcoming() {
        getJourneySummaryApiUseCase.setRequest(
            TicketsFromUserRequest(
                DateModel(dateTimeService.now()).toString(FormatDateModel.FORMAT_DATE_ISO_ES),
                DateModel(
                    dateTimeService.from(dateTimeService.now()).extend(1)
                        .toDate()
                ).toString(FormatDateModel.FORMAT_DATE_ISO_ES),
                "$upcomingPage",
                "$upcomingLimit",
                "",
            )
        )

        // Only request when the list is empty or the fetched journeys fill whole pages
        if (!upcomingJourneys.isNotEmpty() || (upcomingJourneys.size - upcomingCount) % pageSize == 0) {
            jobJourneyNextSummaryApi.execute(jobInvoker)
        }
    }

    /**
     * Joins date and hour with a space and parses them with FORMAT_DATE_ES, so each part must
     * match its half of that format.
     */
    private fun parseDateTime(
        date: String,
        hour: String,
    ): Date {
        return DateModel(
            "$date $hour",
            FormatDateModel.FORMAT_DATE_ES,
        ).date
    }

    /**
     * The day is taken as starting at 00:00, so an open date equal to today already counts as
     * passed once the day has begun.
     */
    private fun isOpenDatePassed(openValidDate: String?): Boolean {
        if (openValidDate != null) {
            val now = Calendar.getInstance().time
            return parseDateTime(openValidDate, "00:00").before(now)
        }
        return false
    }

    private fun loadLocalTickets() {
        jobGetLocalTickets.execute(jobInvoker)
    }

    /**
     * Must run before a new login: stale entries would make containsLocator drop local summaries
     * and stale counters would skew the load guards, while empty lists let the first pages replace
     * them.
     */
    private fun resetState() {
        latestSummaries.clear()
        pastJourneys.clear()
        upcomingJourneys.clear()
        upcomingCount = 0

        upcomingPage = 1
        upcomingLimit = pageSize
        expiredCount = 0
        pastPage = 1
        pastLimit = pageSize
        hasMoreUpcoming = true
        hasMorePast = true
    }

    private fun initApiJobs() {
        // Because the two jobs share one use case, each load sets its request right before
        // execute.
        jobJourneyNextSummaryApi = JobExecution(getJourneySummaryApiUseCase)
            .onResult(::handleNextResponse)
            .onError(JobError::class.java, ::handleNextError)
            .events(eventJobExecution)

        jobJourneyLastSummaryApi = JobExecution(getJourneySummaryApiUseCase)
            .onResult(::handleLastResponse)
            .onError(JobError::class.java, ::handleLastError)
            .events(eventJobExecution)
    }

    private fun initLocalSummaryJob() {
        jobJourneySummaryLocal = JobExecution(getJourneySummaryLocalUseCase)
            .onResult(::handleLocalResponse)
            .onError(JobError::class.java, ::handleLocalError)
            .onError(Footer::class.java, ::handleLocalRetry)
            .events(eventJobExecution)
    }

    private fun initLocalTicketsJob() {
        jobGetLocalTickets = JobExecution(getLocalTicketsUseCase)
            .onResult(::handleLocalTickets)
            .onError(JobError::class.java, ::handleLocalTicketsError)
            .events(eventJobExecution)
    }

    private fun initDeleteJob() {
        // On success the job hands back a TravelerForm, which onJourneyDeleted removes from the
        // past list.
        jobDeleteJourneySummary = JobExecution(deleteJourneySummaryUseCase)
            .onResult(::handleDeleteSuccess)
            .onError(JobError::class.java, ::handleDeleteFailure)
            .events(eventJobExecution)
    }

    private fun initLoginJob() {
        jobLogin = JobExecution(loginUseCase)
            .onResult(::handleLogin)
            .onError(JobError::class.java, ::handleLoginError)
            .onError(Footer::class.java, ::handleLoginRetry)
            .events(eventJobExecution)
    }


    /**
     * An empty list shows the empty state for the given tab instead of the list.
     */
    private fun showJourneys(data: List<TravelerForm>, isLastJourneys: Boolean) {
        if (data.isNotEmpty()) {
            showImportTextIfAny(data)
            model.showJourneys(data)
        } else {
            model.showEmptyState(isLastJourneys)
        }
    }

    /**
     * Removal uses equality and touches only pastJourneys, then redraws the past tab.
     */
    private fun onJourneyDeleted(journeySummaryViewModel: TravelerForm) {
        pastJourneys.remove(journeySummaryViewModel)
        showPastJourneys()
    }

    private fun handleLastJourneys(
        ticketsResponse: JourneySummariesResponse?,
    ) {
        model.hideLoading()
        val journeys = summaryMapper.map(ticketsResponse?.journeySummaryList)
        // The first past page replaces the list, ends paging when short, and then triggers the
        // local merge. Later pages append, and a short or empty page ends paging.
        if (pastJourneys.isEmpty()) {
            pastJourneys = journeys
            if (journeys.size < pageSize) {
                hasMorePast = false
            }
            // The past list is not shown here; the local summary response merges into both lists
            // and shows the upcoming tab.
            loadLocalSummaries()
        } else if (ticketsResponse?.journeySummaryList?.isNotEmpty() == true) {
            pastJourneys.addAll(journeys)
            model.appendJourneys(journeys)
            if (journeys.size < pageSize) {
                hasMorePast = false
            }
        } else {
            hasMorePast = false
        }
    }

    private fun handleNextJourneys(
        ticketsResponse: JourneySummariesResponse?,
    ) {
        model.hideLoading()
        val journeys = summaryMapper.map(ticketsResponse?.journeySummaryList)
        if (upcomingJourneys.isEmpty()) {
            // If raw entries are present but none mapped, the page held nothing usable, so the
            // next page is requested at once, e.g. page 1, limit 10 to page 11, limit 20, while
            // the list stays empty.
            if ((journeys.isEmpty() && ticketsResponse?.journeySummaryList?.isNotEmpty() == true)) {
                upcomingPage += pageSize
                upcomingLimit += pageSize
                loadNextUpcoming()
            } else {
                upcomingJourneys = journeys
                if (journeys.size < pageSize) {
                    hasMoreUpcoming = false
                }
                showJourneys(upcomingJourneys, false)
                model.hideProgress()
                // Once the first upcoming page is shown, the first past page loads silently, which
                // chains on to the local summary merge.
                loadLastJourneys(false)
            }
        } else if (ticketsResponse?.journeySummaryList?.isNotEmpty() == true) {
            // Later pages append and go to the view through appendJourneys; a short page, e.g. 7
            // entries against pageSize 10, ends paging.
            upcomingJourneys.addAll(journeys)
            model.appendJourneys(journeys)
            if (journeys.size < pageSize) {
                hasMoreUpcoming = false
            }
        } else {
            // A page that is empty or has no list ends upcoming paging.
            hasMoreUpcoming = false
        }
    }

    private fun handleSummariesResponse(
        ticketsResponse: JourneySummariesResponse?,
    ) {
        latestSummaries = summaryMapper.map(ticketsResponse?.journeySummaryList)
        classifyFetchedJourneys()
        showJourneys(upcomingJourneys, false)
        model.hideProgress()
    }

    private fun handleLocalTicketsLoaded(ticketsResponse: ArrayList<TicketModel>) {
        // Local tickets replace the upcoming list wholesale; past journeys and the counters stay
        // as they are.
        upcomingJourneys = localTicketSummaryViewMapper.map(ticketsResponse)
        showUpcomingJourneys()
    }

    private fun onUserLoaded(user: UserModel?) {
        loggedUser = user
        // With a user the import text hides and the remote chain starts with upcoming; a null user
        // falls back to local summaries without changing the logged state.
        if (user != null) {
            model.setImportTextVisible(false)
            model.setLoggedState(user.isJalraVikUser)
            loadNextUpcoming()
        } else {
            fallbackToLocalSummaries()
        }
    }

    /**
     * Shows the import text and loads local summaries, whose response fills the lists through
     * classifyFetchedJourneys.
     */
    private fun fallbackToLocalSummaries() {
        model.hideLoading()
        model.setImportTextVisible(true)
        loadLocalSummaries()
    }

    override fun onModelUpdated() {}

    /**
     * Called when the upcoming journeys list is scrolled: if the last item is reached and more
     * pages remain, loads the next one
     */
    fun onUpcomingScrolled(position: Int) {
        // Only the last index triggers paging; with 10 entries that is position 9. Page and limit
        // grow by pageSize, and the load guard may still skip the request.
        if (position == upcomingJourneys.size - 1 && hasMoreUpcoming && null != loggedUser) {
            model.showLoadMoreProgress()
            upcomingPage += pageSize
            upcomingLimit += pageSize
            loadNextUpcoming()
        }
    }

    /**
     * Called when the past journeys list is scrolled: if the last item is reached and more
     * pages remain, loads the next one
     */
    fun onPastScrolled(position: Int) {
        // Works like the upcoming case, but the past load shows a loader.
        if (position == pastJourneys.size - 1 && hasMorePast && null != loggedUser) {
            model.showLoadMoreProgress()
            pastPage += pageSize
            pastLimit += pageSize
            loadLastJourneys(true)
        }
    }

    /** Called when a journey is clicked. */
    fun onJourneyClicked(journeySummaryViewModel: TravelerForm) =
        model.showJourneyDetail(journeySummaryViewModel)

    /** Loads the locally stored journeys */
    fun loadLocalSummaries() = jobJourneySummaryLocal.execute(jobInvoker)

    /** Resets the state and reloads the journeys */
    fun reloadJourneys() {
        resetState()
        jobLogin.execute(jobInvoker)
    }

    /** Opens the ticket details */
    fun openTicket(ticketArgs: ChoiceItem) = model.openTicketDetail(ticketArgs)

    /** Deletes the [journeySummaryViewModel] and calls the method onJourneyDeleted() */
    fun deleteJourney(journeySummaryViewModel: TravelerForm?) {
        // The item is set on the use case before execute; a null item is passed on as it is.
        deleteJourneySummaryUseCase.setUser(journeySummaryViewModel)
        jobDeleteJourneySummary.execute(jobInvoker)
    }

    /** Filters all journeys to show or not the cancelled tickets */
    fun applyCancelledFilter(
        showCancelled: Boolean,
        nextTicketTab: Boolean,
    ) {
        // Only entries flagged isSpecial change: isValid takes showCancelled in both lists, and
        // then only the chosen tab is redrawn.
        upcomingJourneys.forEach {
            if (it.isSpecial) it.isValid = showCancelled
        }
        pastJourneys.forEach {
            if (it.isSpecial) it.isValid = showCancelled
        }
        if (nextTicketTab) {
            showUpcomingJourneys()
        } else {
            showPastJourneys()
        }
    }

    /** Shows the past journeys */
    fun showPastJourneys() = showJourneys(pastJourneys, true)

    /** Shows the Next journeys */
    fun showUpcomingJourneys() = showJourneys(upcomingJourneys, false)
}
