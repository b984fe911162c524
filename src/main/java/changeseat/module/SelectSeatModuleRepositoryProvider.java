package changeseat.module;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.seats.SeatRepository;
import app.beldavel.CachedSeatsRepository;

/**
 * Delegates to SelectSeatModule.provideSeatRepository, passing the CachedSeatsRepository taken
 * from its provider on each get().
 */
public final class SelectSeatModuleRepositoryProvider implements d_2<SeatRepository> {
  private final SelectSeatModule module;

  private final g_2<CachedSeatsRepository> dataSourceProvider;

  private SelectSeatModuleRepositoryProvider(SelectSeatModule module, g_2<CachedSeatsRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SeatRepository get() {
    return f_2.e(module.provideSeatRepository(dataSourceProvider.get()));
  }

  /**
   * Sole construction path; the module instance is fixed for the provider's life.
   */
  public static SelectSeatModuleRepositoryProvider create(SelectSeatModule module, g_2<CachedSeatsRepository> dataSourceProvider) {
    return new SelectSeatModuleRepositoryProvider(module, dataSourceProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatRepository}. */
  public static SeatRepository provideRepository(SelectSeatModule instance, CachedSeatsRepository repository) {
    // Same delegation as get(), but with a repository supplied by the caller.
    return f_2.e(instance.provideSeatRepository(repository));
  }
}
