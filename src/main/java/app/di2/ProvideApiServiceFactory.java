/*
 * Supplies an SslSetup from ApiModule.provideSessionManager, built from the Application and three
 * Strings. get() resolves all four providers and passes them positionally to the static method,
 * which rejects a null result. Because the three String providers share one type, their order at
 * create() is the only thing that fixes which String lands in which parameter.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

import com.daltetra.alsa.app.data.api.SslSetup;

public final class ProvideApiServiceFactory implements Factory<SslSetup> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The first, second and third String providers become the android, secondString and thirdString
   * arguments, in that order.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<String> thirdStringProvider;

  private ProvideApiServiceFactory(ApiModule module,
      Provider<Application> applicationProvider, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<String> thirdStringProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.thirdStringProvider = thirdStringProvider;
  }

  @Override
  public SslSetup get() {
    // Java evaluates arguments left to right, so the Application is resolved first, then the three
    // Strings in field order; each call resolves all four again.
    return provideApiService(module, applicationProvider.get(), firstStringProvider.get(), secondStringProvider.get(), thirdStringProvider.get());
  }

  /**
   * Swapping two String providers here still compiles but silently swaps the values
   * provideSessionManager receives.
   */
  public static ProvideApiServiceFactory create(ApiModule module,
      Provider<Application> applicationProvider, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<String> thirdStringProvider) {
    return new ProvideApiServiceFactory(module, applicationProvider, firstStringProvider, secondStringProvider, thirdStringProvider);
  }

  public static SslSetup provideApiService(ApiModule instance, Application application,
      String android, String secondString, String thirdString) {
    // A null SslSetup from the module method raises NullPointerException here instead of reaching
    // a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(application, android, secondString, thirdString));
  }
}
