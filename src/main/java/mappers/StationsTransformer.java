package mappers;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.Visitable;
import visitor.elements.LabelElement;
import visitor.elements.StationElement;

/**
 * Builds the full station list: a letter header before each run of stations whose names start with
 * the same letter, then the stations in the given order. "Avilés, Oviedo, Oviedo Norte" gives
 * A, Avilés, O, Oviedo, Oviedo Norte.
 */
public class StationsTransformer {

    public List<Visitable> toVisitables(List<StationModel> stations) {
        List<Visitable> items = new ArrayList<>();
        String currentLetter = null;
        for (StationModel station : stations) {
            String letter = firstLetter(station);
            if (!letter.equals(currentLetter)) {
                items.add(new LabelElement(letter));
                currentLetter = letter;
            }
            items.add(new StationElement(station));
        }
        return items;
    }

    private String firstLetter(StationModel station) {
        String name = station.getName();
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.substring(0, 1).toUpperCase(Locale.getDefault());
    }
}
