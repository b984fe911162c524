/*
 * Converts between CountryModel2 and the domain CountryModel in both directions, copying only id
 * and name; the forward direction delegates construction to the injected RealmMapper.
 */
package app.stations.mappers;

import com.daltetra.alsa.modules.stations.domain.models.CountryModel;

import geography.CountryModel2;

import mapper.ReversibleMapper;

import countries.RealmMapper;

public class CountryMapper implements ReversibleMapper<CountryModel2,CountryModel> {

  private final RealmMapper realmMapper;

  public CountryMapper(RealmMapper realmMapper) {
    this.realmMapper = realmMapper;
  }

  @Override
  public CountryModel2 reverse(CountryModel countryModel) {
    // Null in gives null out in both directions, so callers mapping an optional country need no
    // guard of their own.
    if (countryModel == null) {
      return null;
    }
    CountryModel2 countryRealm = new CountryModel2();
    countryRealm.setId(countryModel.getId());
    countryRealm.setName(countryModel.getName());
    return countryRealm;
  }

  @Override
  public CountryModel map(CountryModel2 countryRealm) {
    if (countryRealm == null) {
      return null;
    }
    return realmMapper.map(countryRealm.getId(), countryRealm.getName());
  }
}
