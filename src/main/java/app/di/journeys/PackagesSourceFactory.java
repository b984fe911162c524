/*
 * Builds a PackagesSource from a JourneyModule and a provider of JourneyPackagesRepositoryImpl.
 * The private constructor makes create() the only way to build the factory, and create() only
 * stores the two references. The work happens in get(): it pulls a repository from the provider
 * and hands it to newInstance, where provideJourneyOptions runs and its result is null-checked.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.journey2.PackagesSource;

import app.journeys.data.JourneyPackagesRepositoryImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Exposes JourneyPackagesRepositoryImpl as PackagesSource without wrapping. Whether calls share an
 * instance depends on the provider.
 */
public final class PackagesSourceFactory<T extends JourneyActivity> implements Factory<PackagesSource> {
  private final JourneyModule<T> module;

  private final Provider<JourneyPackagesRepositoryImpl> provider;

  private PackagesSourceFactory(JourneyModule<T> module,
      Provider<JourneyPackagesRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> PackagesSourceFactory<T> create(JourneyModule<T> module,
      Provider<JourneyPackagesRepositoryImpl> provider) {
    return new PackagesSourceFactory<T>(module, provider);
  }

  /**
   * A null packages repository throws NullPointerException here.
   */
  public static <T extends JourneyActivity> PackagesSource newInstance(JourneyModule<T> module,
      JourneyPackagesRepositoryImpl packagesRepository) {
    // checkNotNullFromProvides returns its argument when that argument is non-null, so the
    // module's value is passed on as is.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyOptions(packagesRepository));
  }

  @Override
  public PackagesSource get() {
    return newInstance(module, provider.get());
  }
}
