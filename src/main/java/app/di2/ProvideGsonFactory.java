/*
 * Supplies the Gson from the no-argument AppModule.provideGson.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class ProvideGsonFactory implements Factory<Gson> {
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

  /**
   * Its Gson type matches the gsonProvider slot of ProvideCacheStoreFactory and
   * ProvideApiRetrofitFactory; a null here throws NullPointerException.
   */
  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
