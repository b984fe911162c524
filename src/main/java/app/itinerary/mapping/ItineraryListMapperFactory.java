package app.itinerary.mapping;

import Oe.d_2;
import Oe.g_2;

/**
 * Each get() builds a new list mapper around a mapper read from the provider.
 */
public final class ItineraryListMapperFactory implements d_2<ItineraryListMapper> {
  private final g_2<ApiItineraryMapper> mapperProvider;

  private ItineraryListMapperFactory(g_2<ApiItineraryMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static ItineraryListMapperFactory create(g_2<ApiItineraryMapper> mapperProvider) {
    return new ItineraryListMapperFactory(mapperProvider);
  }

  public static ItineraryListMapper newInstance(ApiItineraryMapper mapper) {
    return new ItineraryListMapper(mapper);
  }

  @Override
  public ItineraryListMapper get() {
    // The provider is read on every call, so nothing is cached here.
    return newInstance(mapperProvider.get());
  }
}
