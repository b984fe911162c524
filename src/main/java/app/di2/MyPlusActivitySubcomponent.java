package app.di2;

import com.daltetra.alsa.modules.userProfile.alneVik.presentation.AlneVikActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a AlneVikActivity. Builder is the AndroidInjector.Factory creating its injector.
 */
public interface MyPlusActivitySubcomponent extends AndroidInjector<AlneVikActivity> {
  public interface Builder extends AndroidInjector.Factory<AlneVikActivity> {
  }
}
