/*
 * Orders journeys by ascending duration and falls back to departure time when durations are equal.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class OrderByFaster extends JourneyOrderBy {

    private OrderByOutboundTime orderByOutboundTime;

    public OrderByFaster(OrderByOutboundTime orderByOutboundTime) {
        this.orderByOutboundTime = orderByOutboundTime;
    }

    /**
     * Both journeys and their durations must be non-null. Example: durations 90 and 120 give -1,
     * while two durations of 90 defer to the outbound-time order.
     */
    public int compare(JourneyModel jm1, JourneyModel jm2) {
        int result = -1;

        if (jm1.getDuration().getDuration() < jm2.getDuration().getDuration()) {
            result = -1;
        } else if (jm1.getDuration().getDuration() == jm2.getDuration().getDuration()) {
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
