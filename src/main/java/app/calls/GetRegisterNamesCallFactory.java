/*
 * Dagger factory for GetRegisterNamesCall, which needs only an AlsaPlusRegisterRepository. create
 * keeps the repository provider, and get fetches a repository from it and builds a new call
 * through newInstance on every invocation. newInstance alone serves callers that already hold a
 * repository.
 */
package app.calls;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository.AlsaPlusRegisterRepository;

public final class GetRegisterNamesCallFactory implements Factory<GetRegisterNamesCall> {
  private final Provider<AlsaPlusRegisterRepository> jalraVikRegisterRepositoryProvider;

  private GetRegisterNamesCallFactory(
      Provider<AlsaPlusRegisterRepository> jalraVikRegisterRepositoryProvider) {
    this.jalraVikRegisterRepositoryProvider = jalraVikRegisterRepositoryProvider;
  }

  @Override
  public GetRegisterNamesCall get() {
    // Nothing is cached, so two get calls yield two call objects.
    return newInstance(jalraVikRegisterRepositoryProvider.get());
  }

  public static GetRegisterNamesCallFactory create(
      Provider<AlsaPlusRegisterRepository> jalraVikRegisterRepositoryProvider) {
    return new GetRegisterNamesCallFactory(jalraVikRegisterRepositoryProvider);
  }

  public static GetRegisterNamesCall newInstance(
      AlsaPlusRegisterRepository jalraVikRegisterRepository) {
    return new GetRegisterNamesCall(jalraVikRegisterRepository);
  }
}
