/*
 * Orders journeys by ascending arrival time value, returning -1, 0 or 1.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

public class OrderByReturnTime extends OrderByTime {

    /**
     * Equal arrival times give 0, and no further tie-break is applied.
     */
    public int compare(JourneyModel jm1, JourneyModel jm2) {
        int result = -1;

        if (jm1.getArrivalTime().getTime() < jm2.getArrivalTime().getTime()) {
            result = -1;
        } else if (jm1.getArrivalTime().getTime() == jm2.getArrivalTime().getTime()) {
            result = 0;
        } else {
            result = 1;
        }

        return result;
    }
}
