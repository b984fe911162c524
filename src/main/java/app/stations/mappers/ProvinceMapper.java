/*
 * Converts between RegionModel and the domain ProvinceModel in both directions, copying just id
 * and name and needing no dependencies.
 */
package app.stations.mappers;

import com.daltetra.alsa.modules.stations.domain.models.ProvinceModel;

import geography.RegionModel;

import mapper.ReversibleMapper;

public class ProvinceMapper implements ReversibleMapper<RegionModel,ProvinceModel>  {
  @Override
  public RegionModel reverse(ProvinceModel province) {
    if (province == null) {
      return null;
    }
    RegionModel regionRealm = new RegionModel();
    regionRealm.setId(province.getId());
    regionRealm.setName(province.getName());
    return regionRealm;
  }

  @Override
  public ProvinceModel map(RegionModel regionRealm) {
    // Null maps to null, which lets StationMapper pass a station's missing province straight
    // through.
    if (regionRealm == null) {
      return null;
    }
    return new ProvinceModel(regionRealm.getId(), regionRealm.getName());
  }
}
