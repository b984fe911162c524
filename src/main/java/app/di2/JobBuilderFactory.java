/*
 * A Factory whose get() calls AppModule.provideJobBuilder and so returns a new DefaultJobBuilder
 * on every call. The static proxy rejects a null result through checkNotNullFromProvides, and
 * create only stores the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import datetime.DateTimeService;

public final class JobBuilderFactory implements Factory<DateTimeService.Builder> {
  private final AppModule module;

  private JobBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateTimeService.Builder get() {
    return proxyProvideJobBuilder(module);
  }

  public static JobBuilderFactory create(AppModule module) {
    return new JobBuilderFactory(module);
  }

  public static DateTimeService.Builder proxyProvideJobBuilder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobBuilder());
  }
}
