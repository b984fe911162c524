/*
 * Dagger factory for BookingTrackingTask. create stores a repository provider and a
 * TicketBookingMapper provider. On every get(), both are fetched and passed in that order to
 * newInstance, which simply calls the constructor, so each get() returns a new task.
 */
package app.tasks;

import booking.ticket.TicketBookingMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import repository.BookingRepository;

public final class BookingTrackingTaskFactory implements Factory<BookingTrackingTask> {
  private final Provider<BookingRepository> repositoryProvider;
  private final Provider<TicketBookingMapper> cartProvider;

  private BookingTrackingTaskFactory(Provider<BookingRepository> repositoryProvider, Provider<TicketBookingMapper> cartProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cartProvider = cartProvider;
  }

  public static BookingTrackingTaskFactory create(Provider<BookingRepository> repositoryProvider, Provider<TicketBookingMapper> cartProvider) {
    return new BookingTrackingTaskFactory(repositoryProvider, cartProvider);
  }

  public static BookingTrackingTask newInstance(BookingRepository repository, TicketBookingMapper cart) {
    return new BookingTrackingTask(repository, cart);
  }

  @Override
  public BookingTrackingTask get() {
    return newInstance(repositoryProvider.get(), cartProvider.get());
  }
}
