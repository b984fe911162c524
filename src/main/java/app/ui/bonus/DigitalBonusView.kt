/*
 * Builds a card for one digital voucher by inflating its layout into this FrameLayout once, from
 * init, and choosing a layout from digitalVoucherType. Types other than 13, 14, 87, 88 and 89 show
 * a struck normal price, a discounted price, an amount and an optional fare name. Those five types
 * hide these views and put the amount on the buy button instead. A second check for type "71" then
 * overrides parts of the first result with per-trip pricing and a separate unit-price buy view.
 * Every tap reports digitalVoucherType to the Listener.
 */
package app.ui.bonus

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.format.StringUtils
import utils.DimensionUtils
import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel

@SuppressLint("ViewConstructor")
class DigitalBonusView(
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

        val view = View.inflate(context, R.layout.view_digital_bonus, this)

        val bonusName: TextView = view.findViewById(R.id.voucher_name)
        val priceWithoutVoucher: PriceTextView = view.findViewById(R.id.normal_price)
        val priceWithVoucher: PriceTextView = view.findViewById(R.id.discount_price)
        val by: AppCompatTextView = view.findViewById(R.id.by)
        val informationButton: TextView = view.findViewById(R.id.btn_information)
        val fareName: TextView = view.findViewById(R.id.fare_name)
        val amount: PriceTextView = view.findViewById(R.id.tv_amount)
        val buyButton: TextView = view.findViewById(R.id.btn_buy)

        bonusName.text = bonusModel.voucherName

        // orEmpty maps a null type to an empty string, which matches no excluded value, so a null
        // type takes this full-price branch; for example "20" lands here, while "88" or "13" goes
        // to the else branch.
        if (!isExcludedVoucherType(bonusModel.digitalVoucherType.orEmpty()) && bonusModel.digitalVoucherType != DIGITAL_VOUCHER_TYPE_13 && bonusModel.digitalVoucherType != DIGITAL_VOUCHER_TYPE_14) {

            // The trailing space is part of the label, so its length is exactly where the price
            // starts and strikeThrough is given only the price part of the text.
            val normalPriceLabel = "${context.getString(R.string.normal_price)} "
            val realPrice = "$normalPriceLabel${bonusModel.withoutVoucherPrice.toPriceString()}"

            // The SPANNABLE buffer type lets the strike-through span be applied to the text after
            // it has been set.
            priceWithoutVoucher.setText(realPrice, TextView.BufferType.SPANNABLE)
            StringUtils.strikeThrough(priceWithoutVoucher, normalPriceLabel.length, realPrice.length)

            priceWithVoucher.text = bonusModel.unitaryPriceWithVoucher.toPriceString()
            by.visibility = View.VISIBLE
            amount.visibility = View.VISIBLE
            amount.text = bonusModel.amount.toPriceString()

            // A blank or null fare name leaves fareName at the visibility set in the layout.
            if (!bonusModel.fareName.isNullOrBlank()) {
                fareName.visibility = View.VISIBLE
                fareName.text = bonusModel.fareName
            }

        } else {
            // The normal price becomes INVISIBLE to keep its space, while the other price views
            // are removed entirely and the information button disappears.
            priceWithoutVoucher.visibility = View.INVISIBLE
            priceWithVoucher.visibility = View.GONE
            by.visibility = View.GONE
            amount.visibility = View.GONE
            informationButton.visibility = View.GONE
            fareName.visibility = View.INVISIBLE

            // In this compact form the buy button itself shows the amount.
            buyButton.text = bonusModel.amount.toPriceString()
        }

        view.findViewById<TextView>(R.id.voucher_description).text = bonusModel.voucherDescription

        view.findViewById<TextView>(R.id.caducity_date).text = bonusModel.observations

        // This runs for both branches, but in the compact branch the information button is already
        // GONE, so its text and underline are never seen.
        informationButton.text = context.getString(R.string.more_information)
        informationButton.paintFlags = informationButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // All handlers live in the companion object and reach the card only through the listener
        // and model captured by these lambdas.
        informationButton.setOnClickListener { onInfoClicked(listener, bonusModel, it) }

        buyButton.setOnClickListener { onBuyClicked(listener, bonusModel, it) }

        val descriptionTextView: TextView = view.findViewById(R.id.voucher_description)
        // Type "71" is not excluded above, so it has already passed through the full-price branch;
        // this block undoes part of that result by hiding the discount price, the "by" label and
        // the amount, and by replacing the struck normal price with a per-trip one.
        if (bonusModel.digitalVoucherType == "71") {

            priceWithVoucher.visibility = View.GONE
            by.visibility = View.GONE
            amount.visibility = View.GONE

            val layoutParams = descriptionTextView.layoutParams
            // The description width is fixed at 250 dp, converted to pixels, only for this type.
            layoutParams.width = DimensionUtils.dpToPx(250)
            descriptionTextView.layoutParams = layoutParams

            val normalPriceLabel = "${context.getString(R.string.normal_price)} "
            // The per-trip price is built from unitaryPrice rather than withoutVoucherPrice, with
            // a "/viaje" suffix that also falls inside the struck range.
            val realPrice = "$normalPriceLabel${bonusModel.unitaryPrice.toPriceString()}/viaje"
            priceWithoutVoucher.setText(realPrice, TextView.BufferType.SPANNABLE)
            StringUtils.strikeThrough(priceWithoutVoucher, normalPriceLabel.length, realPrice.length)
            val unitaryPriceWithVoucherFormatted = "${bonusModel.unitaryPriceWithVoucher.toPriceString()}/viaje"

            // The buy button stays attached and keeps its space, but the purchase tap now comes
            // from the unit-price view, which reports the same callback.
            buyButton.visibility = View.INVISIBLE
            val unitaryPriceVoucherView: PriceTextView = view.findViewById(R.id.discount_unitary_price)
            unitaryPriceVoucherView.visibility = View.VISIBLE
            unitaryPriceVoucherView.text = unitaryPriceWithVoucherFormatted
            unitaryPriceVoucherView.setOnClickListener { onUnitaryBuyClicked(listener, bonusModel, it) }
        }
    }

    /**
     * Called on the null-safe copy of the type; 13 and 14 are tested separately in the caller but
     * lead to the same compact layout.
     */
    private fun isExcludedVoucherType(digitalVoucherType: String): Boolean {
        return digitalVoucherType == DIGITAL_VOUCHER_TYPE_87 || digitalVoucherType == DIGITAL_VOUCHER_TYPE_88 || digitalVoucherType == DIGITAL_VOUCHER_TYPE_89
    }

    companion object {

        private const val DIGITAL_VOUCHER_TYPE_13 = "13"
        private const val DIGITAL_VOUCHER_TYPE_14 = "14"
        private const val DIGITAL_VOUCHER_TYPE_87 = "87"
        private const val DIGITAL_VOUCHER_TYPE_88 = "88"
        private const val DIGITAL_VOUCHER_TYPE_89 = "89"

        private fun onInfoClicked(listener: Listener, bonusModel: BonusModel, view: View) {
            listener.onVoucherAction(false, bonusModel.digitalVoucherType)
        }

        private fun onBuyClicked(listener: Listener, bonusModel: BonusModel, view: View) {
            listener.onVoucherAction(true, bonusModel.digitalVoucherType)
        }

        /**
         * This sends the same arguments as onBuyClicked, so the listener cannot tell a unit-price
         * tap from a buy-button tap.
         */
        private fun onUnitaryBuyClicked(listener: Listener, bonusModel: BonusModel, view: View) {
            listener.onVoucherAction(true, bonusModel.digitalVoucherType)
        }
    }
}
