/*
 * Supplies a PassengerDiscountsAdapter to Dagger, resolving the SinglePassengerPresenter and
 * OneButtonDialog on each get() and building a new adapter around them.
 */
package discounts;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;

public final class PassengerDiscountsAdapterFactory implements Factory<PassengerDiscountsAdapter> {
  private final Provider<SinglePassengerPresenter> presenterProvider;

  private final Provider<OneButtonDialog> dialogsProvider;

  private PassengerDiscountsAdapterFactory(Provider<SinglePassengerPresenter> presenterProvider,
      Provider<OneButtonDialog> dialogsProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogsProvider = dialogsProvider;
  }

  @Override
  public PassengerDiscountsAdapter get() {
    // No adapter is cached: each call constructs a new one with whatever the two providers return
    // at that moment.
    return provide(presenterProvider.get(), dialogsProvider.get());
  }

  public static PassengerDiscountsAdapterFactory create(
      Provider<SinglePassengerPresenter> presenterProvider,
      Provider<OneButtonDialog> dialogsProvider) {
    return new PassengerDiscountsAdapterFactory(presenterProvider, dialogsProvider);
  }

  public static PassengerDiscountsAdapter provide(SinglePassengerPresenter presenter,
      OneButtonDialog dialogs) {
    // The adapter keeps both references, and its view holders are created with this same presenter
    // and dialog.
    return new PassengerDiscountsAdapter(presenter, dialogs);
  }
}
