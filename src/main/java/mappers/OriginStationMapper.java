package mappers;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.ArrayList;
import java.util.List;

import adapter.Visitable;
import visitor.elements.ServiceElement;
import visitor.elements.StationElement;

/**
 * Builds the recent-searches list: its header (which offers to clear them) first, then one row per
 * station in the given order. No stations give an empty list, without the header.
 */
public class OriginStationMapper {

    public List<Visitable> map(List<StationModel> stations) {
        List<Visitable> items = new ArrayList<>();
        if (stations == null || stations.isEmpty()) {
            return items;
        }
        items.add(new ServiceElement());
        for (StationModel station : stations) {
            items.add(new StationElement(station));
        }
        return items;
    }
}
