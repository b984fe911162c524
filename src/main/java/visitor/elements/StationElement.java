/*
 * Wraps one StationModel as a visitable element and exposes its names, type, stop status, and
 * country and province names for display. accept casts the visitor to ElementVisitor and
 * dispatches to visitStation, returning its int.
 */
package visitor.elements;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import adapter.AdapterContract;
import adapter.Visitable;
import visitors.ElementVisitor;

/**
 * Only some getters tolerate a null station. getIndexableName and getStationName return "",
 * getStationType returns null and hasStops returns false. The others dereference the station
 * directly.
 */
public class StationElement implements Visitable {

    private final StationModel station;
    private boolean flagged;

    public StationElement(final StationModel station) {
        this.station = station;
    }

    @Override
    public int accept(final AdapterContract v) {
        return acceptVisitor((ElementVisitor) v);
    }

    /**
     * Assumes a country model is present; check hasCountryName before calling.
     */
    public String getCountryName() {
        return station.getCountryModel().getName();
    }

    public String getIndexableName() {
        return station != null ? station.getIndexableName() : "";
    }

    public String getStationName() {
        return station != null ? station.getName() : "";
    }

    /**
     * Assumes a province model is present; check hasProvinceName before calling.
     */
    public String getProvinceName() {
        return station.getProvinceModel().getName();
    }

    public StationModel getStation() {
        return station;
    }

    public StationModel.TypeStation getStationType() {
        return station != null ? station.getTypeStation() : null;
    }

    public boolean hasCountryName() {
        // True only when the country model exists and its name is non-null and non-empty. The
        // checks short-circuit in that order, so the later calls never see a null model, though
        // the station itself must be non-null.
        return station.getCountryModel() != null && station.getCountryModel().getName() != null && !station.getCountryModel().getName().isEmpty();
    }

    public boolean hasProvinceName() {
        // The same three-step check as hasCountryName, applied to the province model.
        return station.getProvinceModel() != null && station.getProvinceModel().getName() != null && !station.getProvinceModel().getName().isEmpty();
    }

    public boolean hasStops() {
        return station != null && station.hasStops();
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isStop() {
        return station.isStop();
    }

    public int acceptVisitor(final ElementVisitor v) {
        return v.visitStation(this);
    }
}
