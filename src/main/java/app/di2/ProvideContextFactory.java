/*
 * Supplies a Context by passing the Application to AppModule.provideAppContext. Its type matches
 * the contextProvider slot of the local-store and AppTypeface factories.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  private ProvideContextFactory(AppModule component, Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Resolves the Application and calls the module method on every get(), keeping no result.
    return provideContext(component, applicationProvider.get());
  }

  public static ProvideContextFactory create(AppModule component,
      Provider<Application> applicationProvider) {
    return new ProvideContextFactory(component, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    // A null Context from provideAppContext raises NullPointerException here instead of reaching
    // any factory that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(application));
  }
}
