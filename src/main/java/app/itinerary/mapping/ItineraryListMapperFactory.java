/*
 * Dagger factory for ItineraryListMapper. Each get call takes an ApiItineraryMapper from the
 * provider and passes it to newInstance, so every call returns a new list mapper. newInstance
 * builds one from a mapper directly.
 */
package app.itinerary.mapping;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItineraryListMapperFactory implements Factory<ItineraryListMapper> {
  private final Provider<ApiItineraryMapper> mapperProvider;

  private ItineraryListMapperFactory(Provider<ApiItineraryMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static ItineraryListMapperFactory create(Provider<ApiItineraryMapper> mapperProvider) {
    return new ItineraryListMapperFactory(mapperProvider);
  }

  public static ItineraryListMapper newInstance(ApiItineraryMapper mapper) {
    return new ItineraryListMapper(mapper);
  }

  @Override
  public ItineraryListMapper get() {
    return newInstance(mapperProvider.get());
  }
}
