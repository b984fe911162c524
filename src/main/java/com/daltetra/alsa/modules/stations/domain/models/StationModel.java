/*
 * A station entity keyed by an IntegerUniqueKey built from its integer id, with equality and
 * hashing based on that id alone. A station can carry a list of child stations; each stop added to
 * it is flagged with isStop. Names, coordinates, the favourite flag and the search type are
 * mutable and can be set after construction. Type strings are mapped to TypeStation
 * case-insensitively, and cloneObject makes a partial copy.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to represent stations of the project.
 */
public class StationModel extends EntityModel<IntegerUniqueKey> {

    /**
     * Every new station starts as NORMAL, the default set on the field below.
     */
    public enum SearchTypeStation {
        NORMAL,
        PRIORITY,
        FREQ
    }

    public enum TypeStation {
        BUS,
        AIRPORT,
        LOCATION
    }

    /**
     * The same id feeds the entity key, equals and hashCode, so a null id makes hashCode throw.
     */
    private final Integer id;
    private final String name;
    private String indexableName;
    private String parentStationName;
    private final ProvinceModel provinceModel;
    private final CountryModel countryModel;
    private TypeStation typeStation;
    private String longitudeGPS;
    private String latitudeGPS;
    private String parentIndexableName;
    private boolean isStop;

    /**
     * This flag and the fields below can change after construction but play no part in equality.
     */
    private boolean isFavourite;
    /**
     * Can be an empty list (from the three-argument constructor) or null (from the five-argument
     * one). addStop and hasStops handle both cases.
     */
    private List<StationModel> stops;
    private SearchTypeStation searchTypeStation = SearchTypeStation.NORMAL;

    public StationModel(Integer id, String name, CountryModel countryModel) {
        // Province and type are left null, while stops starts as an empty, mutable list.
        this(id, name, null, countryModel, null, new ArrayList<StationModel>());
    }

    public StationModel(Integer id, String name, ProvinceModel provinceModel, CountryModel countryModel, TypeStation typeStation) {
        // Stops stay null until the first addStop call.
        this(id, name, provinceModel, countryModel, typeStation, null);
    }

    public StationModel(Integer id, String name, ProvinceModel provinceModel, CountryModel countryModel,
                        TypeStation typeStation, List<StationModel> stops) {
        super(new IntegerUniqueKey(id));
        this.id = id;
        this.name = name;
        this.provinceModel = provinceModel;
        this.countryModel = countryModel;
        this.stops = stops;
        this.typeStation = typeStation;
    }

    /**
     * Matching is case-insensitive, so "Airport" gives AIRPORT and "bUs" gives BUS. Any other
     * string, such as "train", and also null fall back to LOCATION.
     */
    public static TypeStation getTypeStationFromString(String type) {
        if (type != null) {
            if (TypeStation.AIRPORT.name().toLowerCase().equals(type.toLowerCase())) {
                return TypeStation.AIRPORT;
            } else if (TypeStation.BUS.name().toLowerCase().equals(type.toLowerCase())) {
                return TypeStation.BUS;
            } else {
                return TypeStation.LOCATION;
            }
        } else {
            return TypeStation.LOCATION;
        }
    }

    /**
     * A null stop is ignored. The passed station object itself is marked as a stop, and duplicates
     * are not filtered out.
     */
    public void addStop(StationModel stop) {
        if (stop != null) {
            if (stops == null) {
                stops = new ArrayList<>();
            }
            stop.setStop(true);
            stops.add(stop);
        }
    }

    /**
     * Only id, name, province, country, type and parent name are copied. In the copy, stops are
     * null, isStop and isFavourite are false, the search type is NORMAL, and the indexable names
     * and GPS fields are null.
     */
    public StationModel cloneObject() {
        StationModel cloneStation = new StationModel(id, name, provinceModel, countryModel, typeStation);
        cloneStation.setParentStationName(parentStationName);
        return cloneStation;
    }

    @Override
    public boolean equals(Object model) {
        // Compares ids only. If the other station's id is null, the call throws
        // NullPointerException.
        if (model instanceof StationModel) {
            return ((StationModel) model).getId().equals(this.id);
        }
        return false;
    }

    /**
     * Throws NullPointerException when the country is null.
     */
    public Integer getCountryId() {
        return countryModel.getId();
    }

    public CountryModel getCountryModel() {
        return countryModel;
    }

    public Integer getId() {
        return id;
    }

    public String getIndexableName() {
        return indexableName;
    }

    public String getLatitudeGPS() {
        return latitudeGPS;
    }

    public String getLongitudeGPS() {
        return longitudeGPS;
    }

    public String getName() {
        return name;
    }

    public String getParentIndexableName() {
        return parentIndexableName;
    }

    public String getParentStationName() {
        return parentStationName;
    }

    public ProvinceModel getProvinceModel() {
        return provinceModel;
    }

    public SearchTypeStation getSearchTypeStation() {
        return searchTypeStation;
    }

    public TypeStation getTypeStation() {
        return typeStation;
    }

    /**
     * Returns false for both a null list and an empty one.
     */
    public boolean hasStops() {
        return stops != null && stops.size() > 0;
    }

    @Override
    public int hashCode() {
        // Uses the id alone, to match equals.
        return id.hashCode();
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public boolean isStop() {
        return isStop;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setIndexableName(String indexableName) {
        this.indexableName = indexableName;
    }

    public void setLatitudeGPS(String latitudeGPS) {
        this.latitudeGPS = latitudeGPS;
    }

    public void setLongitudeGPS(String longitudeGPS) {
        this.longitudeGPS = longitudeGPS;
    }

    public void setParentIndexableName(String parentIndexableName) {
        this.parentIndexableName = parentIndexableName;
    }

    public void setParentStationName(String parentStationName) {
        this.parentStationName = parentStationName;
    }

    public void setSearchTypeStation(SearchTypeStation searchTypeStation) {
        this.searchTypeStation = searchTypeStation;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public void setTypeStation(TypeStation typeStation) {
        this.typeStation = typeStation;
    }

    @Override
    public String toString() {
        // Each stop is printed through its own toString. The indexable name, the favourite flag
        // and the search type are left out.
        return "StationModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", parentStationName='" + parentStationName + '\'' +
                ", provinceModel=" + provinceModel +
                ", countryModel=" + countryModel +
                ", typeStation=" + typeStation +
                ", longitudeGPS='" + longitudeGPS + '\'' +
                ", latitudeGPS='" + latitudeGPS + '\'' +
                ", parentIndexableName='" + parentIndexableName + '\'' +
                ", isStop=" + isStop +
                ", stops=" + stops +
                '}';
    }
}
