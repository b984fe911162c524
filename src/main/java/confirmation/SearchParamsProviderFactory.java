/*
 * Dagger factory for the SearchParamsProvider binding. get() takes a CancelDataProvider from the
 * provider and passes it to ConfirmationModule.bindCancelDataSource through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import providers.SearchParamsProvider;
import com.daltetra.alsa.modules.cancel.data.CancelDataProvider;

/**
 * Exposes CancelDataProvider as SearchParamsProvider through the module.
 */
public final class SearchParamsProviderFactory implements Factory<SearchParamsProvider> {
  private final ConfirmationModule module;

  private final Provider<CancelDataProvider> provider;

  /**
   * Private; only create builds instances.
   */
  private SearchParamsProviderFactory(ConfirmationModule module, Provider<CancelDataProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchParamsProvider get() {
    // The provider is asked again on every call, so instance identity depends on it.
    return proxyProvide(module, provider.get());
  }

  public static SearchParamsProviderFactory create(ConfirmationModule module, Provider<CancelDataProvider> provider) {
    return new SearchParamsProviderFactory(module, provider);
  }

  /**
   * Callable directly with a CancelDataProvider already in hand. checkNotNullFromProvides throws
   * if bindCancelDataSource yields null, so get() never returns null.
   */
  public static SearchParamsProvider proxyProvide(ConfirmationModule instance, CancelDataProvider cancelDataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindCancelDataSource(cancelDataProvider));
  }
}
