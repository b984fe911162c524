/*
 * Contract the changes presenter drives: it shows the service rows, redraws single rows, and shows
 * the summary, information text, dialogs, links and token results.
 */
package com.daltetra.alsa.modules.additionalservices.changes.presentation

import adapter.Visitable
import app.additionalservices.TokenServicesList
import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel
import annotations.Keep

@Keep
interface AdditionalServicesChangesView : BaseView {

    fun notifyServiceChanged(position: Int)
    /**
     * The presenter passes its own mutable list and later edits it in place, pairing each edit
     * with notifyServiceChanged(position).
     */
    fun showServices(listAdditionalServiceViewModel: ArrayList<Visitable<*>>)
    fun showInfoDialog(title: String, observations: String)
    fun showLink(title: String, url: String)
    fun showTokenError()
    fun showTokenList(tokenList: TokenServicesList)
    /**
     * Receives an item's sortOrder from the presenter.
     */
    fun showServiceEnabled(codeType: Int)
    fun showInformation(information: String)
    fun showSummary(summaryBookingModel: SummaryBookingModel)
    fun onContinue()
    fun onBack()
}
