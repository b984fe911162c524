package app.component;

import app.settings.SettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import app.stations.mappers.StationListMapper;

/**
 * Each get() pulls current values from both providers and builds a new ItineraryApi; nothing is
 * cached here.
 */
public final class CoordinatorProvider implements Factory<ItineraryApi> {
  private final Provider<StationListMapper<StationModel>> sourceProvider;

  private final Provider<SettingsSource> helperProvider;

  private CoordinatorProvider(Provider<StationListMapper<StationModel>> sourceProvider,
      Provider<SettingsSource> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ItineraryApi get() {
    return newInstance(sourceProvider.get(), helperProvider.get());
  }

  public static CoordinatorProvider create(Provider<StationListMapper<StationModel>> sourceProvider,
      Provider<SettingsSource> helperProvider) {
    return new CoordinatorProvider(sourceProvider, helperProvider);
  }

  /**
   * Builds the same object without going through the providers, for callers that already hold both
   * dependencies.
   */
  public static ItineraryApi newInstance(StationListMapper<StationModel> source,
      SettingsSource helper) {
    return new ItineraryApi(source, helper);
  }
}
