/*
 * Dagger factory for CartTrackingInitTask. create keeps a repository provider and a mapper
 * provider. get() asks both providers on every call and hands the results to newInstance, so each
 * get() yields a new task. newInstance can also be called directly with ready objects.
 */
package app.tasks;

import booking.ticket.TicketBookingMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

public final class CartTrackingInitTaskFactory implements Factory<CartTrackingInitTask> {
  private final Provider<BookingRepository> repositoryProvider;
  private final Provider<TicketBookingMapper> cartProvider;

  private CartTrackingInitTaskFactory(Provider<BookingRepository> repositoryProvider,
      Provider<TicketBookingMapper> cartProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
  }

  public static CartTrackingInitTaskFactory create(Provider<BookingRepository> repositoryProvider,
      Provider<TicketBookingMapper> cartProvider) {
    return new CartTrackingInitTaskFactory(repositoryProvider, cartProvider);
  }

  public static CartTrackingInitTask newInstance(BookingRepository repository,
      TicketBookingMapper cart) {
    return new CartTrackingInitTask(repository, cart);
  }

  @Override
  public CartTrackingInitTask get() {
    return newInstance(repositoryProvider.get(), cartProvider.get());
  }
}
