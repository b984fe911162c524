package app.di2;

import com.daltetra.alsa.modules.userProfile.alneVik.presentation.historical.AlneVikHistoricalActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a AlneVikHistoricalActivity. Builder is the AndroidInjector.Factory creating its
 * injector.
 */
public interface MyPlusHistoricalActivitySubcomponent extends AndroidInjector<AlneVikHistoricalActivity> {
  public interface Builder extends AndroidInjector.Factory<AlneVikHistoricalActivity> {
  }
}
