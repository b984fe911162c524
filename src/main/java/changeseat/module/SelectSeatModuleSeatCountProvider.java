package changeseat.module;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;

/**
 * Boxes the activity's seat count as an Integer, reading it again on every get().
 */
public final class SelectSeatModuleSeatCountProvider implements d_2<Integer> {
  private final g_2<SelectSeatActivity> viewProvider;

  private SelectSeatModuleSeatCountProvider(g_2<SelectSeatActivity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Integer get() {
    return SelectSeatModule.provideSeatCount(viewProvider.get());
  }

  public static SelectSeatModuleSeatCountProvider create(g_2<SelectSeatActivity> viewProvider) {
    return new SelectSeatModuleSeatCountProvider(viewProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatCount}. */
  public static int newInstance(SelectSeatActivity view) {
    // Returns a primitive int, unlike get(), from a caller-supplied activity.
    return SelectSeatModule.provideSeatCount(view);
  }
}
