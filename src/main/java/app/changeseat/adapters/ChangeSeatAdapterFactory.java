package app.changeseat.adapters;

import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter;

/**
 * A factory
 * to create a {@link ChangeSeatAdapter}
 */
public final class ChangeSeatAdapterFactory implements Oe.d_2<ChangeSeatAdapter>  {
  /**
   * Resolved on each get(), so every call builds a new adapter with the presenter returned at that
   * moment.
   */
  private final Oe.g_2<SelectSeatPresenter> presenterProvider;

  private ChangeSeatAdapterFactory(Oe.g_2<SelectSeatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static ChangeSeatAdapterFactory create(Oe.g_2<SelectSeatPresenter> presenterProvider) {
    return new ChangeSeatAdapterFactory(presenterProvider);
  }

  public static ChangeSeatAdapter newInstance(SelectSeatPresenter presenter) {
    return new ChangeSeatAdapter(presenter);
  }

  @Override public ChangeSeatAdapter get() {
    return newInstance(presenterProvider.get());
  }
}
