package app.premium;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;

public final class PremiumHeaderFactory implements Oe.d_2<PremiumHeaderPresenterAdapter> {
  private final Oe.g_2<PremiumPresenter> presenterProvider;

  private PremiumHeaderFactory(Oe.g_2<PremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PremiumHeaderFactory create(Oe.g_2<PremiumPresenter> presenterProvider) {
    return new PremiumHeaderFactory(presenterProvider);
  }

  public static PremiumHeaderPresenterAdapter newInstance(PremiumPresenter presenter) {
    return new PremiumHeaderPresenterAdapter(presenter);
  }

  /**
   * Each call builds a new adapter and asks presenterProvider for a presenter again. newInstance
   * skips the provider entirely.
   */
  @Override
  public PremiumHeaderPresenterAdapter get() {
    return newInstance(presenterProvider.get());
  }
}
