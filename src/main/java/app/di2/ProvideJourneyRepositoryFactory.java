/*
 * Produces a JobInvoker by passing an ExecutorService and a JourneyLoader to
 * AppModule.provideRequestExecutor. get() resolves both providers and the static method calls the
 * module, rejecting a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.ExecutorService;

import jobs.JobInvoker;
import jobs.JourneyLoader;

public final class ProvideJourneyRepositoryFactory implements Factory<JobInvoker> {
  private final AppModule component;

  /**
   * Supplies the ExecutorService passed as the first argument to provideRequestExecutor.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  /**
   * Supplies the JourneyLoader; ProvideJourneyLoaderFactory produces this type.
   */
  private final Provider<JourneyLoader> journeyLoaderProvider;

  private ProvideJourneyRepositoryFactory(AppModule component,
      Provider<ExecutorService> executorServiceProvider,
      Provider<JourneyLoader> journeyLoaderProvider) {
    this.component = component;
    this.executorServiceProvider = executorServiceProvider;
    this.journeyLoaderProvider = journeyLoaderProvider;
  }

  @Override
  public JobInvoker get() {
    // The ExecutorService is resolved before the JourneyLoader, and both are fetched again on
    // every call since nothing is kept.
    return provideJourneyRepository(component, executorServiceProvider.get(), journeyLoaderProvider.get());
  }

  /**
   * The two provider types differ, so passing them in the wrong order fails to compile.
   */
  public static ProvideJourneyRepositoryFactory create(AppModule component,
      Provider<ExecutorService> executorServiceProvider,
      Provider<JourneyLoader> journeyLoaderProvider) {
    return new ProvideJourneyRepositoryFactory(component, executorServiceProvider, journeyLoaderProvider);
  }

  public static JobInvoker provideJourneyRepository(AppModule instance,
      ExecutorService executorService, JourneyLoader journeyLoader) {
    // A null JobInvoker from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestExecutor(executorService, journeyLoader));
  }
}
