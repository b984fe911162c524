/*
 * Shows a modal explaining why a unique-ticket lookup failed. createView inflates the layout and
 * binds the view fields, so it must run before showError, which writes into them. showError uses
 * fixed messages for two known error codes and otherwise shows the item's own name and
 * description. Its link reports back through UniqueTicketView.onTicketsDone and closes the dialog.
 */
package com.daltetra.alsa.modules.booking.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import jobevents.Item
import app.ticket.navigation.UniqueTicketView
import errortypes.UniqueTicketErrorType
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.BaseDialog

class UniqueTicketErrorsDialog(context: Context, private val listener: UniqueTicketView) :
    BaseDialog(context) {

    @BindView(R.id.textTitle)
    lateinit var textTitle: TextView

    @BindView(R.id.textDesc)
    lateinit var textDesc: TextView

    @BindView(R.id.textDesc2)
    lateinit var textDesc2: TextView

    @BindView(R.id.textUrl)
    lateinit var textUrl: TextView

    @BindView(R.id.buttonClose)
    lateinit var buttonClose: ImageView


    @SuppressLint("InflateParams")
    override fun createView(): View {
        val contentView: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_unique_ticket_errors, null, false)
        ButterKnife.bind(this, contentView)
        return contentView
    }


    fun showError(errorModel: Item) {
        // The two known codes leave the title as it already is and show the second line plus the
        // link. For example, a RENEW code shows the expired message with the renewal link.
        if (errorModel.code == UniqueTicketErrorType.RENEW.code) {
            textDesc.text = "Abono Único caducado. Revisa los datos introducidos."
            textDesc2.visibility = View.VISIBLE
            textUrl.visibility = View.VISIBLE
            textDesc2.text = "Renueva tu Abono Único"
            textUrl.text = "aquí"
        } else if (errorModel.code == UniqueTicketErrorType.NEW.code) {
            textDesc.text = "Abono Único no existente. Revisa los datos introducidos."
            textDesc2.visibility = View.VISIBLE
            textUrl.visibility = View.VISIBLE
            textDesc2.text = "¿Aún no tienes tu Abono Único?"
            textUrl.text = "Consíguelo aquí"
        } else {
            // Any other code uses the item's own texts and hides the second line and the link, so
            // a dialog reused after a RENEW or NEW error stops showing them.
            textTitle.text = errorModel.name
            textDesc.text = errorModel.description
            textDesc2.visibility = View.GONE
            textUrl.visibility = View.GONE
        }

        buttonClose.setOnClickListener {
            hide()
        }
        // The underline flag is OR-ed in, so calling showError again keeps it set and leaves the
        // other paint flags as they were.
        textUrl.paintFlags = textUrl.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        textUrl.setOnClickListener {
            listener.onTicketsDone()
            hide()
        }
    }


}
