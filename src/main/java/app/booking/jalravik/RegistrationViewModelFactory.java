package app.booking.jalravik;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.validations.inputs.InputBirthdayValidation;
import com.daltetra.alsa.app.presentation.validations.inputs.InputPasswordValidation;

/**
 * Builds a BuyerDataDialog from four providers. Nothing is cached, so every get() yields a new
 * dialog.
 */
public final class RegistrationViewModelFactory implements d_2<BuyerDataDialog> {
  private final g_2<Context> context;

  private final g_2<InputPasswordValidation> passwordValidation;

  private final g_2<InputBirthdayValidation> birthdayValidation;

  private final g_2<Navigator> presenter;

  private RegistrationViewModelFactory(
      g_2<Context> context,
      g_2<InputPasswordValidation> passwordValidation,
      g_2<InputBirthdayValidation> birthdayValidation,
      g_2<Navigator> presenter) {
    this.context = context;
    this.passwordValidation = passwordValidation;
    this.birthdayValidation = birthdayValidation;
    this.presenter = presenter;
  }

  /**
   * Each provider's get() is called on every call, in argument order: context, password check,
   * birthday check, navigator.
   */
  @Override
  public BuyerDataDialog get() {
    return provide(context.get(), passwordValidation.get(), birthdayValidation.get(), presenter.get());
  }

  public static RegistrationViewModelFactory create(
      g_2<Context> context,
      g_2<InputPasswordValidation> passwordValidation,
      g_2<InputBirthdayValidation> birthdayValidation,
      g_2<Navigator> presenter) {
    return new RegistrationViewModelFactory(context, passwordValidation, birthdayValidation, presenter);
  }

  /**
   * Static, so callers that already hold the four values can build the dialog without providers.
   */
  public static BuyerDataDialog provide(Context context, InputPasswordValidation passwordValidation, InputBirthdayValidation birthdayValidation, Navigator presenter) {
    return new BuyerDataDialog(context, passwordValidation, birthdayValidation, presenter);
  }
}
