package app.stations;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * All behaviour comes from VisitableAdapter. The type exists only to be distinct.
 */
public class DepartStationCoordinatorOne extends VisitableAdapter {
    public DepartStationCoordinatorOne(AdapterContract adapterContract) {
        super(adapterContract);
    }
}
