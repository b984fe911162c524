/*
 * Declares one method per passenger discount item type, each returning that item's layout id,
 * which the implementing adapter then uses as the view type.
 */
package discounts;

import adapter.AdapterContract;

import passenger.item.EmptyPassengerItem;
import passenger.item.ExtendedPassengerItem;
import passenger.item.NoPassengerItem;
import passenger.item.NullExtendedItem;
import passenger.item.SimplePassengerItem;

/**
 * PassengerDiscountsAdapter contract
 */
public interface DiscountViewTypeProvider  extends AdapterContract{

  /**
   * Each parameter serves to pick the overload for its item type; implementations may ignore it.
   */
  int getPassengerHeaderLayout(NoPassengerItem passengerHeader);
  int getPassengerInfoLayout(EmptyPassengerItem emptyPassengerItem);
  int getAcumulativeDiscountLayout(SimplePassengerItem passenger);
  int getNotAcumulativeDiscountLayout(ExtendedPassengerItem passenger);

  int getDiscountInfoLayout(NullExtendedItem discountInfoItem);

}
