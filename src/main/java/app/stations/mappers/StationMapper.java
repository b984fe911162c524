/*
 * Converts one station record into a StationModel, building the base model from id, name, type
 * string and the province and country mapped by their own mappers, then copying the optional
 * extras (location flag, parent name, GPS coordinates, indexable names) only where the record has
 * them.
 */
package app.stations.mappers;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import entities.CountryRealmInterface;

import mapper.Mapper;

public class StationMapper implements Mapper<CountryRealmInterface,StationModel> {
  private final ProvinceMapper provinceMapper;
  private final CountryMapper countryMapper;

  public StationMapper(ProvinceMapper provinceMapper, CountryMapper countryMapper) {
    this.provinceMapper = provinceMapper;
    this.countryMapper = countryMapper;
  }
  @Override
  public StationModel map(CountryRealmInterface stationRealm) {
    if (stationRealm == null) {
      return null;
    }
    // A record with no id, name, province or country counts as empty and maps to null;
    // StationListMapper skips such results.
    if (stationRealm.getId() == null && stationRealm.getName() == null &&
            stationRealm.getProvince() == null && stationRealm.getCountry() == null) {
      return null;
    }
    StationModel stationModel =mapStationModel(stationRealm);
    // The location flag overrides whatever type mapStationModel derived from the record's type
    // string.
    if (stationRealm.isLocation()){
      stationModel.setTypeStation(StationModel.TypeStation.LOCATION);
    }
    // Empty as well as null parent names are skipped, so an empty name never overwrites what the
    // model already holds.
    if (stationRealm.getParentStationName() != null && !stationRealm.getParentStationName().isEmpty()) {
      stationModel.setParentStationName(stationRealm.getParentStationName());
    }

    if (stationRealm.getLongitudeGPS() != null) {
      stationModel.setLongitudeGPS(stationRealm.getLongitudeGPS());
    }
    if (stationRealm.getLatitudeGPS() != null) {
      stationModel.setLatitudeGPS(stationRealm.getLatitudeGPS());
    }

    if(stationRealm.getIndexableName() != null){
      stationModel.setIndexableName(stationRealm.getIndexableName());
    }

    if(stationRealm.getParentIndexableName() != null){
      stationModel.setParentIndexableName(stationRealm.getParentIndexableName());
    }
    return stationModel;
  }

  private StationModel mapStationModel(CountryRealmInterface stationRealm) {
    return new StationModel(
            stationRealm.getId(),
            stationRealm.getName(),
            provinceMapper.map(stationRealm.getProvince()),
            countryMapper.map(stationRealm.getCountry()),
            StationModel.getTypeStationFromString(stationRealm.getTypeStation())
    );
  }
}
