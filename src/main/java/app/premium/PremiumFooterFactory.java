package app.premium;

import com.daltetra.alsa.modules.additionalservices.premium.presentation.PremiumPresenter;

public final class PremiumFooterFactory implements Oe.d_2<PremiumFooterPresenterAdapter> {
  private final Oe.g_2<PremiumPresenter> presenterProvider;

  private PremiumFooterFactory(Oe.g_2<PremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static PremiumFooterFactory create(Oe.g_2<PremiumPresenter> presenterProvider) {
    return new PremiumFooterFactory(presenterProvider);
  }

  public static PremiumFooterPresenterAdapter newInstance(PremiumPresenter presenter) {
    return new PremiumFooterPresenterAdapter(presenter);
  }

  /**
   * Each call builds a new adapter and asks presenterProvider for a presenter again. newInstance
   * skips the provider entirely.
   */
  @Override
  public PremiumFooterPresenterAdapter get() {
    return newInstance(presenterProvider.get());
  }
}
