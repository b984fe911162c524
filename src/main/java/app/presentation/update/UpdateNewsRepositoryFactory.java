/*
 * Supplies UpdateNewsRepository instances by taking an UpdateNewsDataRepository from the Provider
 * and handing it to the UpdateNewsModule. The constructor is private, so create is the only way to
 * get a factory.
 */
package app.presentation.update;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import app.update.data.UpdateNewsDataRepository;
import app.update.domain.UpdateNewsRepository;

/**
 * This yields an UpdateNewsRepository that the module builds from an
 * UpdateNewsDataRepository through provideRepository.
 */
public final class UpdateNewsRepositoryFactory implements Factory<UpdateNewsRepository> {
  private final UpdateNewsModule module;

  private final Provider<UpdateNewsDataRepository> presenterProvider;

  private UpdateNewsRepositoryFactory(UpdateNewsModule module, Provider<UpdateNewsDataRepository> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static UpdateNewsRepositoryFactory create(UpdateNewsModule module,
      Provider<UpdateNewsDataRepository> presenterProvider) {
    return new UpdateNewsRepositoryFactory(module, presenterProvider);
  }

  /**
   * Can be called without providers. It throws a NullPointerException when provideRepository
   * returns null, rather than passing null on.
   */
  public static UpdateNewsRepository providePresenter(UpdateNewsModule instance, UpdateNewsDataRepository presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(presenter));
  }

  @Override
  public UpdateNewsRepository get() {
    // Takes a data repository from the provider on every call, so whether results are shared
    // depends on that provider and on the module.
    return providePresenter(module, presenterProvider.get());
  }
}
