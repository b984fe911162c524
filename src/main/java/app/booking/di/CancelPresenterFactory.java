package app.booking.di;

import app.cancel.mappers.CancellationMapper;

import Oe.d_2;
import Oe.f_2;

/**
 * Supplies CancellationMapper. provideCancelPresenter builds a new one per call, and no provider is
 * needed.
 */
public final class CancelPresenterFactory implements d_2<CancellationMapper> {
  private final BookingModule module;

  private CancelPresenterFactory(BookingModule module) {
    this.module = module;
  }

  public static CancelPresenterFactory create(BookingModule module) {
    return new CancelPresenterFactory(module);
  }

  public static CancellationMapper provideInstance(BookingModule module) {
    return f_2.e(module.provideCancelPresenter());
  }

  @Override
  public CancellationMapper get() {
    return provideInstance(module);
  }
}
