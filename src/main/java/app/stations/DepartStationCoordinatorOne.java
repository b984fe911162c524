package app.stations;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * All behaviour comes from BaseAdapter2. The type exists only to be distinct.
 */
public class DepartStationCoordinatorOne extends BaseAdapter2 {
    public DepartStationCoordinatorOne(AdapterContract adapterContract) {
        super(adapterContract);
    }
}
