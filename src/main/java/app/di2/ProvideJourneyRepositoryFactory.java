package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import java.util.concurrent.ExecutorService;

import jobs.JobInvoker;
import jobs.JourneyLoader;

/**
 * Supplies a JobInvoker from AppModule.provideRequestExecutor, pairing an ExecutorService with a
 * JourneyLoader.
 */
public final class ProvideJourneyRepositoryFactory implements d_2<JobInvoker> {
  private final AppModule component;

  private final g_2<ExecutorService> executorServiceProvider;

  private final g_2<JourneyLoader> journeyLoaderProvider;

  private ProvideJourneyRepositoryFactory(AppModule component,
      g_2<ExecutorService> executorServiceProvider,
      g_2<JourneyLoader> journeyLoaderProvider) {
    this.component = component;
    this.executorServiceProvider = executorServiceProvider;
    this.journeyLoaderProvider = journeyLoaderProvider;
  }

  /**
   * The executor is fetched before the loader. Both are fetched again on every call, so reuse
   * depends on those providers.
   */
  @Override
  public JobInvoker get() {
    return provideJourneyRepository(component, executorServiceProvider.get(), journeyLoaderProvider.get());
  }

  public static ProvideJourneyRepositoryFactory create(AppModule component,
      g_2<ExecutorService> executorServiceProvider,
      g_2<JourneyLoader> journeyLoaderProvider) {
    return new ProvideJourneyRepositoryFactory(component, executorServiceProvider, journeyLoaderProvider);
  }

  public static JobInvoker provideJourneyRepository(AppModule instance,
      ExecutorService executorService, JourneyLoader journeyLoader) {
    return f_2.e(instance.provideRequestExecutor(executorService, journeyLoader));
  }
}
