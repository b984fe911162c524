package app.recovery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import auth.AuthService;
import recovery.repository.AuthRepository;

public final class BoundRecoveryModelFactory implements Factory<AuthService> {
  @Override
  public AuthService get() {
    // A null AuthRepository from the provider fails the not-null check with NullPointerException.
    return provideBoundRecoveryModel(module, inputProvider.get());
  }

  private final RecoveryPasswordModule module;

  private final Provider<AuthRepository> inputProvider;

  private BoundRecoveryModelFactory(RecoveryPasswordModule module,
      Provider<AuthRepository> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static BoundRecoveryModelFactory create(RecoveryPasswordModule module,
      Provider<AuthRepository> inputProvider) {
    return new BoundRecoveryModelFactory(module, inputProvider);
  }

  public static AuthService provideBoundRecoveryModel(RecoveryPasswordModule module,
      AuthRepository input) {
    // bindRecoveryModel returns its argument, so the AuthService handed out is the very
    // AuthRepository from the provider.
    return Preconditions.checkNotNullFromProvides(module.bindRecoveryModel(input));
  }
}
