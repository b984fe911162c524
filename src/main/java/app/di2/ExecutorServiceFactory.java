package app.di2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Calls ExecutorModule.provideExecutorService on every get(); nothing in this class keeps the
 * result.
 */
public final class ExecutorServiceFactory implements Oe.d_2<ExecutorService> {
  private final ExecutorModule module;

  private final Oe.g_2<ThreadFactory> threadFactoryProvider;

  private final Oe.g_2<BlockingQueue<Runnable>> queueProvider;

  private ExecutorServiceFactory(ExecutorModule module,
      Oe.g_2<ThreadFactory> threadFactoryProvider,
      Oe.g_2<BlockingQueue<Runnable>> queueProvider) {
    this.module = module;
    this.threadFactoryProvider = threadFactoryProvider;
    this.queueProvider = queueProvider;
  }

  /**
   * Takes a thread factory and a queue from the providers on each call, so every executor gets its
   * own pair unless those providers cache.
   */
  @Override
  public ExecutorService get() {
    return proxyProvideExecutorService(module, threadFactoryProvider.get(), queueProvider.get());
  }

  public static ExecutorServiceFactory create(ExecutorModule module,
      Oe.g_2<ThreadFactory> threadFactoryProvider,
      Oe.g_2<BlockingQueue<Runnable>> queueProvider) {
    return new ExecutorServiceFactory(module, threadFactoryProvider, queueProvider);
  }

  public static ExecutorService proxyProvideExecutorService(ExecutorModule instance,
      ThreadFactory threadFactory, BlockingQueue<Runnable> queue) {
    return Oe.f_2.e(instance.provideExecutorService(threadFactory, queue));
  }
}
