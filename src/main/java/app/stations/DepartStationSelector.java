/*
 * Passes a SelectorDepartStationPresenter to SelectorBase and adds nothing else, so all behaviour
 * is inherited.
 */
package app.stations;

import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationPresenter;

import app.selector.SelectorBase;

public class DepartStationSelector extends SelectorBase {
    public DepartStationSelector(SelectorDepartStationPresenter presenter) {
        super(presenter);
    }
}
