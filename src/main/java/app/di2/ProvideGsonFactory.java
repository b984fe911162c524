package app.di2;

import Oe.d_2;
import Oe.f_2;

import com.google.gson.Gson;

/**
 * Supplies the Gson from AppModule.provideGson(). ProvideApiRetrofitFactory and
 * ProvideCacheStoreFactory consume a Gson provider.
 */
public final class ProvideGsonFactory implements d_2<Gson> {
  private final AppModule component;

  private ProvideGsonFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public Gson get() {
    return provideGson(component);
  }

  public static ProvideGsonFactory create(AppModule component) {
    return new ProvideGsonFactory(component);
  }

  public static Gson provideGson(AppModule instance) {
    return f_2.e(instance.provideGson());
  }
}
