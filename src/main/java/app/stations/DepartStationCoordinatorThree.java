package app.stations;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * All behaviour comes from BaseAdapter2. The type exists only to be distinct.
 */
public class DepartStationCoordinatorThree extends BaseAdapter2 {
        public DepartStationCoordinatorThree(AdapterContract adapterContract) {
            super(adapterContract);
        }
}
