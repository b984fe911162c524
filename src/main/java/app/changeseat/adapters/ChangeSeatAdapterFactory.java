/*
 * Dagger factory for ChangeSeatAdapter: create wraps the presenter provider, and each get builds a
 * new adapter around the presenter it supplies.
 */
package app.changeseat.adapters;

import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory
 * to create a {@link ChangeSeatAdapter}
 */
public final class ChangeSeatAdapterFactory implements Factory<ChangeSeatAdapter>  {
  private final Provider<SelectSeatPresenter> presenterProvider;

  private ChangeSeatAdapterFactory(Provider<SelectSeatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static ChangeSeatAdapterFactory create(Provider<SelectSeatPresenter> presenterProvider) {
    return new ChangeSeatAdapterFactory(presenterProvider);
  }

  /**
   * Lets callers that already hold a presenter build the adapter without a provider.
   */
  public static ChangeSeatAdapter newInstance(SelectSeatPresenter presenter) {
    return new ChangeSeatAdapter(presenter);
  }

  @Override public ChangeSeatAdapter get() {
    return newInstance(presenterProvider.get());
  }
}
