/*
 * Dagger factory for ApiItineraryMapper, which needs no dependencies. One factory instance sits in
 * a nested holder class, created on first use, while every get builds a new mapper.
 */
package app.itinerary.mapping;

import dagger.internal.Factory;

public final class ItineraryMapperFactory implements Factory<ApiItineraryMapper> {
  @Override
  public ApiItineraryMapper get() {
    return newInstance();
  }

  public static ItineraryMapperFactory instance() {
    return Holder.INSTANCE;
  }

  public static ApiItineraryMapper newInstance() {
    return new ApiItineraryMapper();
  }

  private static final class Holder {
    static final ItineraryMapperFactory INSTANCE = new ItineraryMapperFactory();
  }
}
