package app.recovery.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import auth.AuthService;
import recovery.model.RecoveryModel;

public final class SetPasswordModelFactory implements Factory<AuthService> {
  @Override
  public AuthService get() {
    // The RecoveryModel is resolved from its provider again on each get(), and nothing is kept
    // between calls.
    return provideSetPasswordModel(module, inputProvider.get());
  }

  private final RecoverySetPasswordModule module;

  private final Provider<RecoveryModel> inputProvider;

  private SetPasswordModelFactory(RecoverySetPasswordModule module,
      Provider<RecoveryModel> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static SetPasswordModelFactory create(RecoverySetPasswordModule module,
      Provider<RecoveryModel> inputProvider) {
    return new SetPasswordModelFactory(module, inputProvider);
  }

  public static AuthService provideSetPasswordModel(RecoverySetPasswordModule module,
      RecoveryModel input) {
    // Goes through RecoverySetPasswordModule's provideRepository, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(input));
  }
}
