/*
 * Orders journeys by ascending departure time value, and the cheaper and faster orders use it as
 * their tie-breaker.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class OrderByOutboundTime extends OrderByTime {

    /**
     * Returns -1, 0 or 1; equal departure times give 0 with no further tie-break.
     */
    public int compare(JourneyModel jm1, JourneyModel jm2) {
        int result = -1;

        if (jm1.getDepartureTime().getTime() < jm2.getDepartureTime().getTime()) {
            result = -1;
        } else if (jm1.getDepartureTime().getTime() == jm2.getDepartureTime().getTime()) {
            result = 0;
        } else {
            result = 1;
        }

        return result;
    }
}
