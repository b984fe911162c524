/*
 * Offers the flexible fee for a passenger and shows the price in its message. showPrice relies on
 * onCreateView having bound the views. Cancelling calls listener.onPassengerUpdated, the close
 * button calls onPassengerRemoved and the add button calls onPassengerAdded, and each button then
 * hides the dialog.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks2.PassengerActions
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import dialogs.BaseDialog2

class FeeFlexDialog(context: Context,
                    private val listener: PassengerActions) : BaseDialog2(context) {
    @BindView(R.id.button_close)
    lateinit var buttonClose: ImageView

    @BindView(R.id.button_add)
    lateinit var buttonAdd: RedButton


    @BindView(R.id.text_sub_description)
    lateinit var textSubDescription: AppCompatTextView

    @SuppressLint("SetTextI18n")
    fun showPrice(price: Double) {

        dialog.setOnCancelListener { listener.onPassengerUpdated() }

        buttonClose.setOnClickListener {
            listener.onPassengerRemoved()
            hide()
        }

        buttonAdd.setOnClickListener {
            listener.onPassengerAdded()
            hide()
        }

        // A price of exactly 0.0 shows the fixed text "1€" instead of a formatted amount. Any
        // other value, such as 2.5, goes through PriceModel(price).toPriceString().
        val priceText = if (price == 0.0)
            "1€"
        else
            PriceModel(price).toPriceString()

        // Uses the same message resource as ChooseSeatDialog, so both dialogs share one wording
        // with the price inserted.
        textSubDescription.text = context.getString(R.string.dialog_choose_seat_message, priceText)

    }

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_fee_flex_passenger, null, false)
        ButterKnife.bind(this, view)
        return view
    }
}
