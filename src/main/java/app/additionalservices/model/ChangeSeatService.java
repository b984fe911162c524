/*
 * Models a CHANGE_SEAT extra with Action MODIFY, built from the going and return ItemsSummary
 * lists. The constructor classifies the lists once into a ChangeScenario using the private
 * predicates, and later changes to the lists do not re-run that classification. Title, icon,
 * subtitle and description come from the AppComponent, with the description formatted from amount
 * and switched on required.
 */
package app.additionalservices.model;

import android.graphics.drawable.Drawable;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;

import app.additionalservices.visitor.AdditionalServiceVisitor;
import additionalservice.AppComponent;
import cart.ItemsSummary;

import java.util.List;

public class ChangeSeatService extends AdditionalService<ChangeSeatService> {

    /**
     * Either list may be null; each ItemsSummary's getItemCount is read as a count when choosing
     * the scenario.
     */
    public final List<ItemsSummary> goingSeats;
    public final List<ItemsSummary> returnSeats;
    /**
     * Starts at 0 so getDescription has a value before setAmount is called.
     */
    private Double amount = 0D;

    public ChangeScenario scenario;


    public ChangeSeatService(AppComponent booking, List<ItemsSummary> goingSeats,
                             List<ItemsSummary> returnSeats) {
        super(booking, false, AdditionalServiceType.CHANGE_SEAT, Action.MODIFY);
        this.goingSeats = goingSeats;
        this.returnSeats = returnSeats;
        // Must run after both lists are assigned, since every predicate reads them.
        resolveScenario();

    }

    private boolean exceedsSeatLimit() {
        return (goingSeats != null && goingSeats.size() >= 3) ||
                (returnSeats != null && returnSeats.size() >= 3);
    }

    /**
     * Only going items are summed, and the loop stops early; for example, counts 2 and 1 reach 3
     * and return true. Return items are never counted.
     */
    private boolean hasThreeOrMoreTravellers() {
        if (goingSeats != null) {
            int total = 0;
            for (ItemsSummary item : goingSeats) {
                total += item.getItemCount();
                if (total >= 3) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSingleGoing() {
        return goingSeats != null && goingSeats.size() == 1 &&
                (returnSeats == null || returnSeats.isEmpty());
    }

    private boolean isSingleGoingAndReturn() {
        return goingSeats != null && goingSeats.size() == 1 &&
                returnSeats != null && returnSeats.size() == 1;
    }

    private boolean isTwoGoingsOnly() {
        return goingSeats != null && goingSeats.size() == 2 &&
                (returnSeats == null || returnSeats.isEmpty());
    }

    /**
     * Calls get(0), so callers must first know goingSeats is non-empty; resolveScenario only
     * reaches it after a size check of 1 or 2.
     */
    private boolean firstGoingIsOne() {
        return goingSeats != null && goingSeats.get(0) != null &&
                goingSeats.get(0).getItemCount() == 1;
    }

    private boolean firstGoingIsTwo() {
        return goingSeats != null && goingSeats.get(0) != null &&
                goingSeats.get(0).getItemCount() == 2;
    }

    private void resolveOneWay() {
        if (firstGoingIsOne()) {
            scenario = ChangeScenario.ONE_PASSENGER_ONE_GOING;
        } else if (firstGoingIsTwo()) {
            scenario = ChangeScenario.TWO_PASSENGERS_ONE_GOING;
        } else {
            scenario = ChangeScenario.OTHER;
        }
    }

    /**
     * Only the first going item's count decides here; the return item's count is not checked.
     */
    private void resolveReturnTrip() {
        if (firstGoingIsOne()) {
            scenario = ChangeScenario.ONE_PASSENGER_GOING_AND_RETURN;
        } else if (firstGoingIsTwo()) {
            scenario = ChangeScenario.TWO_PASSENGER_GOING_AND_RETURN;
        } else {
            scenario = ChangeScenario.OTHER;
        }
    }

    // Picks the scenario from the number of going/return items and their passenger counts.
    private void resolveScenario() {
        // Example: going [count 1, count 1] with no return passes both limits and is not a single
        // going. It then matches two goings with a first count of 1 and yields
        // ONE_PASSENGER_TWO_GOINGS_TRANSFER. Going [count 2] alone yields
        // TWO_PASSENGERS_ONE_GOING. Null or empty going lists fall through to OTHER.
        if (exceedsSeatLimit() || hasThreeOrMoreTravellers()) {
            scenario = ChangeScenario.OTHER;
        } else if (isSingleGoing()) {
            resolveOneWay();
        } else if (isTwoGoingsOnly() && firstGoingIsOne()) {
            scenario = ChangeScenario.ONE_PASSENGER_TWO_GOINGS_TRANSFER;
        } else if (isSingleGoingAndReturn()) {
            resolveReturnTrip();
        } else {
            scenario = ChangeScenario.OTHER;
        }
    }


    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @Override
    public int getSortOrder() {
        return -1;
    }

    @Override
    public String getTitle() {
        return booking.getChangeSeatTitle();
    }

    @Override
    public Drawable getIcon() {
        return booking.getChangeSeatIcon();
    }

    @Override
    public String getSubtitle() {
        return booking.getChangeSeatSubtitle();
    }

    @Override
    public boolean hasCode() {
        return false;
    }

    @Override
    public String getDescription() {
        // The constructor passes required as false, but the field is public, so the branch is
        // decided at call time.
        if (required)
            return booking.getChangeSeatRequiredDescription(amount);
        return booking.getChangeSeatDescription(amount);
    }

    @Override
    public int accept(AdditionalServiceVisitor additionalServiceVisitor) {
        return additionalServiceVisitor.visit(this);
    }

    public boolean hasGoingSeats() {
        return goingSeats != null && !goingSeats.isEmpty();
    }

    public boolean hasReturnSeats() {
        return returnSeats != null && !returnSeats.isEmpty();
    }

    public List<ItemsSummary> getGoingSeats() {
        return goingSeats;
    }

    public List<ItemsSummary> getReturnSeats() {
        return returnSeats;
    }

    public Double getAmount() {
        return amount;
    }

    public enum ChangeScenario {
        ONE_PASSENGER_ONE_GOING,
        TWO_PASSENGERS_ONE_GOING,
        ONE_PASSENGER_TWO_GOINGS_TRANSFER,
        ONE_PASSENGER_GOING_AND_RETURN,
        TWO_PASSENGER_GOING_AND_RETURN,
        OTHER
    }
}
