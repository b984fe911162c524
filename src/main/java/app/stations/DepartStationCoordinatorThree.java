package app.stations;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * All behaviour comes from VisitableAdapter. The type exists only to be distinct.
 */
public class DepartStationCoordinatorThree extends VisitableAdapter {
        public DepartStationCoordinatorThree(AdapterContract adapterContract) {
            super(adapterContract);
        }
}
