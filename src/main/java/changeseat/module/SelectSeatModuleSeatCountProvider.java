/*
 * Supplies the seat count as a boxed Integer, read from the SelectSeatActivity that its provider
 * returns.
 */
package changeseat.module;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;

public final class SelectSeatModuleSeatCountProvider implements Factory<Integer> {
  private final Provider<SelectSeatActivity> viewProvider;

  private SelectSeatModuleSeatCountProvider(Provider<SelectSeatActivity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Calls the static module method, so no module instance is kept. The int result is autoboxed,
   * and no null check is needed because an int cannot be null.
   */
  @Override
  public Integer get() {
    return SelectSeatModule.provideSeatCount(viewProvider.get());
  }

  public static SelectSeatModuleSeatCountProvider create(Provider<SelectSeatActivity> viewProvider) {
    return new SelectSeatModuleSeatCountProvider(viewProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatCount}. */
  public static int newInstance(SelectSeatActivity view) {
    // Returns the primitive int without boxing, using the given activity directly.
    return SelectSeatModule.provideSeatCount(view);
  }
}
