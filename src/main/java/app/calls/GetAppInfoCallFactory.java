/*
 * Dagger factory that makes a new GetAppInfoCall on each get, giving it the AppSettingsSource the
 * stored provider returns at that moment. create builds the factory around the provider, and
 * newInstance is the plain constructor call that get uses and that direct callers can use too.
 */
package app.calls;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.settings.AppSettingsSource;

public final class GetAppInfoCallFactory implements Factory<GetAppInfoCall> {
  private final Provider<AppSettingsSource> appSettingsSourceProvider;

  private GetAppInfoCallFactory(Provider<AppSettingsSource> appSettingsSourceProvider) {
    this.appSettingsSourceProvider = appSettingsSourceProvider;
  }

  @Override
  public GetAppInfoCall get() {
    return newInstance(appSettingsSourceProvider.get());
  }

  public static GetAppInfoCallFactory create(Provider<AppSettingsSource> appSettingsSourceProvider) {
    return new GetAppInfoCallFactory(appSettingsSourceProvider);
  }

  public static GetAppInfoCall newInstance(AppSettingsSource appSettingsSource) {
    return new GetAppInfoCall(appSettingsSource);
  }
}
