/*
 * Filters journeys to those whose cheapest fare lies within a minimum and a maximum price.
 * filterTo copies the input, sorts it with the OrderByCheaper comparator, keeps that sorted copy
 * in a field and then tests each journey against both bounds. A bound of 0 is treated as open and
 * is replaced by the price of the first or last journey in the sorted copy. Two filters are equal
 * when their bounds match, whatever journeys they last saw.
 */
package journeys2;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.journeys.domain.model.orderby.OrderByCheaper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceRangeFilter extends ValueModel<PriceRangeFilter> implements Filter<JourneyModel> {

    private final OrderByCheaper orderBy;
    private final double minPrice;
    private final double maxPrice;
    /**
     * Sorted copy from the last filterTo call; the journey-price helpers read its two ends and
     * return 0 before the first call.
     */
    private List<JourneyModel> journeys;

    public PriceRangeFilter(OrderByCheaper orderBy, double minPrice, double maxPrice) {
        this.orderBy = orderBy;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * Price of the last journey in sorted order, used as the upper limit when maxPrice is 0.
     */
    public double getMaxJourneyPrice() {
        return hasJourneys() ? journeys.get(journeys.size() - 1).getMinPrice().getPrice() : 0;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMinJourneyPrice() {
        return hasJourneys() ? journeys.get(0).getMinPrice().getPrice() : 0;
    }

    @Override
    public List<JourneyModel> filterTo(List<JourneyModel> journeys) {
        // Copying keeps the caller's list in its own order. The sort must come before applyFilter
        // because the open-bound limits are taken from the ends of this list.
        this.journeys = new ArrayList<>(journeys);
        Collections.sort(this.journeys, orderBy);
        return applyFilter();
    }

    @Override
    public boolean isEquals(PriceRangeFilter priceRangeFilter) {
        // Compares the doubles with ==, so the bounds must match exactly.
        return this.minPrice == priceRangeFilter.minPrice && this.maxPrice == priceRangeFilter.maxPrice;
    }

    private List<JourneyModel> applyFilter() {
        final List<JourneyModel> journeysFiltered = new ArrayList<>();
        for (JourneyModel journey : journeys) {
            if (isAboveMinPrice(journey) && isBelowMaxPrice(journey)) {
                journeysFiltered.add(journey);
            }
        }
        return journeysFiltered;
    }

    private boolean hasJourneys() {
        return journeys != null && !journeys.isEmpty();
    }

    private boolean isAboveMinPrice(final JourneyModel journeyModel) {
        final double currentMinPrice = this.getMinPrice();
        final double journeyPrice = journeyModel.getMinPrice().getPrice();
        // Example: with min 0, max 50 and journey prices 12, 30 and 80, the lower limit becomes
        // the first price in the sorted copy; if that is 12, the journeys at 12 and 30 pass and
        // the one at 80 fails the upper check.
        if (currentMinPrice == 0) {
            return journeyPrice >= getMinJourneyPrice();
        }
        return journeyPrice >= this.getMinPrice();
    }

    private boolean isBelowMaxPrice(final JourneyModel journeyModel) {
        final double currentMaxPrice = this.getMaxPrice();
        final double journeyPrice = journeyModel.getMinPrice().getPrice();
        if (currentMaxPrice == 0) {
            return journeyPrice <= getMaxJourneyPrice();
        }
        return journeyPrice <= this.getMaxPrice();
    }
}
