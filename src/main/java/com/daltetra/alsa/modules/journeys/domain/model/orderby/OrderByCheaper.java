/*
 * Orders journeys by ascending minimum price and uses departure time to break ties.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class OrderByCheaper extends JourneyOrderBy {

    private final OrderByOutboundTime orderByOutboundTime;

    public OrderByCheaper(OrderByOutboundTime orderByOutboundTime) {
        this.orderByOutboundTime = orderByOutboundTime;
    }

    /**
     * Both journeys and their minimum prices must be non-null. Example: prices 10 and 12 give -1,
     * while 10 and 10 tie, so the earlier departure sorts first.
     */
    public int compare(JourneyModel jm1, JourneyModel jm2) {
        int result = -1;

        if (jm1.getMinPrice().getPrice() < jm2.getMinPrice().getPrice()) {
            result = -1;
        } else if (jm1.getMinPrice().getPrice() == jm2.getMinPrice().getPrice()) {
            result = 0;
        } else {
            result = 1;
        }

        if (result == 0) {
            return orderByOutboundTime.compare(jm1, jm2);
        }

        return result;
    }
}
