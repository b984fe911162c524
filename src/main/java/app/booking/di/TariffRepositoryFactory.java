package app.booking.di;

import campaign.data.LocalCampaignRepository;
import campaign.repository.CampaignRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies CampaignRepository backed by LocalCampaignRepository. bindTariffRepository only returns
 * its argument as the interface type.
 */
public final class TariffRepositoryFactory implements d_2<CampaignRepository> {
  private final RepositoryBindingsModule module;
  private final g_2<LocalCampaignRepository> tariffRepositoryProvider;

  private TariffRepositoryFactory(RepositoryBindingsModule module,
      g_2<LocalCampaignRepository> tariffRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  public static TariffRepositoryFactory create(RepositoryBindingsModule module,
      g_2<LocalCampaignRepository> tariffRepositoryProvider) {
    return new TariffRepositoryFactory(module, tariffRepositoryProvider);
  }

  public static CampaignRepository provideInstance(RepositoryBindingsModule module,
      LocalCampaignRepository tariffRepository) {
    return f_2.e(module.bindTariffRepository(tariffRepository));
  }

  @Override
  public CampaignRepository get() {
    // The provider is asked again on every get(), so instance reuse depends on how it is scoped.
    return provideInstance(module, tariffRepositoryProvider.get());
  }
}
