/*
 * Shows a dialog with the seat grid of the first outgoing bus and the current seat of that bus's
 * first seat holder. onCreateView inflates the layout and binds the lateinit views, so it has to
 * run before showSeats, which reads them. showSeats logs the screen view and wires the close and
 * continue buttons. When there is data, it also fills the passenger labels and hands the mapped
 * seats to the injected adapter in a five-column grid. Only continue calls the Dismissable
 * listener; close just hides the dialog.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.Dismissable
import app.changeseat.mapping.SeatViewModelListMapper
import app.tracking.AnalyticsTracker
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatLocation
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel
import utils.DimensionUtils
import app.changeseat.adapters.ChangeSeatBaseAdapter
import dialogs.BaseDialog2

class ChangeSeatDialog(
    context: Context,
    private val listener: Dismissable,
    private val selectSeatOutboundAdapter: ChangeSeatBaseAdapter,
    private val changeSeatViewMapper: SeatViewModelListMapper,
    private val analytics: AnalyticsTracker
) : BaseDialog2(context) {

    @BindView(R.id.button_close)
    lateinit var buttonClose: ImageView

    @BindView(R.id.button_continue)
    lateinit var buttonContinue: RedButton

    @BindView(R.id.text_outbound_name)
    lateinit var textOutboundName: TextView

    @BindView(R.id.text_outbound_seat)
    lateinit var textOutboundSeat: TextView

    @BindView(R.id.recycler_outbound_seats)
    lateinit var recyclerOutboundSeats: RecyclerView

    @BindView(R.id.view_outbound)
    lateinit var outboundView: ConstraintLayout


    /**
     * Return String friendly by the SeatLocation
     */
    private fun seatLocationLabel(seatLocation: SeatLocation?): String {
        // Only WINDOW and BUS_CORRIDOR have labels. Null or any other location gives an empty
        // string, so the seat text then ends in a comma and a space.
        return when (seatLocation) {
            SeatLocation.WINDOW -> context.getString(R.string.change_seat_label_window)
            SeatLocation.BUS_CORRIDOR -> context.getString(R.string.change_seat_label_corridor)
            else -> ""
        }
    }

    private fun updateOutboundHeight(seatRows: Int) {
        // The height is 60 plus 15 per row, converted by DimensionUtils.toPixels. For example, 20 seats make 4
        // rows, giving 60 + 60 = 120 before conversion.
        val paddingVertical = DimensionUtils.toPixels(60) + (DimensionUtils.toPixels(15) * seatRows)
        // The params are assigned back because setting layoutParams is what makes the view lay
        // itself out again with the new height.
        val params = outboundView.layoutParams
        params.height = paddingVertical
        outboundView.layoutParams = params
    }

    private fun setupSeats(outgoingSeats: List<SeatModel>) {
        // Height and grid are sized from the mapped list, which is also what the adapter shows.
        // Integer division drops a partial last row from the height: 23 seats count as 4 rows.
        val seats = changeSeatViewMapper.map(outgoingSeats)

        // Five seats per row
        updateOutboundHeight(seats.size / 5)

        recyclerOutboundSeats.setHasFixedSize(true)
        // Five columns, matching the per-row count used for the height.
        val layoutManager = GridLayoutManager(context, 5)
        recyclerOutboundSeats.layoutManager = layoutManager
        recyclerOutboundSeats.adapter = selectSeatOutboundAdapter
        // The adapter receives a new ArrayList copy of the mapped seats.
        selectSeatOutboundAdapter.setItems(ArrayList(seats))
    }

    @SuppressLint("SetTextI18n")
    fun showSeats(busesSeatsSelectedForPassengerModel: BusesSeatsSelectedForPassengerModel,
                  outgoingSeats: List<List<SeatModel>>) {

      // Logged every time showSeats runs, before any check on the data.
      analytics.logScreenView(
            "Pop up - Seleccion asiento",
            "Funnel",
            "Servicios adicionales"
        )

        buttonClose.setOnClickListener {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Pop up - Seleccion asiento",
                    "Cerrar",
                    ""
                ))
            hide()
        }

        buttonContinue.setOnClickListener {
            analytics.logEvent(
                "interaction",
                analytics.buildInteractionBundle(
                    "Pop up - Seleccion asiento",
                    "CTA Seleccionar",
                    buttonContinue.text.toString()
                ))
            // The listener is told before the dialog hides.
            listener.onDismiss()
            hide()
        }

        // Without an outgoing bus or a seat list, the labels and the grid keep whatever they held
        // before.
        if (busesSeatsSelectedForPassengerModel.hasOutgoingBuses() && outgoingSeats.isNotEmpty()) {

            // Expects the first outgoing bus to be an OutgoingBusModel whose first seat is a
            // SeatModel. Another type throws on the cast, and an empty seat list throws an index
            // error.
            val outboundSeatModel = (busesSeatsSelectedForPassengerModel.outgoingBuses[0] as OutgoingBusModel).seats[0] as SeatModel

            textOutboundName.text = outboundSeatModel.passenger.name
            textOutboundSeat.text = "${outboundSeatModel.labelNumber}, ${seatLocationLabel(outboundSeatModel.seatLocation)}"

            // Only the first seat list, matching the first outgoing bus, is shown.
            setupSeats(outgoingSeats[0])
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        // No parent is given, hence the InflateParams suppression. ButterKnife.bind then fills
        // every @BindView field from this view.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_change_seat, null, false)
        ButterKnife.bind(this, view)
        return view
    }
}
