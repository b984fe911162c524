/*
 * Custom view that lists per-leg seat selections, with outbound rows in the left column and return
 * rows in the right. bindSeats wires the info and see-seats taps to the ChangeSeatsListener and
 * adds rows. showSeats first clears both columns, so it is the path that replaces existing rows;
 * bindSeats only appends. addSeatRows builds each row with createSeatRow, puts separators between
 * rows and, for multi-leg journeys, takes the header from formatLegRoute.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.journeys.domain.model.LegModel
import app.format.StringUtils
import app.booking.passenger.PassengerSeatSelection
import app.additionalservices.model.ChangeSeatService

class ChangeSeatsView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs) {

    @BindView(R.id.btn_add_seats)
    @JvmField
    var buttonSeeSeats: AppCompatTextView? = null
    @BindView(R.id.btn_add_seats_large)
    @JvmField
    var buttonSeeSeatsLarge: AppCompatTextView? = null
    @BindView(R.id.img_info_seats)
    @JvmField
    var imageInfoSeat: ImageView? = null
    @BindView(R.id.text_outbound)
    @JvmField
    var textOutbound: AppCompatTextView? = null
    @BindView(R.id.text_return)
    @JvmField
    var textReturn: AppCompatTextView? = null
    @BindView(R.id.view_change_seats_left)
    @JvmField
    var viewChangeSeatsLeft: LinearLayout? = null
    @BindView(R.id.view_change_seats_right)
    @JvmField
    var viewChangeSeatsRight: LinearLayout? = null

    /**
     * Stays null until setListener is called; taps before that reach no one because of the safe
     * calls.
     */
    private var listener: ChangeSeatsListener? = null

    fun setListener(listener: ChangeSeatsListener) {
        this.listener = listener
    }

    override fun setupViews() {}

    override fun getLayoutViewId() = R.layout.view_change_seats

    /**
     * This rebuilds the rows without wiring the click listeners again. Both columns are cleared
     * before the rows are added again.
     */
    fun showSeats(changeSeatServiceViewModel: ChangeSeatService, bookingModel: BookingModel) {
        viewChangeSeatsLeft?.removeAllViews()
        viewChangeSeatsRight?.removeAllViews()
        addSeatRows(changeSeatServiceViewModel, bookingModel)
    }

    fun bindSeats(changeSeatServiceViewModel: ChangeSeatService, bookingModel: BookingModel) {
        imageInfoSeat?.setOnClickListener { listener?.onInfoClicked() }
        addSeatRows(changeSeatServiceViewModel, bookingModel)
        buttonSeeSeats?.setOnClickListener { listener?.onSeeSeatsClicked() }
        buttonSeeSeatsLarge?.setOnClickListener { listener?.onSeeSeatsClicked() }
    }

    private fun addSeatRows(changeSeatServiceViewModel: ChangeSeatService, bookingModel: BookingModel) {
        // Outbound entries go into the left column.
        if (changeSeatServiceViewModel.hasGoingSeats()) {
            val outboundLegs = bookingModel.outboundLegs
            val outboundSeats =  changeSeatServiceViewModel.goingSeats
            // This holds the entry count rather than the last index, so a separator follows every
            // row but the last: 3 entries give row, separator, row, separator, row, and 1 entry
            // gives no separator.
            val lastIndex = outboundSeats.size
            var currentIndex = 0
            outboundSeats.forEach {
                // With more than one leg, each seat entry is paired with the leg at the same
                // position, so the leg list needs an entry at every seat position. A single-leg
                // journey uses the generic route label instead.
                val routeText = if (outboundLegs.size > 1) {
                    textOutbound?.visibility = View.VISIBLE
                    formatLegRoute(outboundLegs[outboundSeats.indexOf(it)])
                } else {
                    context.getString(R.string.common_frequent_route)
                }
                // An inactive entry passes null, which createSeatRow shows as the not-selected
                // text.
                val seats = if (it.isActive) it.items else null
                viewChangeSeatsLeft?.addView(createSeatRow(routeText, seats))
                currentIndex++
                // Separator between consecutive rows
                if (lastIndex > 1 && currentIndex < lastIndex) {
                    val separator = View.inflate(context, R.layout.row_seat_separator, null) as ConstraintLayout
                    viewChangeSeatsLeft?.addView(separator)
                }
            }
        }
        // Return entries go into the right column and follow the same row and separator rules as
        // the outbound ones.
        if (changeSeatServiceViewModel.hasReturnSeats()) {
            val outboundLegs = bookingModel.returnLegs
            val outboundSeats =  changeSeatServiceViewModel.returnSeats
            val lastIndex = outboundSeats.size
            var currentIndex = 0
            outboundSeats.forEach {
                // Any return entry switches from the small see-seats button to the large one.
                buttonSeeSeats?.visibility = View.GONE
                buttonSeeSeatsLarge?.visibility = View.VISIBLE
                val routeText = if (outboundLegs.size > 1) {
                    textReturn?.visibility = View.VISIBLE
                    formatLegRoute(outboundLegs[changeSeatServiceViewModel.returnSeats.indexOf(it)])
                } else {
                    context.getString(R.string.common_frequent_route_return)
                }
                // As with outbound entries, an inactive return entry shows the not-selected text.
                val returnSeats = if (it.isActive) it.items else null
                viewChangeSeatsRight?.addView(createSeatRow(routeText, returnSeats))
                currentIndex++
                if (lastIndex > 1 && currentIndex < lastIndex) {
                    val separator = View.inflate(context, R.layout.row_seat_separator, null) as ConstraintLayout
                    viewChangeSeatsRight?.addView(separator)
                }
            }
        }
    }

    private fun createSeatRow(legRouteText: String, seats: List<PassengerSeatSelection?>?): View {
        val legItem = View.inflate(context, R.layout.row_seat_item, null) as ConstraintLayout
        val legRoute = legItem.findViewById<AppCompatTextView>(R.id.header_text)
        legRoute.text = legRouteText
        // Only real leg headers get two lines; the two generic route labels keep their default
        // height.
        if (legRouteText != context.getString(R.string.common_frequent_route) && legRouteText != context.getString(R.string.common_frequent_route_return))
            legRoute.setLines(2)
        val seatsField = legItem.findViewById<AppCompatTextView>(R.id.text_seats)
        // A null or empty list shows the not-selected text.
        val seatOrSeatsText = if (!seats.isNullOrEmpty()) {
            // The label is singular for one seat and plural for more, e.g. 3 seats with
            // passengerIds 4, 5 and 6 give the plural label followed by "4, 5 y 6".
            var text = if (seats.size>1) context.getString(R.string.seats_selected) + " " else context.getString(R.string.seat_selected) + " "
            // Joins the seats as "a, b y c"
            seats.forEach {
                text += it?.passengerId
                if (seats.indexOf(it) < seats.size -1) {
                    text += if (seats.indexOf(it) == seats.size -2) " y " else ", "
                }
            }
            text
        } else {
            context.getString(R.string.seats_not_selected)
        }
        seatsField.text = seatOrSeatsText
        return legItem
    }

    /**
     * Title-cases the origin and destination names and joins them with " - ".
     */
    private fun formatLegRoute(legModel: LegModel): String {
        return StringUtils.toTitleCase(legModel.origin.name) + " - " + StringUtils.toTitleCase(legModel.destination.name)
    }

}
