package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import providers.SearchParamsProvider;
import com.daltetra.alsa.modules.cancel.data.CancelDataProvider;

/**
 * Exposes CancelDataProvider as SearchParamsProvider through the module.
 */
public final class CancelDataSourceFactory implements d_2<SearchParamsProvider> {
  private final ConfirmationModule module;

  private final g_2<CancelDataProvider> provider;

  private CancelDataSourceFactory(ConfirmationModule module, g_2<CancelDataProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchParamsProvider get() {
    // The provider is asked again on every call, so instance identity depends on it.
    return proxyProvide(module, provider.get());
  }

  public static CancelDataSourceFactory create(ConfirmationModule module, g_2<CancelDataProvider> provider) {
    return new CancelDataSourceFactory(module, provider);
  }

  public static SearchParamsProvider proxyProvide(ConfirmationModule instance, CancelDataProvider cancelDataProvider) {
    return f_2.e(instance.bindCancelDataSource(cancelDataProvider));
  }
}
