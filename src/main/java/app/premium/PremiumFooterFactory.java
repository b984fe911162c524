/*
 * Dagger factory that builds a PremiumFooterPresenterAdapter around a PremiumPresenter. create
 * keeps the presenter provider; each get asks that provider for a presenter and wraps it in a new
 * adapter through newInstance, which callers can also use directly.
 */
package app.premium;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiumFooterFactory implements Factory<PremiumFooterPresenterAdapter> {
  private final Provider<PremiumPresenter> presenterProvider;

  private PremiumFooterFactory(Provider<PremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PremiumFooterFactory create(Provider<PremiumPresenter> presenterProvider) {
    return new PremiumFooterFactory(presenterProvider);
  }

  public static PremiumFooterPresenterAdapter newInstance(PremiumPresenter presenter) {
    return new PremiumFooterPresenterAdapter(presenter);
  }

  @Override
  public PremiumFooterPresenterAdapter get() {
    return newInstance(presenterProvider.get());
  }
}
