/*
 * Combines a settings-source provider and a journey-repository provider into LoadPassesTask
 * objects; create() only stores them, and each get() resolves both before calling newInstance(),
 * which is also usable with ready instances.
 */
package app.tasks;

import app.settings.AppSettingsSource;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.journeys.repository.JourneyRepository;

/**
 * Dagger factory producing a LoadPassesTask. Each get() takes the settings source and journey
 * repository from their providers, in that order.
 */
public final class LoadPassesTaskFactory implements Factory<LoadPassesTask> {
  /**
   * firstProvider supplies the settings source and secondProvider the journey repository; the
   * names give only their position.
   */
  private final Provider<AppSettingsSource> firstProvider;
  private final Provider<JourneyRepository> secondProvider;

  private LoadPassesTaskFactory(Provider<AppSettingsSource> firstProvider, Provider<JourneyRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static LoadPassesTaskFactory create(Provider<AppSettingsSource> firstProvider,
      Provider<JourneyRepository> secondProvider) {
    return new LoadPassesTaskFactory(firstProvider, secondProvider);
  }

  /**
   * Parameter order follows the LoadPassesTask constructor; the two parameter types differ, so a
   * swapped call fails to compile.
   */
  public static LoadPassesTask newInstance(AppSettingsSource appRepository,
      JourneyRepository passesRepository) {
    return new LoadPassesTask(appRepository, passesRepository);
  }

  @Override
  public LoadPassesTask get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }
}
