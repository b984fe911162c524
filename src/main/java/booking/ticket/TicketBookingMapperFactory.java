/*
 * Supplies TicketBookingMapper instances from two providers, one for the passenger source and one
 * for the date service. get resolves both providers on every call and builds a fresh mapper
 * without caching it. create wraps the providers, and newInstance builds a mapper directly from
 * dependencies that are already at hand.
 */
package booking.ticket;

import datetime.DateTimeService;
import app.passengers.source.DefaultPassengerSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketBookingMapperFactory implements Factory<TicketBookingMapper> {
  private final Provider<DefaultPassengerSource> defaultPassengersProvider;

  private final Provider<DateTimeService> dateParserProvider;

  private TicketBookingMapperFactory(Provider<DefaultPassengerSource> defaultPassengersProvider,
      Provider<DateTimeService> dateParserProvider) {
    this.defaultPassengersProvider = defaultPassengersProvider;
    this.dateParserProvider = dateParserProvider;
  }

  @Override
  public TicketBookingMapper get() {
    // Both providers are asked again on each call, so any sharing of the dependencies is decided
    // by those providers.
    return newInstance(defaultPassengersProvider.get(), dateParserProvider.get());
  }

  public static TicketBookingMapperFactory create(
      Provider<DefaultPassengerSource> defaultPassengersProvider,
      Provider<DateTimeService> dateParserProvider) {
    return new TicketBookingMapperFactory(defaultPassengersProvider, dateParserProvider);
  }

  public static TicketBookingMapper newInstance(DefaultPassengerSource defaultPassengers,
      DateTimeService dateParser) {
    return new TicketBookingMapper(defaultPassengers, dateParser);
  }
}
