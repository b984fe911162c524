/*
 * Renders one fare package as a card that is built once in the constructor, so the model and
 * listener stay fixed for the life of the view. The card's border, badge and select button depend
 * on the package's enabled and recommended flags, and either select button reports the package
 * through onFareSelected. The info icon reports through onInfoRequested. It also shows the package
 * price, a struck-through generic price when the two differ, and the package's "observation"
 * entries as HTML rows with optional icons.
 */
package com.daltetra.alsa.modules.journeys.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import format.strikeThrough
import format.toTitleCase
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButtonTransparent360
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import com.daltetra.alsa.modules.journeys.domain.model.PackageObservationModel
import app.format.HtmlSpanner
import coil.Coil
import coil.request.ImageRequest

/**
 * Lint's ViewConstructor warning is suppressed because the only constructor needs a model and a
 * listener, so the view is created in code and not from XML.
 */
@SuppressLint("ViewConstructor")
class FarePackageView(
    context: Context,
    packageModel: FarePackageModel,
    listener: FarePackageListener
) : FrameLayout(context) {

    /**
     * Both select buttons lead to onFareSelected, and the info icon leads to onInfoRequested.
     */
    interface FarePackageListener {
        fun onFareSelected(fareModel: FarePackageModel)
        fun onInfoRequested(packageModel: FarePackageModel)
    }

    init {
        bindViews(packageModel, listener)
    }

    @SuppressLint("InflateParams")
    private fun bindViews(packageModel: FarePackageModel, listener: FarePackageListener) {
        // Inflating with this as the root attaches the layout's children to this FrameLayout, and
        // the call returns the FrameLayout itself.
        val rootView: View = View.inflate(context, R.layout.viewholder_fare_details, this)!!
        rootView.findViewById<ConstraintLayout>(R.id.layout_fare_container)!!.setOnClickListener(::onCardClick)

        // When enabled is "N", no border, badge or button is set, so the card keeps its layout
        // defaults and offers no select button.
        if (packageModel.enabled != "N") {
            val recommendedText: TextView = rootView.findViewById(R.id.text_promotion_recommended)
            // With "S" the card gets the green border, the badge and the red button; any other
            // value gets the normal border, a hidden badge and the transparent button.
            if (packageModel.recommended == "S") {
                rootView.findViewById<ConstraintLayout>(R.id.layout_fare_container)!!.background = ContextCompat.getDrawable(context, R.drawable.background_fare_stroke_green)
                recommendedText.setVisibility(VISIBLE)
                rootView.findViewById<RedButton360>(R.id.button_fare_recommended)!!
                    .apply {
                        visibility = VISIBLE
                        setOnClickListener { view: View? -> onSelectRecommendedClick(listener, packageModel, view!!) }
                    }
            }
            else {
                rootView.findViewById<ConstraintLayout>(R.id.layout_fare_container)!!.background = ContextCompat.getDrawable(context, R.drawable.background_fare_stroke_normal)
                recommendedText.setVisibility(GONE)
                rootView.findViewById<RedButtonTransparent360>(R.id.button_fare_transparent)!!
                    .apply {
                        visibility = VISIBLE
                        setOnClickListener { view: View? -> onSelectTransparentClick(listener, packageModel, view!!) }
                    }
            }
        }

        (rootView.findViewById<TextView>(R.id.text_promotion_name)).text = packageModel.packageName.toTitleCase()
        // The info icon is wired whatever the enabled flag is, so a disabled package can still
        // open its details.
        rootView.findViewById<ImageView>(R.id.image_promotion_info).setOnClickListener { view: View? -> onInfoClick(listener, packageModel, view) }
        val totalPackagePrice: String? = packageModel.totalPackagePrice
        // When the package price is null or empty, both price views keep their layout state, and
        // the discount check is skipped.
        if (totalPackagePrice != null && !totalPackagePrice.isEmpty()) {
            val priceView: PriceTextView = rootView.findViewById(R.id.text_promotion_price)!!
            priceView.setText(PriceModel(packageModel.totalPackagePrice).toPriceString())
            val totalGenericPackagePrice: String? = packageModel.totalGenericPackagePrice
            // The generic price is shown only when it differs from the package price as a raw
            // string; for example "25" against "30" shows 30 struck through.
            if (totalGenericPackagePrice != null && !totalGenericPackagePrice.isEmpty() && packageModel.totalPackagePrice != packageModel.totalGenericPackagePrice) {
                val text: TextView = rootView.findViewById(R.id.text_promotion_price_discount)
                text.setVisibility(VISIBLE)
                // The SPANNABLE buffer type lets the text hold the span that the next line applies
                // over its full length.
                text.setText(PriceModel(packageModel.totalGenericPackagePrice).toPriceString(), TextView.BufferType.SPANNABLE)
                text.strikeThrough(0, text.text.length)
            }
        }

        val observationsView = rootView.findViewById<LinearLayout>(R.id.view_promotion_observations)
        // The filter is the same as in the bottom sheet except that it uses the "observation"
        // type, so the card and the sheet list different observations.
        for (packageObservationModel in packageModel.packageObservations ?: arrayListOf()) {
            if(packageObservationModel.type == "observation" && packageObservationModel.description?.isNotEmpty() == true) {
                val observationView = LayoutInflater.from(context).inflate(
                    R.layout.viewholder_journey_desc,
                    null,
                    false
                ).also {
                    val textDescription = it.findViewById<SpannableView>(R.id.text_journey_description)
                    // Unescape JSON-escaped quotes and slashes before rendering the HTML
                    var description: String = packageObservationModel.description
                    description = description.replace("\\\"", "\"")
                    description = description.replace("\\/", "/")
                    description = description.trim()
                    textDescription.setText(HtmlSpanner.toSpannable(description))
                    val icon: String? = packageObservationModel.icon;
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
                observationsView!!.addView(observationView)
            }
        }
    }

    /**
     * Each handler receives the listener and the model as arguments instead of reading them from
     * the view.
     */
    companion object FarePackageViewCompanion {
        private fun onCardClick(view: View?) {
        }

        private fun onSelectRecommendedClick(
            listener: FarePackageListener,
            packageModel: FarePackageModel,
            view: View
        ) {
            listener.onFareSelected(packageModel)
        }

        /**
         * This ends the same way as the recommended handler: the same package is passed to
         * onFareSelected.
         */
        private fun onSelectTransparentClick(listener: FarePackageListener, packageModel: FarePackageModel, view: View) {
            listener.onFareSelected(packageModel)
        }

        private fun onInfoClick(listener: FarePackageListener, packageModel: FarePackageModel, view: View?) {
            listener.onInfoRequested(packageModel)
        }
    }
}
