/*
 * Flattens station records into one StationModel list: each record is mapped by StationMapper, and
 * a location record also contributes its stops, each attached to the location and given the
 * location's name as its parent station name. The result list lives in a field that each
 * mapStations call replaces.
 */
package app.stations.mappers;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import entities.CountryRealmInterface;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public class StationListMapper<T extends RealmModel> {
  private  List<StationModel> stations;
  private final StationMapper mapper;

  public StationListMapper(StationMapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Duplicates are judged by StationModel.equals, and contains scans the whole list, so building n
   * entries costs up to n squared comparisons.
   */
  private boolean addIfAbsent(StationModel s) {
    if (!stations.contains(s)) {
      stations.add(s);
      return true;
    }
    return false;
  }
  public List<StationModel> mapStations(List<CountryRealmInterface<T>> stationRealms) {
    // Both null and empty input return null rather than an empty list.
    if (stationRealms == null || stationRealms.size()==0) {
      return null;
    }
    StationModel stationModel;
    this.stations = new ArrayList<>();
    for (CountryRealmInterface<T> stationRealm : stationRealms) {
      stationModel = mapper.map(stationRealm);
      if (stationModel == null) {
        continue;
      }

      addIfAbsent(stationModel);

      // locations also carry their stops as separate stations
      if(stationRealm.isLocation()){
        for(T subStationObject: stationRealm.getStops()){
          CountryRealmInterface countryRealmInterface= (CountryRealmInterface) subStationObject;
          StationModel stopStationModel = mapper.map(countryRealmInterface);
          if (stopStationModel == null) {
            continue;
          }
          // A stop already in the list is still attached to this location, though it is not added
          // to the list again.
          stationModel.addStop(stopStationModel);
          stopStationModel.setParentStationName(stationRealm.getName());
          addIfAbsent(stopStationModel);
        }
      }
    }
    return stations;
  }
}
