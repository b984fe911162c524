/*
 * Dagger factory that builds a TypePassengerAdapterDelegate from a presenter taken from an
 * injected provider; because the constructor is private, instances come only from create.
 */
package app.obtaren.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

public final class TypePassengerAdapterDelegate_Factory implements Factory<TypePassengerAdapterDelegate> {
  private final Provider<TypesPassengerSelectorPresenter> presenterProvider;

  private TypePassengerAdapterDelegate_Factory(Provider<TypesPassengerSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TypePassengerAdapterDelegate get() {
    // The presenter is fetched from the provider on each get and a new delegate is built each
    // time, so the provider's scope decides whether delegates share one presenter.
    return newTypePassengerAdapterDelegate(presenterProvider.get());
  }

  public static TypePassengerAdapterDelegate_Factory create(Provider<TypesPassengerSelectorPresenter> presenterProvider) {
    return new TypePassengerAdapterDelegate_Factory(presenterProvider);
  }

  /** Proxies {@link TypePassengerAdapterDelegate#TypePassengerAdapterDelegate} */
  public static TypePassengerAdapterDelegate newTypePassengerAdapterDelegate(TypesPassengerSelectorPresenter presenter) {
    return new TypePassengerAdapterDelegate(presenter);
  }
}
