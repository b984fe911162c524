/*
 * Static helpers that write a presenter and a toolbar straight into an
 * EditFrequentPassengerActivity's fields, which must therefore be public.
 */
package app.obrenix.injection;

import app.presentation.toolbar.PremiumToolbar;

import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity;
import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerPresenter;

public final class EditFrequentPassengerInjector {

  public static void injectPresenter(EditFrequentPassengerActivity instance,
      EditFrequentPassengerPresenter presenter) {
    // Plain field write with no check, so whatever value is given, null included, is stored.
    instance.presenter = presenter;
  }

  public static void injectToolbar(EditFrequentPassengerActivity instance,
      PremiumToolbar toolbar) {
    instance.toolbar = toolbar;
  }
}
