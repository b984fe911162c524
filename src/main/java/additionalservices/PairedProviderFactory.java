/*
 * Creates GetAdditionalServicesChangesUseCase instances from two injected providers, an
 * AdditionalServicesRepository and a TicketModelMapper. create() stores both providers. get()
 * resolves each once and passes them in that order to newInstance, which calls the use case
 * constructor and can also be used directly.
 */
package additionalservices;

import app.additionalservices.repository.AdditionalServicesRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import tickets.mapping.TicketModelMapper;

public final class PairedProviderFactory implements Factory<GetAdditionalServicesChangesUseCase> {
  /**
   * Provides the repository, passed as the first constructor argument.
   */
  private final Provider<AdditionalServicesRepository> firstProvider;
  /**
   * Provides the mapper, passed as the second constructor argument.
   */
  private final Provider<TicketModelMapper> secondProvider;

  private PairedProviderFactory(
      Provider<AdditionalServicesRepository> firstProvider,
      Provider<TicketModelMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static PairedProviderFactory create(
      Provider<AdditionalServicesRepository> firstProvider,
      Provider<TicketModelMapper> secondProvider) {
    return new PairedProviderFactory(firstProvider, secondProvider);
  }

  public static GetAdditionalServicesChangesUseCase newInstance(
      AdditionalServicesRepository repository, TicketModelMapper mapper) {
    return new GetAdditionalServicesChangesUseCase(repository, mapper);
  }

  @Override public GetAdditionalServicesChangesUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
