/*
 * Holds fares behind a read-only view. getFirst and hasSingleFare both check hasFares first, so a
 * null or empty list gives null or false instead of throwing.
 */
package app.booking.models;

import com.daltetra.alsa.app.domain.models.AggregateModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;

import java.util.Collections;
import java.util.List;

public class FareCollection extends AggregateModel {

    private final List<FareModel> fares;

    public FareCollection(List<FareModel> fares){
        // A null list stays null rather than becoming empty. The view rejects writes but still
        // reflects later changes to the caller's list.
        this.fares = fares == null ? null : Collections.unmodifiableList(fares);
    }

    public List<FareModel> getFares() {
        return fares;
    }

    public FareModel getFirst() {
        if (hasFares()){
            return fares.get(0);
        }
        return null;
    }

    public boolean hasFares() {
        return fares != null && fares.size() > 0;
    }

    public boolean hasSingleFare() {
        return hasFares()
                && fares.size() == 1;
    }
}
