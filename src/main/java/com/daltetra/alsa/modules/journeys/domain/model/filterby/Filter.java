/*
 * Contract for reducing a list of items to a filtered list; implementations are serializable.
 */
package com.daltetra.alsa.modules.journeys.domain.model.filterby;

import java.io.Serializable;
import java.util.List;

public interface Filter<T> extends Serializable {

    List<T> filterTo(List<T> journeys);

}
