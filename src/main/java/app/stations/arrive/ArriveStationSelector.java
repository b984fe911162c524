/*
 * A selector that hands its SelectorArriveStationPresenter to SelectorBase and adds no behaviour
 * of its own.
 */
package app.stations.arrive;

import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationPresenter;

import app.selector.SelectorBase;

public class ArriveStationSelector extends SelectorBase {
    public ArriveStationSelector(SelectorArriveStationPresenter presenter) {
        super(presenter);
    }
}
