package com.daltetra.alsa.modules.tickets.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import rh.ScreenView
import app.ticket.model.ChoiceItem
import app.ticket.model.TravelerForm

/**
 * The presenter drives this through model. showJourneys replaces the whole list, appendJourneys
 * adds a loaded page, and showEmptyState receives true for the past tab and false for the upcoming
 * one.
 */
@ScreenView
interface TicketsView : BaseView {

    /** Inject the journeys provided in the list [journeys] */
    fun appendJourneys(journeys: List<TravelerForm>)

    /** Opens the ticket details */
    fun openTicketDetail(ticketArgs: ChoiceItem)

    /** Shows the empty layout */
    fun showEmptyState(isLastJourneys: Boolean)

    /** Shows or hides the import journeys text */
    fun setImportTextVisible(showImportText: Boolean)

    /** Shows the detail of the given journey */
    fun showJourneyDetail(journeySummaryViewModel: TravelerForm)

    /** Hides the progress */
    fun hideProgress()

    /** Shows the progress item to load next page */
    fun showLoadMoreProgress()

    /** Inject the journeys provided in the list [journeys] */
    fun showJourneys(journeys: List<TravelerForm>)

    /**
     * Sets the logged state UI
     *
     * @param isLogged - provide TRUE to show UI in case logged user
     */
    fun setLoggedState(isLogged: Boolean)

    /** Shows the import journeys button */
    fun showImportText()
}
