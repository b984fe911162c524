package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import android.content.Context;

import typeface.AppTypeface;

/**
 * Supplies an AppTypeface from AppModule.provideSharedPreferences(context). The Context provider
 * is read on each get().
 */
public final class ProvideLocationServiceFactory implements d_2<AppTypeface> {
  private final AppModule component;

  private final g_2<Context> contextProvider;

  private ProvideLocationServiceFactory(AppModule component, g_2<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTypeface get() {
    return provideLocationService(component, contextProvider.get());
  }

  public static ProvideLocationServiceFactory create(AppModule component,
      g_2<Context> contextProvider) {
    return new ProvideLocationServiceFactory(component, contextProvider);
  }

  public static AppTypeface provideLocationService(AppModule instance, Context context) {
    return f_2.e(instance.provideSharedPreferences(context));
  }
}
