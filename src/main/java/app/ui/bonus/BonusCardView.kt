/*
 * Builds a card for one voucher by inflating its layout into this FrameLayout once, from init. It
 * then fills in the name, description, validity range and price, and wires the info and buy
 * buttons to the caller's Listener. The model and listener are captured only by the click lambdas,
 * so the card cannot be rebound to new data afterwards. Prices show either as a struck-through
 * gross amount with a net amount, or as a single deposit amount. Both buttons report through one
 * callback, told apart by its boolean argument.
 */
package app.ui.bonus

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel

/**
 * The only constructor takes a listener and a model, so the view cannot be created from XML, and
 * this lint check is silenced for it.
 */
@SuppressLint("ViewConstructor")
class BonusCardView(
        context: Context,
        listener: Listener,
        bonusModel: BonusModel
) : FrameLayout(context) {

    init {
        bindView(bonusModel, listener)
    }

    interface Listener {
        fun onVoucherAction(buttonBuy: Boolean, voucherType: String?)
    }

    private fun bindView(bonusModel: BonusModel, listener: Listener) {

        // With this as the root, the layout is attached as a child of the card and the call
        // returns the card itself, so the lookups below search the inflated children.
        val view = View.inflate(context, R.layout.view_bonus_card, this)

        val bonusName = view.findViewById<TextView>(R.id.voucher_name)

        // GONE, not INVISIBLE, so a missing name leaves no empty gap at the top of the card.
        if (bonusModel.voucherName.isNullOrEmpty()) {
            bonusName.visibility = View.GONE
        } else {
            bonusName.visibility = View.VISIBLE
            bonusName.text = bonusModel.voucherName
        }

        view.findViewById<TextView>(R.id.voucher_description).text = bonusModel.voucherDescription

        view.findViewById<TextView>(R.id.caducity_date).text = context.getString(R.string.caducity_voucher)

        view.findViewById<TextView>(R.id.validity_date)
                .text = context.getString(R.string.medium_information_from) + " " +
                bonusModel.dateFrom + " " +
                context.getString(R.string.medium_information_to) + " " +
                bonusModel.toDate

        val normalPriceContainer = view.findViewById<ConstraintLayout>(R.id.price_container_normal)
        val discountPriceContainer = view.findViewById<ConstraintLayout>(R.id.price_container_discount)

        val grossTextView = view.findViewById<PriceTextView>(R.id.gross_price_textview)
        val netTextView = view.findViewById<PriceTextView>(R.id.net_price_textview)
        val normalDepositAmountTextView = view.findViewById<PriceTextView>(R.id.normal_deposit_amount_textview)

        // The discount layout is used only when discountApply is exactly "S" and the gross amount
        // is non-zero; any other flag value, including null, or a zero gross amount falls through
        // to the single-price layout.
        if (bonusModel.discountApply == "S" && !bonusModel.depositGrossAmount.isZero()) {

            // The normal container becomes INVISIBLE here, so it still takes up space, while in
            // the else branch the discount container becomes GONE and takes none.
            normalPriceContainer.visibility = View.INVISIBLE
            discountPriceContainer.visibility = View.VISIBLE

            grossTextView.text = bonusModel.depositGrossAmount.toPriceString()
            // OR-ing the flag adds the strike-through and keeps the paint flags the view already
            // had.
            grossTextView.paintFlags = grossTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            netTextView.text = bonusModel.depositAmount.toPriceString()

        } else {

            normalPriceContainer.visibility = View.VISIBLE
            discountPriceContainer.visibility = View.GONE

            normalDepositAmountTextView.text = bonusModel.depositAmount.toPriceString()
        }

        val infoButton = view.findViewById<TextView>(R.id.btn_information)
        infoButton.text = context.getString(R.string.description_card_and_rental)

        infoButton.setOnClickListener { onInfoClicked(listener, bonusModel, it) }

        view.findViewById<TextView>(R.id.btn_buy).setOnClickListener { onBuyClicked(listener, bonusModel, it) }
    }

    companion object {

        /**
         * The info action reports false and the buy action true, both with the model's
         * voucherType, which may be null.
         */
        private fun onInfoClicked(listener: Listener, bonusModel: BonusModel, view: View) {
            listener.onVoucherAction(false, bonusModel.voucherType)
        }

        private fun onBuyClicked(listener: Listener, bonusModel: BonusModel, view: View) {
            listener.onVoucherAction(true, bonusModel.voucherType)
        }
    }
}
