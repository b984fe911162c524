package app.recovery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import auth.AuthService;
import recovery.model.RecoveryModel;

public final class BoundRecoveryModelFactory implements Factory<AuthService> {
  @Override
  public AuthService get() {
    // A null RecoveryModel from the provider fails the not-null check with NullPointerException.
    return provideBoundRecoveryModel(module, inputProvider.get());
  }

  private final RecoveryPasswordModule module;

  private final Provider<RecoveryModel> inputProvider;

  private BoundRecoveryModelFactory(RecoveryPasswordModule module,
      Provider<RecoveryModel> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static BoundRecoveryModelFactory create(RecoveryPasswordModule module,
      Provider<RecoveryModel> inputProvider) {
    return new BoundRecoveryModelFactory(module, inputProvider);
  }

  public static AuthService provideBoundRecoveryModel(RecoveryPasswordModule module,
      RecoveryModel input) {
    // bindRecoveryModel returns its argument, so the AuthService handed out is the very
    // RecoveryModel from the provider.
    return Preconditions.checkNotNullFromProvides(module.bindRecoveryModel(input));
  }
}
