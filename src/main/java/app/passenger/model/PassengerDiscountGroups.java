/*
 * Collects per-type discount groups and answers, for a passenger type, which discounts apply on
 * the outbound and return legs. Lookups filter the original list by type, then join the combinable
 * discounts for outbound or the non-combinable ones for return. The constructor also copies each
 * group into separate outbound and return lists.
 */
package app.passenger.model;

import com.daltetra.alsa.app.domain.models.AggregateModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.ArrayList;
import java.util.List;

public class PassengerDiscountGroups extends AggregateModel {

    private final List<TypePassengerDiscounts> typeGroups;
    /**
     * Filled once by buildGroups in the constructor. Each entry holds one type with only its
     * combinable discounts.
     */
    private List<TypePassengerDiscounts> outboundGroups;
    /**
     * Filled the same way, but each entry holds only that type's non-combinable discounts.
     */
    private List<TypePassengerDiscounts> returnGroups;

    public PassengerDiscountGroups(List<TypePassengerDiscounts> typeGroups) {
        this.typeGroups = typeGroups;
        outboundGroups = new ArrayList<>();
        returnGroups = new ArrayList<>();
        buildGroups();
    }

    /**
     * Matches with isEquals, so several groups of the same type all count. A null list gives an
     * empty result.
     */
    private List<TypePassengerDiscounts> filterByType(TypePassengerModel typePassengerModel) {
        List<TypePassengerDiscounts> filteredGroups = new ArrayList<>();
        if (typeGroups != null) {
            for (TypePassengerDiscounts typeGroup : typeGroups) {
                if (typeGroup.getTypePassengerModel().isEquals(typePassengerModel)) {
                    filteredGroups.add(typeGroup);
                }
            }
        }
        return filteredGroups;
    }

    private void buildGroups() {

        if (typeGroups != null) {
            for (TypePassengerDiscounts typeGroup : typeGroups) {
                copyOutbound(typeGroup);
                copyReturn(typeGroup);
            }
        }
    }

    private void copyOutbound(TypePassengerDiscounts typePassengerDiscounts) {

        // The new group re-partitions the eligible list it is given. Since all of it is
        // combinable, it all lands in the new group's eligible list again.
        outboundGroups.add(new TypePassengerDiscounts(typePassengerDiscounts.getTypePassengerModel(), typePassengerDiscounts.getEligibleDiscounts()));
    }

    private void copyReturn(TypePassengerDiscounts typePassengerDiscounts) {

        // Every item here is non-combinable, so all of them end up in the new group's other list.
        returnGroups.add(new TypePassengerDiscounts(typePassengerDiscounts.getTypePassengerModel(), typePassengerDiscounts.getOtherDiscounts()));
    }

    /**
     * Joins the combinable discounts of every group matching the type, in list order, keeping
     * duplicates across groups. No match gives an empty list.
     */
    public List<PassengerDiscount> getOutboundDiscounts(TypePassengerModel typePassengerModel) {
        List<PassengerDiscount> discounts = new ArrayList<>();

        List<TypePassengerDiscounts> groups = filterByType(typePassengerModel);
        for (TypePassengerDiscounts typeGroup : groups) {
            discounts.addAll(typeGroup.getEligibleDiscounts());
        }
        return discounts;
    }

    /**
     * Same lookup, but collects the non-combinable discounts.
     */
    public List<PassengerDiscount> getReturnDiscounts(TypePassengerModel typePassengerModel) {
        List<PassengerDiscount> discounts = new ArrayList<>();

        List<TypePassengerDiscounts> groups = filterByType(typePassengerModel);
        for (TypePassengerDiscounts typeGroup : groups) {
            discounts.addAll(typeGroup.getOtherDiscounts());
        }
        return discounts;
    }
}
