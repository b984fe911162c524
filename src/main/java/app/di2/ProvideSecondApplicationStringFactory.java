/*
 * Supplies a String from ApiModule.provideSessionTaskError, given the Application. get() resolves
 * the Application and the static method calls the module, rejecting a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

/**
 * Supplies the String from ApiModule.provideSessionTaskError. Several factories here yield String,
 * so callers must pass this one to the matching slot.
 */
public final class ProvideSecondApplicationStringFactory implements Factory<String> {
  private final ApiModule module;

  /**
   * The Application passed to provideSessionTaskError; it is resolved on each get().
   */
  private final Provider<Application> applicationProvider;

  private ProvideSecondApplicationStringFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // Nothing is kept, so each call runs the module method again.
    return provideSecondApplicationString(module, applicationProvider.get());
  }

  /**
   * Returns a factory typed only as String, so a mismatched slot still compiles.
   */
  public static ProvideSecondApplicationStringFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ProvideSecondApplicationStringFactory(module, applicationProvider);
  }

  public static String provideSecondApplicationString(ApiModule instance,
      Application application) {
    // A null String from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionTaskError(application));
  }
}
