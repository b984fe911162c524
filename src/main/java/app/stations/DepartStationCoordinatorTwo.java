package app.stations;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * All behaviour comes from VisitableAdapter. The type exists only to be distinct.
 */
public class DepartStationCoordinatorTwo extends VisitableAdapter{
    public DepartStationCoordinatorTwo(AdapterContract adapterContract) {
        super(adapterContract);
    }
}
