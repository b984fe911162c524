/*
 * Converts between StationModel domain objects and CountryRealmModel records, and hands province
 * and country conversion to the two injected mappers in the matching direction. reverseMap builds
 * the record from a station and stores a derived parent name alongside the raw parent indexable
 * name. map rebuilds the station and copies the parent name and GPS coordinates only when they are
 * present. Both directions return null for null input.
 */
package app.mapping.station;

import mapper.ReversibleMapper;

import app.countries.realm.CountryRealmModel;
import app.stations.mappers.CountryMapper;
import app.stations.mappers.ProvinceMapper;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.Objects;

/**
 * Mapper to convert a {@link StationModel} to a {@link CountryRealmModel} and vice versa.
 */
public class StationMapper implements ReversibleMapper<CountryRealmModel, StationModel> {

    private final ProvinceMapper provinceMapper;
    private final CountryMapper countryMapper;

    public StationMapper(ProvinceMapper provinceMapper, CountryMapper countryMapper) {

        this.provinceMapper = provinceMapper;
        this.countryMapper = countryMapper;
    }

    /**
     * Get the parent name of a station.
     *
     * @param station the station to get the name from.
     * @return the parent indexable name, else the parent station name, else the indexable name, else the name.
     */
    private String parentName(StationModel station) {
        // A null station fails every check and reaches requireNonNull, which throws, so callers
        // must pass a non-null station; reverseMap already filters null out. Example: an empty
        // parent indexable name with a parent station name "X" returns "X".
        if (station != null && station.getParentIndexableName() != null && !station.getParentIndexableName().isEmpty()) {
            return station.getParentIndexableName();
        } else {
            if (station != null && station.getParentStationName() != null && !station.getParentStationName().isEmpty()) {
                return station.getParentStationName();
            } else {
                return station != null && station.getIndexableName() != null && !station.getIndexableName().isEmpty() ? station.getIndexableName() : Objects.requireNonNull(station).getName();
            }
        }
    }



    /**
     * The third constructor argument gets the raw parent indexable name, which may be null or
     * empty, and the fourth gets the resolved fallback from parentName. The station type is stored
     * by its name(), and the last argument is always null.
     */
    @Override
    public CountryRealmModel reverseMap(StationModel source) {
        return source == null ? null : new CountryRealmModel(
            source.getId(),
                source.getName(),
                source.getParentIndexableName(),
                parentName(source),
                source.getTypeStation().name(),
                provinceMapper.reverseMap(source.getProvinceModel()),
                countryMapper.reverseMap(source.getCountryModel()),
                source.getLongitudeGPS(),
                source.getLatitudeGPS(),
                null
      );
    }

    @Override
    public StationModel map(CountryRealmModel source) {

        if (source == null) {
            return null;
        }
        // The station type is rebuilt from getTypeStation() through getTypeStationFromString.
        StationModel reverse =
                new StationModel(
                source.getId(), source.getName(),
                provinceMapper.map(source.getProvince()),
                countryMapper.map(source.getCountry()),
                StationModel.getTypeStationFromString(
                        source.getTypeStation()));


        // Null or empty parent names are skipped, so the new StationModel keeps whatever its
        // constructor set; the parent indexable name is not read back at all.
        if (source.getParentStationName() != null && !source.getParentStationName().isEmpty()) {
            reverse.setParentStationName(source.getParentStationName());
        }
        // Coordinates are copied only when non-null, so a missing value leaves the constructor's
        // default in place.
        if (source.getLongitudeGPS() != null) {
            reverse.setLongitudeGPS(source.getLongitudeGPS());
        }
        if (source.getLatitudeGPS() != null) {
            reverse.setLatitudeGPS(source.getLatitudeGPS());
        }
        return reverse;

    }
}
