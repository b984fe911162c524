/*
 * Produces an AppTypeface by passing a Context to AppModule.provideSharedPreferences.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import typeface.AppTypeface;

public final class ProvideLocationServiceFactory implements Factory<AppTypeface> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private ProvideLocationServiceFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTypeface get() {
    // Resolves the Context on every call and keeps no AppTypeface between calls.
    return provideLocationService(component, contextProvider.get());
  }

  public static ProvideLocationServiceFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new ProvideLocationServiceFactory(component, contextProvider);
  }

  public static AppTypeface provideLocationService(AppModule instance, Context context) {
    // A null AppTypeface from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
