/*
 * Dagger factory that builds a PremiumHeaderPresenterAdapter around a PremiumPresenter. create
 * stores the presenter provider, and each get pulls a presenter from it and passes it to
 * newInstance, which returns a new adapter and can also be called directly.
 */
package app.premium;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiumHeaderFactory implements Factory<PremiumHeaderPresenterAdapter> {
  private final Provider<PremiumPresenter> presenterProvider;

  private PremiumHeaderFactory(Provider<PremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PremiumHeaderFactory create(Provider<PremiumPresenter> presenterProvider) {
    return new PremiumHeaderFactory(presenterProvider);
  }

  public static PremiumHeaderPresenterAdapter newInstance(PremiumPresenter presenter) {
    return new PremiumHeaderPresenterAdapter(presenter);
  }

  @Override
  public PremiumHeaderPresenterAdapter get() {
    return newInstance(presenterProvider.get());
  }
}
