package entities;

import geography.CountryModel2;
import geography.RegionModel;

import java.util.List;

/**
 * A stored station; a location (isLocation) also holds its stops, of type T.
 */
public interface CountryRealmInterface<T> {

    Integer getId();

    String getName();

    RegionModel getProvince();

    CountryModel2 getCountry();

    String getTypeStation();

    boolean isLocation();

    String getParentStationName();

    String getLongitudeGPS();

    String getLatitudeGPS();

    String getIndexableName();

    String getParentIndexableName();

    List<T> getStops();
}
