package com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical

import app.loyalty.EcoKmsHistoryItem
import com.daltetra.alsa.app.presentation.base.BaseView
import annotations.Keep

@Keep
interface AlneVikHistoricalView : BaseView {
    fun showHistoricalList(historicalList: List<EcoKmsHistoryItem>)
    /**
     * Receives only the newly loaded page, not the whole list.
     */
    fun addHistoricalPage(historicalList: MutableList<EcoKmsHistoryItem>)
    /**
     * Marks a page request as in progress until its job has delivered or failed.
     */
    override fun showLoading()
}
