/*
 * Dagger factory that builds a PassbookDataStore from five dependencies: an error mapper, an API,
 * a cache, a ticket parameter builder and a Context. create stores the five providers, and every
 * get() resolves each of them once and builds a new data store through newInstance, so nothing is
 * cached here.
 */
package app.data.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import app.apierror.ApiErrorMapper;
import cache.PassbookCache;
import com.daltetra.alsa.app.data.api.MiscApi;
import notifications.TicketParamsBuilder;

/**
 * The class is named for an API client, but it yields PassbookDataStore, and the field names do
 * not follow their types. For example, dataSourceProvider holds the ApiErrorMapper and
 * storeProvider holds the TicketParamsBuilder.
 */
public final class ApiClientProvider implements Factory<PassbookDataStore> {
  private final Provider<ApiErrorMapper> dataSourceProvider;

  private final Provider<MiscApi> apiProvider;

  private final Provider<PassbookCache> cacheProvider;

  private final Provider<TicketParamsBuilder> storeProvider;

  private final Provider<Context> contextProvider;

  private ApiClientProvider(
      Provider<ApiErrorMapper> dataSourceProvider,
      Provider<MiscApi> apiProvider,
      Provider<PassbookCache> cacheProvider,
      Provider<TicketParamsBuilder> storeProvider,
      Provider<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  public static ApiClientProvider create(
      Provider<ApiErrorMapper> dataSourceProvider,
      Provider<MiscApi> apiProvider,
      Provider<PassbookCache> cacheProvider,
      Provider<TicketParamsBuilder> storeProvider,
      Provider<Context> contextProvider) {
    return new ApiClientProvider(
        dataSourceProvider, apiProvider, cacheProvider, storeProvider, contextProvider);
  }

  /**
   * The arguments go to the PassbookDataStore constructor in exactly this order: mapper, API,
   * cache, builder, context. Reordering them here means the constructor must change with them.
   */
  public static PassbookDataStore newInstance(
      ApiErrorMapper dataSource,
      MiscApi api,
      PassbookCache cache,
      TicketParamsBuilder store,
      Context context) {
    return new PassbookDataStore(dataSource, api, cache, store, context);
  }

  @Override
  public PassbookDataStore get() {
    // Each provider is asked once per call, in the order written, and each result goes straight
    // into the new store.
    return newInstance(
        dataSourceProvider.get(),
        apiProvider.get(),
        cacheProvider.get(),
        storeProvider.get(),
        contextProvider.get());
  }
}
