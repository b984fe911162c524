/*
 * Groups the discounts of one passenger type, keyed by the type code, and splits them at
 * construction into combinable and non-combinable lists.
 */
package app.passenger.model;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.List;

public class TypePassengerDiscounts extends EntityModel<IntegerUniqueKey> {
    private final TypePassengerModel typePassengerModel;
    private final List<PassengerDiscount> discounts;

    private final List<PassengerDiscount> eligibleDiscounts;
    private final List<PassengerDiscount> otherDiscounts;


    public TypePassengerDiscounts(TypePassengerModel typePassengerModel, List<PassengerDiscount> discounts) {
        // The entity key comes from the type code, so typePassengerModel must not be null.
        super(new IntegerUniqueKey(typePassengerModel.getType()));
        this.typePassengerModel = typePassengerModel;
        this.discounts = discounts;
        eligibleDiscounts = new ArrayList<>();
        otherDiscounts = new ArrayList<>();
        partitionDiscounts(discounts);
    }

    private void partitionDiscounts(List<PassengerDiscount> discounts) {

        // A null list leaves both lists empty. Otherwise each discount goes to exactly one list,
        // keeping input order.
        if (discounts != null) {
            for (PassengerDiscount discount : discounts) {
                if (discount.isCombinable()) {
                    eligibleDiscounts.add(discount);
                } else {
                    otherDiscounts.add(discount);
                }
            }
        }
    }

    /**
     * Returns the internal list itself, so changes a caller makes show up in this object.
     */
    public List<PassengerDiscount> getEligibleDiscounts() {
        return eligibleDiscounts;
    }

    public List<PassengerDiscount> getOtherDiscounts() {
        return otherDiscounts;
    }

    public TypePassengerModel getTypePassengerModel() {
        return typePassengerModel;
    }
}
