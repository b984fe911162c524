/*
 * Shows the details of one fare in a bottom sheet dialog: either a fare package, when one is
 * passed, or else the first fare of the journey with its promotional conditions. The constructor
 * inflates the layout and binds the view fields, and then bind fills them in from the models. The
 * choose button passes the journey, the chosen fare and the caller's position back to the
 * ReturnJourneyActivityView, through selectFare for a package or selectFareModel for a plain fare.
 * Observations are drawn as HTML rows, each with an optional icon that Coil loads, below a
 * one-pixel divider.
 */
package com.daltetra.alsa.modules.journeys.presentation.dialogs

import utils.DimensionUtils
import coil.Coil
import coil.request.ImageRequest
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.dialogs.ReturnJourneyActivityView
import app.format.HtmlSpanner
import format.toTitleCase
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView
import com.daltetra.alsa.modules.journeys.domain.model.FareModel
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.PackageObservationModel

/**
 * The listener is kept so that the companion click handlers can reach it through the sheet
 * instance they are given.
 */
class MoreInfoBottomSheet(context: Context, private val moreInfoBottomSheetListener: ReturnJourneyActivityView) : BottomSheetDialog(context) {

    @BindView(R.id.text_promotion_name)
    lateinit var textName: AppCompatTextView
    @BindView(R.id.text_promotion_recommended)
    lateinit var textRecommended: AppCompatTextView
    @BindView(R.id.text_promotion_price)
    lateinit var textPrice: PriceTextView
    @BindView(R.id.view_promotion_observations)
    lateinit var viewObservations: LinearLayout
    @BindView(R.id.button_promotion_info_close)
    lateinit var buttonClose: ImageView
    @BindView(R.id.text_promotion_info_passengers)
    lateinit var textPassengers: AppCompatTextView
    @BindView(R.id.button_promotion_info_choose)
    lateinit var buttonChooseMoreFare: RedButton360

    init {
        setContentView(R.layout.dialog_promotion_info)
        ButterKnife.bind(this)
    }

