package app.data.config;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.apierror.ApiErrorMapper;
import app.factory.BenefitsConfigMapper;
import app.factory.ConfigMapper;
import app.factory.ExtraMapper;
import app.factory.MaintenanceMapper;
import app.factory.PartnersMapper;
import app.factory.ResponseMapper;
import app.factory.UniqueTicketMapper;
import app.factory.YoungDiscountMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

/**
 * This factory produces a ConfigApiService, built from ten providers. It caches
 * nothing, so each get() returns a new service.
 */
public final class ConfigApiServiceFactory implements Factory<ConfigApiService> {
  private final Provider<AlsaApiService> apiServiceProvider;

  private final Provider<ApiErrorMapper> apiErrorMapperProvider;

  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<ResponseMapper> responseMapperProvider;

  private final Provider<YoungDiscountMapper> youngDiscountMapperProvider;

  private final Provider<MaintenanceMapper> maintenanceMapperProvider;

  private final Provider<PartnersMapper> partnersMapperProvider;

  private final Provider<ExtraMapper> extraMapperProvider;

  private final Provider<UniqueTicketMapper> uniqueTicketMapperProvider;

  private final Provider<BenefitsConfigMapper> benefitsConfigMapperProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ConfigApiServiceFactory(
      Provider<AlsaApiService> apiServiceProvider,
      Provider<ApiErrorMapper> apiErrorMapperProvider,
      Provider<ConfigMapper> configMapperProvider,
      Provider<ResponseMapper> responseMapperProvider,
      Provider<YoungDiscountMapper> youngDiscountMapperProvider,
      Provider<MaintenanceMapper> maintenanceMapperProvider,
      Provider<PartnersMapper> partnersMapperProvider,
      Provider<ExtraMapper> extraMapperProvider,
      Provider<UniqueTicketMapper> uniqueTicketMapperProvider,
      Provider<BenefitsConfigMapper> benefitsConfigMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiErrorMapperProvider = apiErrorMapperProvider;
    this.configMapperProvider = configMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.youngDiscountMapperProvider = youngDiscountMapperProvider;
    this.maintenanceMapperProvider = maintenanceMapperProvider;
    this.partnersMapperProvider = partnersMapperProvider;
    this.extraMapperProvider = extraMapperProvider;
    this.uniqueTicketMapperProvider = uniqueTicketMapperProvider;
    this.benefitsConfigMapperProvider = benefitsConfigMapperProvider;
  }

  @Override
  public ConfigApiService get() {
    // Every provider is read again on each call. The arguments must keep the parameter order of
    // newInstance, where the API service comes first and the error mapper second.
    return newInstance(apiServiceProvider.get(), apiErrorMapperProvider.get(), configMapperProvider.get(), responseMapperProvider.get(), youngDiscountMapperProvider.get(), maintenanceMapperProvider.get(), partnersMapperProvider.get(), extraMapperProvider.get(), uniqueTicketMapperProvider.get(), benefitsConfigMapperProvider.get());
  }

  /**
   * create only stores the providers. Nothing is resolved until get() is called.
   */
  public static ConfigApiServiceFactory create(
      Provider<AlsaApiService> apiServiceProvider,
      Provider<ApiErrorMapper> apiErrorMapperProvider,
      Provider<ConfigMapper> configMapperProvider,
      Provider<ResponseMapper> responseMapperProvider,
      Provider<YoungDiscountMapper> youngDiscountMapperProvider,
      Provider<MaintenanceMapper> maintenanceMapperProvider,
      Provider<PartnersMapper> partnersMapperProvider,
      Provider<ExtraMapper> extraMapperProvider,
      Provider<UniqueTicketMapper> uniqueTicketMapperProvider,
      Provider<BenefitsConfigMapper> benefitsConfigMapperProvider) {
    return new ConfigApiServiceFactory(apiServiceProvider, apiErrorMapperProvider, configMapperProvider, responseMapperProvider, youngDiscountMapperProvider, maintenanceMapperProvider, partnersMapperProvider, extraMapperProvider, uniqueTicketMapperProvider, benefitsConfigMapperProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, passing them to
   * ConfigApiService in the same order.
   */
  public static ConfigApiService newInstance(AlsaApiService alsaApiService,
                                             ApiErrorMapper apiErrorMapper,
                                             ConfigMapper configMapper,
                                             ResponseMapper responseMapper,
                                             YoungDiscountMapper youngDiscountMapper,
                                             MaintenanceMapper maintenanceMapper,
                                             PartnersMapper partnersMapper,
                                             ExtraMapper extraMapper,
                                             UniqueTicketMapper uniqueTicketMapper,
                                             BenefitsConfigMapper benefitsConfigMapper) {
    return new ConfigApiService(alsaApiService, apiErrorMapper, configMapper, responseMapper, youngDiscountMapper, maintenanceMapper, partnersMapper, extraMapper, uniqueTicketMapper, benefitsConfigMapper);
  }
}
