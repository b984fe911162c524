/*
 * Asks whether to add a paid seat choice and shows the price in its message. showPrice needs the
 * views bound by onCreateView. It maps cancelling the dialog to listener.onConfirm, the close
 * button to onCancel and the add button to onDelete, and each button also hides the dialog.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks2.TicketActions
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import dialogs.BaseDialog2

class ChooseSeatDialog(context: Context, private val listener: TicketActions) : BaseDialog2(context) {

    @BindView(R.id.button_close)
    lateinit var buttonClose: ImageView

    @BindView(R.id.button_add)
    lateinit var buttonAdd: RedButton


    @BindView(R.id.text_sub_description)
    lateinit var textSubDescription: AppCompatTextView

    @SuppressLint("SetTextI18n")
    fun showPrice(changePrice: PriceModel) {

        // Cancelling, as opposed to pressing one of the buttons, reports onConfirm to the
        // listener.
        dialog.setOnCancelListener { listener.onConfirm() }

        buttonClose.setOnClickListener {
            listener.onCancel()
            hide()
        }

        // The price is formatted by PriceModel.toPriceString and inserted into the message's
        // placeholder.
        textSubDescription.text = context.getString(R.string.dialog_choose_seat_message, changePrice.toPriceString())

        buttonAdd.setOnClickListener {
            listener.onDelete()
            hide()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_seat, null, false)
        ButterKnife.bind(this, view)
        return view
    }
}
