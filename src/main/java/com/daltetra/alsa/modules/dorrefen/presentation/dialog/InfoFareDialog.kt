/*
 * Shows one passenger's fare in a dialog: the fare name in title case, a passenger count with its
 * type label, the original price, and one row per fare observation. createView inflates the layout
 * and binds the view fields, so it must run before showPassenger. showPassenger fills the texts,
 * wires the close button, and passes a non-empty observation list to addObservations.
 * addObservations rebuilds the rows, turning each description into HTML spans and loading an
 * optional icon.
 */
package com.daltetra.alsa.modules.dorrefen.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog
import butterknife.BindView
import butterknife.ButterKnife
import coil.Coil
import coil.request.ImageRequest
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel
import com.daltetra.alsa.modules.journeys.domain.model.PackageObservationModel
import app.format.HtmlSpanner
import format.toTitleCase
import app.factory3.PassengerLabels

class InfoFareDialog(context: Context) : BaseDialog(context) {

    @BindView(R.id.button_close)
    lateinit var buttonClose: ImageView

    @BindView(R.id.view_observations)
    lateinit var viewObservations: LinearLayout

    @BindView(R.id.text_name)
    lateinit var textName: AppCompatTextView

    @BindView(R.id.text_passengers)
    lateinit var textPassengers: AppCompatTextView

    @BindView(R.id.text_price)
    lateinit var textPrice: PriceTextView

    @SuppressLint("InflateParams")
    override fun createView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_info_fare, null, false)
        // Fills the @BindView lateinit fields from the inflated view. Touching any of them before
        // this call throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)

        return view
    }

    fun showPassenger(passenger: PassengerSummaryModel) {
        buttonClose.setOnClickListener { this.hide() }
        textName.text = passenger.fare.name.toTitleCase()
        val passengerLabel = PassengerLabels.getLabelForType(passenger.type.toInt(), context.resources)

        // The count is the literal 1, so the text reads as one passenger followed by the label for
        // the passenger type.
        textPassengers.text = "${1} $passengerLabel"
        textPrice.text = passenger.originalPrice.toPriceString()
        // Only a non-null, non-empty observation list reaches addObservations.
        if (passenger.fare.observations != null && passenger.fare.observations.isNotEmpty()) {
            addObservations(passenger.fare.observations)
        }
    }

    @SuppressLint("InflateParams")
    private fun addObservations(observations: List<PackageObservationModel>) {
        // Clears rows from an earlier call so a second showPassenger does not append duplicates.
        viewObservations.removeAllViews()
        observations.forEach { observation ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_observation, null, false)
            val textObservation = view.findViewById<AppCompatTextView>(R.id.text_observation)
            // Unescape quotes and slashes before rendering the HTML text
            var observationDescription = observation.description ?: ""
            // A null description becomes an empty string. Escaped quotes and slashes are then
            // replaced, so a\"b\"c\/d becomes a"b"c/d before it is trimmed and parsed as HTML.
            val replacedBarObservation =
                observationDescription.replace("""\"""", "\"")

            observationDescription = replacedBarObservation.replace("""\/""", "/").trim()
            textObservation.text = HtmlSpanner.toSpannable(observationDescription)

            val icon = observation.icon
            // Only a non-empty icon makes the image visible and starts a Coil request. The request
            // loads asynchronously and sets the result into the image view when it finishes.
            if (!icon.isNullOrEmpty()) {
                val imageObservation = view.findViewById<AppCompatImageView>(R.id.image_observation)
                imageObservation.visibility = View.VISIBLE

                Coil.imageLoader(imageObservation.context).enqueue(
                    ImageRequest.Builder(imageObservation.context)
                        .data(icon)
                        .target(imageObservation)
                        .build())
            }

            viewObservations.addView(view)
        }
    }

}
