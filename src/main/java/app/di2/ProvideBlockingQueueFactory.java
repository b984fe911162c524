/*
 * Supplies a BlockingQueue of Runnable from AppModule.provideRequestQueue, which takes no
 * arguments.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class ProvideBlockingQueueFactory implements Factory<BlockingQueue<Runnable>> {
  private final AppModule component;

  private ProvideBlockingQueueFactory(AppModule component) {
    this.component = component;
  }

  /**
   * Keeps no reference to a returned queue; each call asks provideRequestQueue again.
   */
  @Override
  public BlockingQueue<Runnable> get() {
    return provideBlockingQueue(component);
  }

  public static ProvideBlockingQueueFactory create(AppModule component) {
    return new ProvideBlockingQueueFactory(component);
  }

  public static BlockingQueue<Runnable> provideBlockingQueue(AppModule instance) {
    // A null queue from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestQueue());
  }
}
