/*
 * Supplies CampaignRepository by handing the LocalCampaignRepository from its provider to
 * RepositoryBindingsModule.bindTariffRepository. The module's result is returned as is, so whether
 * instances are shared depends on that method and on the provider's scoping, not on this factory.
 */
package app.booking.di;

import campaign.data.LocalCampaignRepository;
import campaign.repository.CampaignRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CampaignRepositoryFactory implements Factory<CampaignRepository> {
  private final RepositoryBindingsModule module;
  private final Provider<LocalCampaignRepository> tariffRepositoryProvider;

  private CampaignRepositoryFactory(RepositoryBindingsModule module,
      Provider<LocalCampaignRepository> tariffRepositoryProvider) {
    this.module = module;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  public static CampaignRepositoryFactory create(RepositoryBindingsModule module,
      Provider<LocalCampaignRepository> tariffRepositoryProvider) {
    return new CampaignRepositoryFactory(module, tariffRepositoryProvider);
  }

  public static CampaignRepository provideInstance(RepositoryBindingsModule module,
      LocalCampaignRepository tariffRepository) {
    // checkNotNullFromProvides throws a NullPointerException if bindTariffRepository returns null,
    // so a null repository is never injected.
    return Preconditions.checkNotNullFromProvides(module.bindTariffRepository(tariffRepository));
  }

  @Override
  public CampaignRepository get() {
    return provideInstance(module, tariffRepositoryProvider.get());
  }
}
