/*
 * Maps each passenger discount item type to a layout id and then, given that id as the view type,
 * builds the matching view holder, handing the presenter and dialog to those that need them.
 * Layout choice and holder creation must agree: a layout id returned by one of the layout methods
 * needs its own case in createViewHolder, otherwise it falls through to the header holder.
 */
package discounts;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders.AcumulativeDiscountViewHolder;
import com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders.NotAcumulativeDiscountViewHolder;

import viewholders.DiscountInfoViewHolder;
import viewholders.PassengerHeaderViewHolder;
import viewholders.PassengerInfoViewHolder;

import passenger.item.EmptyPassengerItem;
import passenger.item.ExtendedPassengerItem;
import passenger.item.NoPassengerItem;
import passenger.item.NullExtendedItem;
import passenger.item.SimplePassengerItem;

import adapters.BaseViewHolder;

/**
 * PassengerDiscountsAdapter
 * Realiza la diferenciación de tipos de vistas para los pasajeros (Datos pasajero, cabecera, descuentos...)
 * Crea los viewHolder correspondientes para cada tipo de vista.
 */
public class PassengerDiscountsAdapter implements DiscountViewTypeProvider{

  SinglePassengerPresenter presenter;
  OneButtonDialog dialogs;

  public PassengerDiscountsAdapter(SinglePassengerPresenter singlePassengerPresenter, OneButtonDialog dialogs2) {
    this.presenter = singlePassengerPresenter;
    this.dialogs = dialogs2;
  }

  public int getPassengerInfoLayout(EmptyPassengerItem item) {
    return R.layout.item_passenger;
  }

  public int getDiscountInfoLayout(NullExtendedItem item){
    return R.layout.item_discount_info;
  }

  public int getAcumulativeDiscountLayout(SimplePassengerItem item){
    return R.layout.item_discount;
  }

  public int getNotAcumulativeDiscountLayout(ExtendedPassengerItem item){
    return R.layout.item_not_accumulative_discount;
  }

  public int getPassengerHeaderLayout(NoPassengerItem item){
    return R.layout.item_passenger_header;
  }

  @Override
  public BaseViewHolder createViewHolder(View v, int viewType) {
    // Example: an ExtendedPassengerItem yields item_not_accumulative_discount, so this switch
    // returns a NotAcumulativeDiscountViewHolder built with the presenter and dialog.
    switch (viewType) {
      case R.layout.item_discount:
        return new AcumulativeDiscountViewHolder(v, presenter, dialogs);
      case R.layout.item_not_accumulative_discount:
        return new NotAcumulativeDiscountViewHolder(v, presenter, dialogs);
      // The passenger info and discount info holders receive the presenter but not the dialog.
      case R.layout.item_passenger:
        return new PassengerInfoViewHolder(v, presenter);
      case R.layout.item_discount_info:
        return new DiscountInfoViewHolder(v, presenter);
      // Any unmatched view type, including item_passenger_header, ends here; the header holder
      // gets only the view, with no presenter or dialog.
      default:
        return new PassengerHeaderViewHolder(v);
    }
  }
}
