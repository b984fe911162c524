/*
 * Declares the Dagger Android injector for OwnerDataActivity, with Builder as the
 * AndroidInjector.Factory that creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity;

import dagger.android.AndroidInjector;

public interface OwnerDataActivitySubcomponent extends AndroidInjector<OwnerDataActivity> {
  public interface Builder extends AndroidInjector.Factory<OwnerDataActivity> {
  }
}
