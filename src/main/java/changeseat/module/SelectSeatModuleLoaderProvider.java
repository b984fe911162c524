package changeseat.module;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.usecase.JourneyUseCase;
import app.validation3.RequestValidator;

/**
 * Delegates to SelectSeatModule.provideSeatLoader, passing the RequestValidator taken from its
 * provider on each get().
 */
public final class SelectSeatModuleLoaderProvider implements d_2<JourneyUseCase> {
  private final SelectSeatModule module;

  private final g_2<RequestValidator> requestProvider;

  private SelectSeatModuleLoaderProvider(SelectSeatModule module, g_2<RequestValidator> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public JourneyUseCase get() {
    return f_2.e(module.provideSeatLoader(requestProvider.get()));
  }

  /**
   * Sole construction path; the module is fixed for the provider's life.
   */
  public static SelectSeatModuleLoaderProvider create(SelectSeatModule module, g_2<RequestValidator> requestProvider) {
    return new SelectSeatModuleLoaderProvider(module, requestProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatLoader}. */
  public static JourneyUseCase provideLoader(SelectSeatModule instance, RequestValidator request) {
    // Same delegation as get(), but with a caller-supplied validator.
    return f_2.e(instance.provideSeatLoader(request));
  }
}
