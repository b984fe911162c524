/*
 * Yields a CancellationMapper from BookingModule.provideCancelPresenter; the module is the only
 * state, and get() just forwards to the static provideInstance.
 */
package app.booking.di;

import app.cancel.mappers.CancellationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CancellationMapper. provideCancelPresenter builds a new one per call, and no provider is
 * needed.
 */
public final class CancellationMapperFactory implements Factory<CancellationMapper> {
  private final BookingModule module;

  private CancellationMapperFactory(BookingModule module) {
    this.module = module;
  }

  public static CancellationMapperFactory create(BookingModule module) {
    return new CancellationMapperFactory(module);
  }

  public static CancellationMapper provideInstance(BookingModule module) {
    // checkNotNullFromProvides turns a null from provideCancelPresenter into a
    // NullPointerException, so a null mapper is never handed out.
    return Preconditions.checkNotNullFromProvides(module.provideCancelPresenter());
  }

  @Override
  public CancellationMapper get() {
    return provideInstance(module);
  }
}
