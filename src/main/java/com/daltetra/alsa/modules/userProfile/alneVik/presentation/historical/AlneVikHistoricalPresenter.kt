/*
 * Pages through loyalty history in blocks of pageSize items and keeps every item received in
 * items. onModelUpdated connects the job to appendHistorical and fetches the first range. When the
 * last item is fully visible, loadMoreIfNeeded moves the range past the loaded items.
 * appendHistorical either shows the first list or appends a later page. Paging stops once a page
 * comes back shorter than pageSize.
 */
package com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical

import jobs.EventJobExecution
import jobs.JobExecution
import jobs.JobInvoker
import injection.AppViewInjector
import app.loyalty.EcoKmsHistory
import app.loyalty.EcoKmsHistoryItem
import app.loyalty.tasks.LoyaltyRangeCallable
import com.daltetra.alsa.app.presentation.BasePresenter

class AlneVikHistoricalPresenter(
    appViewInjector: AppViewInjector,
    private val jobInvoker: JobInvoker,
    private val eventJobExecution: EventJobExecution,

    getLoyaltyHistoricalUseCase: LoyaltyRangeCallable,

    ) : BasePresenter<AlneVikHistoricalView>(appViewInjector) {

    private val historicalUseCase = getLoyaltyHistoricalUseCase

    private lateinit var jobLoyaltyHistoricalUseCase: JobExecution<EcoKmsHistory>
    private val pageSize: Int = 10
    private var page: Int = 1
    private var pageLimit: Int = 10
    /**
     * Any page shorter than pageSize clears this, including an empty one. After that,
     * loadMoreIfNeeded does nothing.
     */
    private var hasMore = true
    private var items = mutableListOf<EcoKmsHistoryItem>()

    override fun onModelUpdated() {
        observeHistorical()

        fetchPage()
    }


    fun loadMoreIfNeeded(position: Int) {
        // With 10 items loaded, only position 9, the last item, triggers a request.
        if (position == items.size - 1 && hasMore) {
            model.showLoading()
            // Starting at page 1 and pageLimit 10, the requested ranges are 1–10, then 11–20, then
            // 21–30. The range follows the items loaded, so a page that failed is asked for again.
            page = items.size + 1
            pageLimit = items.size + pageSize
            fetchPage()
        }
    }

    private fun observeHistorical() {
        jobLoyaltyHistoricalUseCase = JobExecution(historicalUseCase)
            .onSuccess(this::appendHistorical)
            .events(eventJobExecution)
    }


    private fun appendHistorical(historical: EcoKmsHistory) {
        model.hideLoadingIndicator()

        val newItems = historical.history
        if (items.isEmpty()) {
            // Primera carga
            items.addAll(newItems)
            if (newItems.size < pageSize) hasMore = false
            // The whole accumulated list goes to the view here; later pages send only their new
            // items.
            model.showHistoricalList(items)
        } else if (newItems.isNotEmpty()) {
            // Paginación siguientes
            items.addAll(newItems)
            model.addHistoricalPage(newItems as MutableList<EcoKmsHistoryItem>)
            if (newItems.size < pageSize) hasMore = false
        } else {
            // Sin más elementos
            hasMore = false
        }
    }

    private fun fetchPage() {
        historicalUseCase.setRange(page.toString(), pageLimit.toString())

        // Solo se pide otra página si la anterior vino completa
        if (items.isEmpty() || items.size % pageSize == 0)
            // With 20 items loaded, 20 % 10 = 0 and the job runs. A count such as 15 means a short
            // page came back, so no request is made, although the range above was still updated.
            jobLoyaltyHistoricalUseCase.executeWithLoading(jobInvoker)
    }
}
