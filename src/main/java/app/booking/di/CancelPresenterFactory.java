package app.booking.di;

import app.cancel.mappers.CancelMapper;

import Oe.d_2;
import Oe.f_2;

/**
 * Supplies CancelMapper. provideCancelPresenter builds a new one per call, and no provider is
 * needed.
 */
public final class CancelPresenterFactory implements d_2<CancelMapper> {
  private final BookingModule module;

  private CancelPresenterFactory(BookingModule module) {
    this.module = module;
  }

  public static CancelPresenterFactory create(BookingModule module) {
    return new CancelPresenterFactory(module);
  }

  public static CancelMapper provideInstance(BookingModule module) {
    return f_2.e(module.provideCancelPresenter());
  }

  @Override
  public CancelMapper get() {
    return provideInstance(module);
  }
}
