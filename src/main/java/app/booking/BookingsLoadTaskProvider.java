/*
 * Dagger factory for BookingsLoadTask: it keeps a provider of QuickBuyRepository and, on each get,
 * pulls a repository from it and passes it to a new task.
 */
package app.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.quickbuy.QuickBuyRepository;

public final class BookingsLoadTaskProvider implements Factory<BookingsLoadTask> {
  private final Provider<QuickBuyRepository> provider;

  private BookingsLoadTaskProvider(Provider<QuickBuyRepository> provider) {
    this.provider = provider;
  }

  @Override
  public BookingsLoadTask get() {
    // The repository is requested from the provider anew on every call and is not cached by this
    // factory.
    return newInstance(provider.get());
  }

  public static BookingsLoadTaskProvider create(Provider<QuickBuyRepository> provider) {
    return new BookingsLoadTaskProvider(provider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static BookingsLoadTask newInstance(QuickBuyRepository quickBuyRepository) {
    return new BookingsLoadTask(quickBuyRepository);
  }
}
