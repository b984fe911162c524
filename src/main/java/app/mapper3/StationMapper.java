/*
 * Converts between station transfer objects and station domain models, handing the province and
 * country parts to their own mappers. toDto fills the third constructor argument from resolveName
 * and passes null as the last. map builds the model from the DTO, turns the type string back into
 * a station type and copies a non-empty parent station name. Both directions return null for null
 * input.
 */
package app.mapper3;

import mapper.ReversibleMapper;
import dto.StationDto;
import app.stations.mappers.CountryMapper;
import app.stations.mappers.ProvinceMapper;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.Objects;

public class StationMapper implements ReversibleMapper<StationDto, StationModel> {
  private final ProvinceMapper provinceMapper;
  private final CountryMapper countryMapper;

  public StationMapper(ProvinceMapper provinceMapper, CountryMapper countryMapper) {
    this.provinceMapper = provinceMapper;
    this.countryMapper = countryMapper;
  }

  /**
   * Returns the first non-empty value among parent indexable name, parent station name and
   * indexable name, and otherwise the plain name, even if that is empty. For example, a parent
   * indexable name of "" and a parent station name of "X" give "X". A null model falls through to
   * the last branch, where requireNonNull throws.
   */
  private String resolveName(StationModel stationModel) {
    if (stationModel != null
        && stationModel.getParentIndexableName() != null
        && !stationModel.getParentIndexableName().isEmpty()) {
      return stationModel.getParentIndexableName();
    } else if (stationModel != null
        && stationModel.getParentStationName() != null
        && !stationModel.getParentStationName().isEmpty()) {
      return stationModel.getParentStationName();
    } else if (stationModel != null
        && stationModel.getIndexableName() != null
        && !stationModel.getIndexableName().isEmpty()) {
      return stationModel.getIndexableName();
    } else {
      return Objects.requireNonNull(stationModel).getName();
    }
  }

  @Override
  public StationDto toDto(StationModel model) {
    if (model == null) return null;
    return new StationDto(
        model.getId(),
        model.getName(),
        resolveName(model),
        model.getTypeStation().name(),
        provinceMapper.toDto(model.getProvinceModel()),
        countryMapper.toDto(model.getCountryModel()),
        model.getLongitudeGPS(),
        model.getLatitudeGPS(),
        null);
  }

  @Override
  public StationModel map(StationDto dto) {
    if (dto == null) return null;
    StationModel stationModel =
        new StationModel(
            dto.getId(),
            dto.getName(),
            provinceMapper.map(dto.getProvince()),
            countryMapper.map(dto.getCountry()),
            StationModel.getTypeStationFromString(dto.getTypeStation()));
    // Null or empty parent names are not copied, so the model keeps whatever its constructor set.
    if (dto.getParentStationName() != null && !dto.getParentStationName().isEmpty())
      stationModel.setParentStationName(dto.getParentStationName());
    return stationModel;
  }
}
