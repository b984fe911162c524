/*
 * Supplies BuyerDataDialog, whose constructor takes a Context, an InputPasswordValidation, an
 * InputBirthdayValidation and a Navigator. get resolves all four providers on every call and
 * passes them to provide, so each injection gets a new dialog, while the validators and the
 * navigator are new or shared as their own providers decide.
 */
package app.booking.jalravik;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation;

public final class BuyerDataDialogFactory implements Factory<BuyerDataDialog> {
  private final Provider<Context> context;

  private final Provider<InputPasswordValidation> passwordValidation;

  private final Provider<InputBirthdayValidation> birthdayValidation;

  private final Provider<Navigator> presenter;

  private BuyerDataDialogFactory(
      Provider<Context> context,
      Provider<InputPasswordValidation> passwordValidation,
      Provider<InputBirthdayValidation> birthdayValidation,
      Provider<Navigator> presenter) {
    this.context = context;
    this.passwordValidation = passwordValidation;
    this.birthdayValidation = birthdayValidation;
    this.presenter = presenter;
  }

  @Override
  public BuyerDataDialog get() {
    // The providers are resolved in the constructor's parameter order; if any of them throws, no
    // dialog is built.
    return provide(context.get(), passwordValidation.get(), birthdayValidation.get(), presenter.get());
  }

  public static BuyerDataDialogFactory create(
      Provider<Context> context,
      Provider<InputPasswordValidation> passwordValidation,
      Provider<InputBirthdayValidation> birthdayValidation,
      Provider<Navigator> presenter) {
    return new BuyerDataDialogFactory(context, passwordValidation, birthdayValidation, presenter);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the dialog without
   * providers; no null checks are made here.
   */
  public static BuyerDataDialog provide(Context context, InputPasswordValidation passwordValidation, InputBirthdayValidation birthdayValidation, Navigator presenter) {
    return new BuyerDataDialog(context, passwordValidation, birthdayValidation, presenter);
  }
}
