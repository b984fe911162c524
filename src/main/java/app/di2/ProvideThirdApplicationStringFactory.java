/*
 * Supplies a String from ApiModule.provideOrderId, given the Application. get() resolves the
 * Application and the static method calls the module, rejecting a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

/**
 * Supplies the String from ApiModule.provideOrderId. Several factories here yield String,
 * so callers must pass this one to the matching slot.
 */
public final class ProvideThirdApplicationStringFactory implements Factory<String> {
  private final ApiModule module;

  /**
   * The Application passed to provideOrderId; it is resolved on each get().
   */
  private final Provider<Application> applicationProvider;

  private ProvideThirdApplicationStringFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // Nothing is kept, so each call runs provideOrderId again.
    return provideThirdApplicationString(module, applicationProvider.get());
  }

  /**
   * Returns a factory typed only as String, so a mismatched slot still compiles.
   */
  public static ProvideThirdApplicationStringFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ProvideThirdApplicationStringFactory(module, applicationProvider);
  }

  public static String provideThirdApplicationString(ApiModule instance, Application application) {
    // A null String from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderId(application));
  }
}
