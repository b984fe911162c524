package app.data.config;

import Oe.d_2;
import Oe.g_2;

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
 * Despite its name, this factory produces a ConfigApiService, built from ten providers. It caches
 * nothing, so each get() returns a new service.
 */
public final class SeatServicesDataSourceFactory implements d_2<ConfigApiService> {
  private final g_2<AlsaApiService> apiServiceProvider;

  private final g_2<ApiErrorMapper> apiErrorMapperProvider;

  private final g_2<ConfigMapper> configMapperProvider;

  private final g_2<ResponseMapper> responseMapperProvider;

  private final g_2<YoungDiscountMapper> youngDiscountMapperProvider;

  private final g_2<MaintenanceMapper> maintenanceMapperProvider;

  private final g_2<PartnersMapper> partnersMapperProvider;

  private final g_2<ExtraMapper> extraMapperProvider;

  private final g_2<UniqueTicketMapper> uniqueTicketMapperProvider;

  private final g_2<BenefitsConfigMapper> benefitsConfigMapperProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SeatServicesDataSourceFactory(
      g_2<AlsaApiService> apiServiceProvider,
      g_2<ApiErrorMapper> apiErrorMapperProvider,
      g_2<ConfigMapper> configMapperProvider,
      g_2<ResponseMapper> responseMapperProvider,
      g_2<YoungDiscountMapper> youngDiscountMapperProvider,
      g_2<MaintenanceMapper> maintenanceMapperProvider,
      g_2<PartnersMapper> partnersMapperProvider,
      g_2<ExtraMapper> extraMapperProvider,
      g_2<UniqueTicketMapper> uniqueTicketMapperProvider,
      g_2<BenefitsConfigMapper> benefitsConfigMapperProvider) {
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
  public static SeatServicesDataSourceFactory create(
      g_2<AlsaApiService> apiServiceProvider,
      g_2<ApiErrorMapper> apiErrorMapperProvider,
      g_2<ConfigMapper> configMapperProvider,
      g_2<ResponseMapper> responseMapperProvider,
      g_2<YoungDiscountMapper> youngDiscountMapperProvider,
      g_2<MaintenanceMapper> maintenanceMapperProvider,
      g_2<PartnersMapper> partnersMapperProvider,
      g_2<ExtraMapper> extraMapperProvider,
      g_2<UniqueTicketMapper> uniqueTicketMapperProvider,
      g_2<BenefitsConfigMapper> benefitsConfigMapperProvider) {
    return new SeatServicesDataSourceFactory(apiServiceProvider, apiErrorMapperProvider, configMapperProvider, responseMapperProvider, youngDiscountMapperProvider, maintenanceMapperProvider, partnersMapperProvider, extraMapperProvider, uniqueTicketMapperProvider, benefitsConfigMapperProvider);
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
