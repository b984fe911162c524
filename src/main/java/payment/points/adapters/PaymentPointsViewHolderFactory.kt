/*
 * Chooses a layout for each payment-points item, then builds the view holder for that layout, so
 * both methods must agree on the layout ids they use.
 */
package payment.points.adapters

import android.view.View
import app.bookingpayment.factory.PaymentItemFactory
import app.bookingpayment.mode.PaymentModeItem
import app.bookingpayment.mode.TypeItem
import com.daltetra.alsa.R
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentPointsInfoViewHolder
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentPointsNoRedeemSelectorViewHolder
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentPointsSelectorViewHolder
import adapters.BaseViewHolder

class PaymentPointsViewHolderFactory(private val listener: PaymentPointsListener) : PaymentItemFactory {

    /**
     * The type is the layout id from getPaymentItemLayout. Any id other than the two selector
     * layouts, base_type included, gets an info holder that has no listener.
     */
    override fun createViewHolder(view: View, type: Int): BaseViewHolder<*> {

        return when (type){
            R.layout.holder_payment_card_select_points ->{
                return PaymentPointsSelectorViewHolder(view, listener)
            }
            R.layout.holder_payment_card_select_points_extended ->{
                return PaymentPointsNoRedeemSelectorViewHolder(view, listener)
            }
            else -> PaymentPointsInfoViewHolder(view)
        }
    }

    /**
     * TypeItem is checked first, so its mode is never read. For example, an item with mode.points
     * 0 maps to the extended layout and then to a PaymentPointsNoRedeemSelectorViewHolder.
     */
    override fun getPaymentItemLayout(viewModel: PaymentModeItem): Int {
        return when {
            viewModel is TypeItem -> R.layout.base_type
            viewModel.mode.points == 0  -> R.layout.holder_payment_card_select_points_extended
            else -> R.layout.holder_payment_card_select_points
        }
    }
}
