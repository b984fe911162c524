/*
 * Declares the Dagger Android injector for OtpRecoveryPasswordActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity;

import dagger.android.AndroidInjector;

public interface OtpRecoveryPasswordActivitySubcomponent extends AndroidInjector<OtpRecoveryPasswordActivity> {
  public interface Builder extends AndroidInjector.Factory<OtpRecoveryPasswordActivity> {
  }
}