    /**
     * A null farePackageModel selects the plain-fare branch. position is not read here and is only
     * handed back unchanged to the listener on selection.
     */
    fun bind(journeyModel: JourneyModel, farePackageModel: FarePackageModel?, position: Int, passengers: String) {
        val name: String
        val price: String

        if (farePackageModel != null) {
            name ="Tarifa ${farePackageModel.packageName}"
            // The badge shows only when recommended is "S" and enabled is not "N"; for example,
            // recommended "S" with enabled null is visible, because null != "N".
            textRecommended.visibility = if (farePackageModel.recommended == "S" && farePackageModel.enabled != "N") {
                View.VISIBLE
            } else {
                View.GONE
            }
            price = PriceModel(farePackageModel.totalPackagePrice).toPriceString()

            // When hasOtherObservations is false, the observations container is left as the layout
            // inflated it.
            if (farePackageModel.hasOtherObservations()) {
                showObservations(farePackageModel.packageObservations)
            }

            // A package whose enabled is "N" gets no choose button at all, so it cannot be
            // selected from this sheet.
            buttonChooseMoreFare.also {
                if (farePackageModel.enabled != "N") {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener { view: View ->
                        onChooseFareClick(
                            this@MoreInfoBottomSheet,
                            journeyModel,
                            farePackageModel,
                            position,
                            view
                        )
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
        } else {
            // In this branch name is the promotional-code conditions text, and the price comes
            // from the fare's own totalPrice rather than from a PriceModel.
            val fareModel = journeyModel.fare.first
            name = fareModel.conditionsWithPromotionalCode
            price = fareModel.totalPrice.toPriceString()

            // The conditions are wrapped as one observation of type "otherObservation" with an
            // empty icon, so showObservations' filter accepts the row and no image is loaded.
            if (!fareModel.conditions.isNullOrEmpty()) {
                val packageObservationModel = PackageObservationModel(fareModel.conditions, "otherObservation", "")
                showObservations(ArrayList(listOf(packageObservationModel)))
            }

            // Here the button's visibility is not touched, so it stays as the layout sets it.
            buttonChooseMoreFare.setOnClickListener { view: View ->
                onChoosePromoFareClick(this, journeyModel, fareModel, position, view)
            }
        }

        // The name is title-cased only after the branch, so the package name with its "Tarifa "
        // prefix is cased as a whole.
        textName.text = name.toTitleCase()
        // An empty passengers string leaves the row at its layout visibility.
        if (passengers.isNotEmpty()) {
            textPassengers.visibility = View.VISIBLE
            textPassengers.text = passengers
        }
        textPrice.text = price
        buttonClose.setOnClickListener { view: View -> onCloseClick(this, view) }
    }

    @SuppressLint("InflateParams")
    private fun showObservations(packageObservationModels: List<PackageObservationModel>?) {
        // Clearing first keeps repeated calls from stacking rows. The divider is added even when
        // no observation passes the filter.
        viewObservations.removeAllViews()

        val divider = View(context)
        divider.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DimensionUtils.dpToPixels(1)
        )
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.border))
        viewObservations.addView(divider)

        // A null list is treated as empty, so only the divider is shown.
        for (packageObservationModel in packageObservationModels ?: arrayListOf()) {
            // Only "otherObservation" entries with a non-empty description are shown;
            // FarePackageView shows the "observation" type instead.
            if (packageObservationModel.type == "otherObservation" && packageObservationModel.description?.isNotEmpty() == true) {
                val observationView = LayoutInflater.from(context).inflate(
                    R.layout.viewholder_journey_desc,
                    null,
                    false
                ).also {
                    val textDescription = it.findViewById<SpannableView>(R.id.text_journey_description)
                    // Unescape JSON-escaped quotes and slashes before rendering the HTML
                    var description: String = packageObservationModel.description
                    // For example \"x\" becomes "x" and <\/b> becomes </b>; trimming happens after
                    // both replacements.
                    description = description.replace("\\\"", "\"")
                    description = description.replace("\\/", "/")
                    description = description.trim()
                    textDescription.setText(HtmlSpanner.toSpannable(description))
                    val icon: String? = packageObservationModel.icon;
                    // The icon view is made visible only when there is a non-empty URL. Coil then
                    // loads it asynchronously into that view.
                    if (icon != null && !icon.isEmpty()) {
                        val view = it.findViewById<AppCompatImageView>(R.id.image_journey_desc)
                        view.setVisibility(View.VISIBLE)
                        Coil.imageLoader(view.context).enqueue(
                            ImageRequest.Builder(view.getContext())
                                .data(icon)
                                .target(view)
                                .build()
                        )
                    }
                }
                viewObservations.addView(observationView)
            }
        }
    }

    companion object {
        /**
         * This only dismisses the dialog; the listener is not told.
         */
        private fun onCloseClick(sheet: MoreInfoBottomSheet, view: View) {
            sheet.dismiss()
        }

        private fun onChooseFareClick(
            sheet: MoreInfoBottomSheet,
            journeyModel: JourneyModel,
            farePackageModel: FarePackageModel,
            selectedPosition: Int,
            view: View
        ) {
            // The sheet is not dismissed here.
            sheet.moreInfoBottomSheetListener.selectFare(
                journeyModel,
                farePackageModel,
                selectedPosition
            )
        }

        private fun onChoosePromoFareClick(
            sheet: MoreInfoBottomSheet,
            journeyModel: JourneyModel,
            fareModel: FareModel,
            selectedPosition: Int,
            view: View
        ) {
            // This is the plain-fare counterpart of onChooseFareClick and passes the FareModel
            // through selectFareModel.
            sheet.moreInfoBottomSheetListener.selectFareModel(
                journeyModel,
                fareModel,
                selectedPosition
            )
        }
    }

}
