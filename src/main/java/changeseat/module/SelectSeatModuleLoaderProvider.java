/*
 * Supplies a JourneyUseCase through Dagger's Factory contract, passing a RequestValidator from its
 * provider to SelectSeatModule.provideSeatLoader.
 */
package changeseat.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase.JourneyUseCase;
import app.validation3.RequestValidator;

public final class SelectSeatModuleLoaderProvider implements Factory<JourneyUseCase> {
  private final SelectSeatModule module;

  private final Provider<RequestValidator> requestProvider;

  private SelectSeatModuleLoaderProvider(SelectSeatModule module, Provider<RequestValidator> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  /**
   * Resolves the validator and calls the module each time. checkNotNullFromProvides throws if the
   * module hands back null.
   */
  @Override
  public JourneyUseCase get() {
    return Preconditions.checkNotNullFromProvides(module.provideSeatLoader(requestProvider.get()));
  }

  /**
   * The private constructor makes this the only way to build the provider.
   */
  public static SelectSeatModuleLoaderProvider create(SelectSeatModule module, Provider<RequestValidator> requestProvider) {
    return new SelectSeatModuleLoaderProvider(module, requestProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatLoader}. */
  public static JourneyUseCase provideLoader(SelectSeatModule instance, RequestValidator request) {
    // Runs the module method with arguments supplied by the caller, under the same null check as
    // get.
    return Preconditions.checkNotNullFromProvides(instance.provideSeatLoader(request));
  }
}
