/*
 * Supplies DepartStationSelector objects for Dagger: create() stores the presenter provider, and
 * each get() asks it for a presenter and builds a new selector around it through newInstance,
 * which callers already holding a presenter can also use directly.
 */
package app.stations;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.stations.presentation.depart.SelectorDepartStationPresenter;

public final class DepartStationSelectorFactory implements Factory<DepartStationSelector> {
  private final Provider<SelectorDepartStationPresenter> presenterProvider;

  /**
   * Private, so create() is the only entry point.
   */
  private DepartStationSelectorFactory(Provider<SelectorDepartStationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DepartStationSelector get() {
    return newInstance(presenterProvider.get());
  }

  public static DepartStationSelectorFactory create(
      Provider<SelectorDepartStationPresenter> presenterProvider) {
    return new DepartStationSelectorFactory(presenterProvider);
  }

  public static DepartStationSelector newInstance(SelectorDepartStationPresenter presenter) {
    return new DepartStationSelector(presenter);
  }
}
