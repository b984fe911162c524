/*
 * Shows an itinerary item's fare conditions in a bottom sheet: a capitalized title, a divider, and
 * one HTML-rendered row per observation. The init block inflates the layout and binds the view
 * fields, so bindTicket can be called right after construction. bindTicket chooses which
 * observation list to show and passes it to showObservations, which rebuilds the rows from
 * scratch.
 */
package com.daltetra.alsa.modules.tickets.presentation.modals

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.format.HtmlSpanner
import app.format.StringUtils
import app.ticket.model.ItineraryItem
import utils.DimensionUtils
import app.util.collections.CollectionUtils
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton360
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView

class ConditionsBottomSheet(context: Context) : BottomSheetDialog(context) {

    @BindView(R.id.dialogFareConditions_buttonAccept) lateinit var buttonAccept: RedButton360
    @BindView(R.id.dialogFareConditions_textName) lateinit var textName: AppCompatTextView
    @BindView(R.id.dialogFareConditions_viewObservations) lateinit var viewObservations: LinearLayout

    init {
        setContentView(R.layout.modal_fare_conditions)
        ButterKnife.bind(this)
    }

    @SuppressLint("InflateParams")
    private fun showObservations(packageObservations: List<String>) {
        // Clearing first means that a second bindTicket call replaces the earlier rows instead of
        // adding to them.
        viewObservations.removeAllViews()

        // The one-unit divider is added before any row, even when the list is empty, so an empty
        // list leaves only the divider.
        val divider = View(context)
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DimensionUtils.toPixels(1))
        divider.layoutParams = layoutParams
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.blackTextAlt02))
        viewObservations.addView(divider)

        for (obs in packageObservations) {
            val observation = LayoutInflater.from(context).inflate(R.layout.row_observation, null, false)

            val observationView = observation.findViewById<SpannableView>(R.id.rowObservation_observationView)

            // Unescape quotes and slashes before rendering the HTML text
            val observationText = obs.replace("\\\"", "\"").replace("\\/", "/").trim()
            // After unescaping, raw text such as <b class=\"x\">a\/b</b> reaches the span
            // converter as <b class="x">a/b</b>, with surrounding whitespace trimmed.
            observationView.text = HtmlSpanner.toSpannable(observationText)

            viewObservations.addView(observation)
        }
    }

    fun bindTicket(ticketViewModel: ItineraryItem) {
        textName.setText(StringUtils.capitalizeFirst(ticketViewModel.operatorCode))

        val codeExtra = ticketViewModel.selectedExtra

        // Extras are shown only when the selected extra code is non-empty and the extras list has
        // entries. In every other case, including a null selectedExtra, the operator name becomes
        // the single row.
        if ((codeExtra?.isNotEmpty() == true) && !ticketViewModel.extras.isNullOrEmpty())
            showObservations(ticketViewModel.extras)
        else
            showObservations(CollectionUtils.listOf(ticketViewModel.operatorName))

        // Accept only closes the sheet.
        buttonAccept.setOnClickListener { dismiss() }
    }


}
