/*
 * Serializable comparator base for ordering JourneyModel objects; every concrete subclass supplies
 * compare.
 */
package com.daltetra.alsa.modules.journeys.domain.model.orderby;

import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import java.io.Serializable;
import java.util.Comparator;

public abstract class JourneyOrderBy implements Comparator<JourneyModel>, Serializable {

    abstract public int compare(JourneyModel jm1, JourneyModel jm2);

}
