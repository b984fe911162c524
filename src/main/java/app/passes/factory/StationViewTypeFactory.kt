/*
 * Links home-screen items to layout ids, and inflated views back to view holders. A BookingItem
 * gets the next-journey layout and a PassDetailItem gets the pass layout. createViewHolder then
 * picks the holder from that id, so the id a visit method returns is the one that must come back
 * as type.
 */
package app.passes.factory

import android.view.View
import androidx.annotation.LayoutRes
import adapter.AdapterContract
import adapters.BaseViewHolder
import app.format.DateFormatter
import app.tracking.AnalyticsTracker
import com.daltetra.alsa.R
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter
import com.daltetra.alsa.modules.booking.presentation.adapters.nextJourneys.holders.NextJourneysViewHolder
import com.daltetra.alsa.modules.passes.presentation.adapter.holders.PassViewHolder
import datetime.DateTimeService
import journey.BookingItem
import pass.items.PassDetailItem

/**
 * Factory of the home's rows: the pass cards and the next-journey cards. Each holder forwards its
 * clicks to the booking presenter.
 */
class StationViewTypeFactory(
    private val presenter: BookingPresenter,
    private val uiDate: DateFormatter,
    private val dateTimeService: DateTimeService,
    private val analytics: AnalyticsTracker
) : BookingItem.Visitor {

    @LayoutRes
    fun getViewType(item: PassDetailItem): Int = PassViewHolder.layoutId

    override fun visit(item: BookingItem): Int = R.layout.item_next_journey

    /**
     * Any type other than the next-journey layout, including an unknown one, gets a
     * PassViewHolder. Only the journey holder receives the formatter, date service and tracker.
     */
    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> =
        if (type == R.layout.item_next_journey) NextJourneysViewHolder<BookingItem>(view, presenter, uiDate, dateTimeService, analytics)
        else PassViewHolder(view, presenter)
}
