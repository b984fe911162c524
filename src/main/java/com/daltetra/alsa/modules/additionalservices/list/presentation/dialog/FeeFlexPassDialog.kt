/*
 * Dialog that shows the flex pass fee and turns each of its three exits into a different
 * SeatActions callback. onCreateView inflates the layout and binds the annotated views, so it must
 * run before showPrice, which reads those lateinit fields. Each showPrice call replaces the cancel
 * and click handlers and rewrites the description with the formatted price.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.BindView
import butterknife.ButterKnife
import com.daltetra.alsa.R
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton
import dialogs.BaseDialog2
import app.callbacks2.SeatActions

class FeeFlexPassDialog(
        context: Context, private val listener: SeatActions) : BaseDialog2(context) {

    @BindView(R.id.button_add)
    lateinit var buttonAdd: RedButton
    @BindView(R.id.button_close)
    lateinit var buttonClose: ImageView
    @BindView(R.id.text_subdescription)
    lateinit var textSubDescription: AppCompatTextView

    @SuppressLint("InflateParams")
    override fun onCreateView(): View {
        val layoutInflater = LayoutInflater.from(context)
        return layoutInflater.inflate(R.layout.dialog_fee_flex_pass, null, false).apply {
            // Fills the @BindView fields from the inflated view; until this runs, any access to
            // them throws UninitializedPropertyAccessException.
            ButterKnife.bind(this@FeeFlexPassDialog, this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPrice(price: Double) {
        // Cancelling the dialog reports onSeatSelected, the close icon reports onSeatCleared and
        // the add button reports onSeatChanged; only the two buttons also call hide().
        dialog.setOnCancelListener {
            listener.onSeatSelected()
        }
        buttonClose.setOnClickListener {
            listener.onSeatCleared()
            hide()
        }
        buttonAdd.setOnClickListener {
            listener.onSeatChanged()
            hide()
        }
        // A price of exactly 0.0 shows the fixed text "1€"; any other value, e.g. 2.5, is
        // formatted by PriceModel.toPriceString.
        val formattedPrice = (if (price == 0.0) "1€" else PriceModel(price).toPriceString())
        textSubDescription.setText(context.getString(R.string.fee_flex_pass_check_with, formattedPrice))
    }

}
