/*
 * Shows an itinerary item's tags as a bulleted list in a dialog, under its operator code and
 * operator name. createView inflates the layout and binds the lateinit fields, so it must have run
 * before bindTicketInfo touches them.
 */
package com.daltetra.alsa.modules.tickets.presentation.modals

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ticket.model.ItineraryItem
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import dialogs.BaseDialog2

class TicketExtrasDialog(context: Context?) : BaseDialog2(context) {

    @BindView(R.id.dialogFareInfo_buttonClose) lateinit var buttonClose: ImageView
    @BindView(R.id.fareInfo_fareDesc) lateinit var fareDesc: TextView
    @BindView(R.id.fareInfo_fareEnums) lateinit var extrasEnum: TextView
    @BindView(R.id.fareInfo_fareTitle) lateinit var fareTitle: TextView

    @SuppressLint("SetTextI18n")
    fun bindTicketInfo(ticketInfo: ItineraryItem) {
        buttonClose.setOnClickListener { hide() }

        var extrasSelected = ""
        // Each tag becomes its own bullet line ending in a newline. Tags ["A", "B"] give "·  A\n·
        // B\n", and an empty tag list leaves the text empty.
        for (item: String in ticketInfo.tags)
            extrasSelected += ("·  " + item + "\n")

        extrasEnum.text = extrasSelected
        fareTitle.text = ticketInfo.operatorCode
        fareDesc.text = ticketInfo.operatorName
    }

    //region Override base container
    @SuppressLint("InflateParams")
    override fun createView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_fare_info, null, false)
        ButterKnife.bind(this, view)
        return view
    }
    //endregion
}
