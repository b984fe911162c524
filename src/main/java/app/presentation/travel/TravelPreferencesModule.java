/*
 * Module tied to TravelPreferencesActivity through ActivityModule that exposes concrete objects
 * under interface types: the preferences data source as a PreferencesRepository and
 * LoginRepositoryImpl as a SessionRepository, each returned unchanged.
 */
package app.presentation.travel;

import app.di2.ActivityModule;

import Rd.PreferencesDataSource;
import Vd.PreferencesRepository;
import app.session.SessionRepository;
import com.daltetra.alsa.modules.userProfile.travelPreferences.presentation.TravelPreferencesActivity;
import login.repository.LoginRepositoryImpl;

public class TravelPreferencesModule extends ActivityModule<TravelPreferencesActivity> {

  public PreferencesRepository providePreferencesRepository(PreferencesDataSource dataSource) {
    return dataSource;
  }

  public SessionRepository provideSettings(LoginRepositoryImpl repository) {
    return repository;
  }

}
