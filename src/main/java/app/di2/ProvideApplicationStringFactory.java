package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;

/**
 * Supplies the String from ApiModule.provideOrderType. The type is plain String, so only the
 * wiring at create() sets it apart from other String factories.
 */
public final class ProvideApplicationStringFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private ProvideApplicationStringFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideApplicationString(module, applicationProvider.get());
  }

  public static ProvideApplicationStringFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ProvideApplicationStringFactory(module, applicationProvider);
  }

  public static String provideApplicationString(ApiModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderType(application));
  }
}
