/*
 * Declares the Dagger Android injector for OtherBenefitsActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.userProfile.otherBenefits.presentation.OtherBenefitsActivity;

import dagger.android.AndroidInjector;

public interface OtherBenefitsActivitySubcomponent extends AndroidInjector<OtherBenefitsActivity> {
  public interface Builder extends AndroidInjector.Factory<OtherBenefitsActivity> {
  }
}
