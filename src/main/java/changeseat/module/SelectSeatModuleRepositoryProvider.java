/*
 * Supplies the SeatRepository binding through Dagger's Factory contract, feeding the
 * CachedSeatsRepository from its provider into SelectSeatModule.provideSeatRepository.
 */
package changeseat.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.seats.SeatRepository;
import app.beldavel.CachedSeatsRepository;

public final class SelectSeatModuleRepositoryProvider implements Factory<SeatRepository> {
  private final SelectSeatModule module;

  private final Provider<CachedSeatsRepository> dataSourceProvider;

  private SelectSeatModuleRepositoryProvider(SelectSeatModule module, Provider<CachedSeatsRepository> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Resolves the cached repository and calls the module each time. checkNotNullFromProvides throws
   * rather than passing on a null result.
   */
  @Override
  public SeatRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideSeatRepository(dataSourceProvider.get()));
  }

  /**
   * The private constructor makes this the only way to build the provider.
   */
  public static SelectSeatModuleRepositoryProvider create(SelectSeatModule module, Provider<CachedSeatsRepository> dataSourceProvider) {
    return new SelectSeatModuleRepositoryProvider(module, dataSourceProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatRepository}. */
  public static SeatRepository provideRepository(SelectSeatModule instance, CachedSeatsRepository repository) {
    // Runs the module method on a module and repository supplied by the caller, with the same null
    // check as get.
    return Preconditions.checkNotNullFromProvides(instance.provideSeatRepository(repository));
  }
}
