/*
 * Maps each payment mode row to a layout id, then turns that id back into a view holder.
 * getPaymentItemLayout picks the id from the item, and createViewHolder later receives the same id
 * as viewType, so the constants in the two methods must stay in step. The presenter given at
 * construction is shared by both selector holders.
 */
package app.bookingpayment.factory;

import android.view.View;

import adapters.BaseViewHolder;
import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.TypeItem;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.BookingPaymentPresenter;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentPointsInfoViewHolder;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentPointsNoRedeemSelectorViewHolder;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.adapters.holders.PaymentPointsSelectorViewHolder;

public class BookingPaymentItemFactory implements PaymentItemFactory {
  private final BookingPaymentPresenter presenter;

  public BookingPaymentItemFactory(BookingPaymentPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Factory method to create the view holders.
   *
   * @param v View to build the holder.
   * @param viewType Type of view.
   * @return The generated viewHolder.
   */
  @Override public BaseViewHolder createViewHolder(View v, int viewType) {
    // view types are layout resource ids
    if (viewType == 2131558865) {
      return new PaymentPointsNoRedeemSelectorViewHolder(v, presenter);
    } else if (viewType == 2131558863) {
      return new PaymentPointsSelectorViewHolder(v, presenter);
    } else {
      // Any other id ends up here, including 2131558864 from a TypeItem row, and this holder gets
      // no presenter.
      return new PaymentPointsInfoViewHolder(v);
    }
  }

  @Override public int getPaymentItemLayout(PaymentModeItem paymentOption) {
    if (paymentOption instanceof TypeItem) {
      return 2131558864;
    } else {
      // Rows that are not a TypeItem branch on the mode's points. A value of 0 gives 2131558865,
      // the no-redeem selector, and any other value, negatives included, gives 2131558863.
      if (paymentOption.getMode().getPoints() == 0) {
        return 2131558865;
      } else {
        return 2131558863;
      }
    }
  }
}
