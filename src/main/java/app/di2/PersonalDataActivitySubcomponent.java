/*
 * Declares the Dagger Android injector for PersonalDataActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;

import dagger.android.AndroidInjector;

public interface PersonalDataActivitySubcomponent extends AndroidInjector<PersonalDataActivity> {
  public interface Builder extends AndroidInjector.Factory<PersonalDataActivity> {
  }
}
