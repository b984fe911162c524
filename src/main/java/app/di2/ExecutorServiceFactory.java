package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import javax.inject.Provider;

/**
 * Supplies an ExecutorService by fetching a ThreadFactory and a BlockingQueue from its providers
 * and passing them to ExecutorModule.provideExecutorService. The static proxy rejects a null
 * executor through checkNotNullFromProvides. create only stores the module and providers, so
 * nothing is built until get() runs.
 */
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  private final ExecutorModule module;

  private final Provider<ThreadFactory> threadFactoryProvider;

  private final Provider<BlockingQueue<Runnable>> queueProvider;

  private ExecutorServiceFactory(ExecutorModule module,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<BlockingQueue<Runnable>> queueProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
    this.queueProvider = queueProvider;
  }

  @Override
  public ExecutorService get() {
    // Each get() fetches both dependencies and calls provideExecutorService again, which
    // constructs a new ApiThreadPoolExecutor. Repeated calls therefore yield distinct executor
    // objects unless the graph keeps one.
    return proxyProvideExecutorService(module, threadFactoryProvider.get(), queueProvider.get());
  }

  public static ExecutorServiceFactory create(ExecutorModule module,
      Provider<ThreadFactory> threadFactoryProvider,
      Provider<BlockingQueue<Runnable>> queueProvider) {
    return new ExecutorServiceFactory(module, threadFactoryProvider, queueProvider);
  }

  public static ExecutorService proxyProvideExecutorService(ExecutorModule instance,
      ThreadFactory threadFactory, BlockingQueue<Runnable> queue) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService(threadFactory, queue));
  }
}
