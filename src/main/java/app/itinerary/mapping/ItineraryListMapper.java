/*
 * Maps a list of API itinerary entries to stops by wrapping the single-entry ApiItineraryMapper in
 * a PaymentTypeMapper and handing the whole list to it.
 */
package app.itinerary.mapping;

import mapper.Mapper;
import mapper.PaymentTypeMapper;
import app.itinerary.model.ItineraryStop;

import com.daltetra.alsa.modules.itinerary.data.datasources.api.models.ApiItineraryModel;

import java.util.List;

public class ItineraryListMapper implements Mapper<List<ApiItineraryModel>, List<ItineraryStop>> {

  private final PaymentTypeMapper<ApiItineraryModel, ItineraryStop> mapper;

  public ItineraryListMapper(ApiItineraryMapper mapper) {
    this.mapper = new PaymentTypeMapper<>(mapper);
  }

  @Override public List<ItineraryStop> map(List<ApiItineraryModel> apiObject) {
    // A null list returns null, not an empty list.
    if (apiObject == null) return null;
    return mapper.map(apiObject);
  }
}
