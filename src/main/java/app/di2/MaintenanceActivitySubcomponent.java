/*
 * Declares the Dagger Android injector for MaintenanceActivity, with Builder as the factory that
 * creates it.
 */
package app.di2;

import com.daltetra.alsa.modules.maintenance.presentation.MaintenanceActivity;

import dagger.android.AndroidInjector;

public interface MaintenanceActivitySubcomponent extends AndroidInjector<MaintenanceActivity> {
  public interface Builder extends AndroidInjector.Factory<MaintenanceActivity> {
  }
}
