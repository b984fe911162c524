/*
 * Dagger factory that turns a service provider into repositories, with a static path for callers
 * that already hold a service.
 */
package app.contents.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.contents.ContentsNetService;

/**
 * Builds a new ContentsRepository on every get(), asking the provider for a fresh service each
 * time.
 */
public final class ContentsRepositoryFactory implements Factory<ContentsRepository> {
  /**
   * Queried once per get(); whether the service is shared depends on the provider's scoping.
   */
  private final Provider<ContentsNetService> provider;

  private ContentsRepositoryFactory(Provider<ContentsNetService> provider) {
    this.provider = provider;
  }

  public static ContentsRepositoryFactory create(Provider<ContentsNetService>  provider) {
    return new ContentsRepositoryFactory(provider);
  }

  /**
   * get() delegates here, so both paths build repositories identically.
   */
  public static ContentsRepository newInstance(ContentsNetService contentsNetService) {
    return new ContentsRepository(contentsNetService);
  }

  @Override
  public ContentsRepository get() {
    return newInstance(provider.get());
  }
}
