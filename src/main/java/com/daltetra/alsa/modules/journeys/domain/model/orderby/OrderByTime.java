/*
 * Common abstract parent for the time-based journey comparators.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

public abstract class OrderByTime extends JourneyOrderBy {
}
