/*
 * Base filter whose default filterTo ignores its input and returns a new, empty list.
 */
package com.daltetra.alsa.modules.journeys.domain.model.filterby;

import java.util.ArrayList;
import java.util.List;

public abstract class JourneyFilterBy<T> implements Filter<T> {

    public List<T> filterTo(List<T> journeys) {
        return new ArrayList<>();
    }
}
