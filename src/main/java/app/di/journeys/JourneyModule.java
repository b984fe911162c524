/*
 * Binds journey-screen dependencies for any JourneyActivity subtype. OpenReturnJourneyModule and
 * ReturnJourneyModule extend it with T fixed to their own activity, and
 * TypesPassengerSelectorModalFactory calls it through the generic JourneyModule<T> type. Each
 * provide method is a plain instance method that reads no module fields, so calls can come in any
 * order and the module keeps no state of its own.
 */
package app.di.journeys;

import android.content.Context;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;

import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

import app.di2.ActivityModule;

import app.di.session.SessionAdapter;

import preferences.PreferencesStore;

import modules.additionalservices.AdditionalServicesFacade;

import app.additionalservices.repository.AdditionalServicesRepository;

import app.settings.AppSettingsSource;

import app.factories.AppConfigRepository;

import adapters.VisitableAdapter;

import coordination.OutboundJourneyCoordinator;

import app.journeys.data.JourneyBonusRepositoryImpl;

import app.journey2.BonusesSource;

import app.beldavel.CachedSeatsRepository;

import app.seats.SeatRepository;

import remoteapi.RemoteApiSource;

import remote.api.RemoteLoader;

import app.journey2.PackagesSource;

import app.journeys.data.JourneyPackagesRepositoryImpl;

import app.travel.factory.TravelModelFactory;

import app.passengers.sources.ItinerarySource;

import app.passengers.data.ItineraryRepository;

import app.obtaren.di.TypePassengerAdapterDelegate;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import login.repository.LoginRepositoryImpl;

import app.session.SessionRepository;

/**
 * Shared bindings for every journey activity type. Most methods just return their argument under
 * an interface type. VisitableAdapter, TravelModelFactory and TypesPassengerSelectorModal are instead
 * built anew on each call.
 */
public abstract class JourneyModule<T extends JourneyActivity> extends ActivityModule<T> {

/**
 * The facade object itself is handed out, so code asking for AdditionalServicesRepository and code
 * holding the facade share one instance.
 */
public AdditionalServicesRepository provideJourneyNavigator(AdditionalServicesFacade facade){return facade;}

/**
 * SessionAdapter forwards saveSession and loadSession to its ScreenTracker, so this
 * PreferencesStore keeps sessions wherever that tracker puts them.
 */
public PreferencesStore provideJourneyController(SessionAdapter sessionAdapter){return sessionAdapter;}

public AppSettingsSource provideJourneyFeed(AppConfigRepository appConfigRepository){return appConfigRepository;}

/**
 * Makes one VisitableAdapter per call, each wrapping the coordinator it is given.
 */
public VisitableAdapter provideJourneyPassengers(OutboundJourneyCoordinator coordinator){return new VisitableAdapter(coordinator);}

public BonusesSource provideJourneyAvailability(JourneyBonusRepositoryImpl bonusRepository){return bonusRepository;}

public SeatRepository provideJourneyFares(CachedSeatsRepository seatsRepository){return seatsRepository;}

public RemoteLoader provideJourneyOffers(RemoteApiSource remoteApiSource){return remoteApiSource;}

public PackagesSource provideJourneyOptions(JourneyPackagesRepositoryImpl packagesRepository){return packagesRepository;}

/**
 * TravelModelFactory is built with its no-argument constructor, so no dependency from the graph
 * reaches it.
 */
public TravelModelFactory provideJourneyHelper(){return new TravelModelFactory();}

public ItinerarySource provideJourneyTheme(ItineraryRepository itineraryRepository){return itineraryRepository;}

/**
 * Arguments go to the TypesPassengerSelectorModal constructor in the order received.
 * TypesPassengerSelectorModalFactory.get() fetches them in this same order before calling here.
 */
public TypesPassengerSelectorModal provideTypesPassengerSelectorModal(Context context, TypesPassengerSelectorPresenter presenter, TypePassengerAdapterDelegate ad, OneButtonDialog dialog){return new TypesPassengerSelectorModal(context

,presenter,ad,dialog);}

public SessionRepository provideJourneyCalendar(LoginRepositoryImpl loginRepository){return loginRepository;}}
