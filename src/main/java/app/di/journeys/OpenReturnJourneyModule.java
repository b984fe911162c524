/*
 * Adds bindings for OpenReturnJourneyActivity on top of JourneyModule. The activity serves as two
 * view types, and OutboundJourneyPresenter feeds a new filter-result handler and a new
 * coordinator. The cached and open-return repositories are exposed under interface types.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.openReturnJourney.OpenReturnJourneyActivity;

import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyPresenter;

import app.di.dialogs.OpenReturnJourneyView;

import app.di.dialogs.ReturnJourneyActivityView;

import app.journeys.filter.JourneyFilterResultHandler;

import app.journey2.BookingRepository;

import app.journey2.JourneyRepository;

import app.journeys.data.CachedJourneyRepository;

import app.journeys.data.OpenReturnJourneyRepository;

import coordination.OutboundJourneyCoordinator;

import app.format.DateFormatter;

public class OpenReturnJourneyModule extends JourneyModule<OpenReturnJourneyActivity> {

/**
 * Returns the same activity object as provideOpenReturnJourneyScreen, so both view types reach one
 * activity instance.
 */
public OpenReturnJourneyView provideOpenReturnJourneyView(OpenReturnJourneyActivity activity){return activity;}

public JourneyFilterResultHandler provideOpenReturnJourneyNavigator(OutboundJourneyPresenter presenter){return new JourneyFilterResultHandler(presenter);}

public BookingRepository provideOpenReturnJourneyInteractor(CachedJourneyRepository cachedJourneyRepository){return cachedJourneyRepository;}

/**
 * Builds a new coordinator on each call, pairing the presenter with the DateFormatter. Its type is
 * the one JourneyModule.provideJourneyPassengers takes and wraps in a VisitableAdapter.
 */
public OutboundJourneyCoordinator provideOpenReturnJourneyPresenter(OutboundJourneyPresenter presenter, DateFormatter dateFormatter){return new OutboundJourneyCoordinator((presenter),dateFormatter);}

public ReturnJourneyActivityView provideOpenReturnJourneyScreen(OpenReturnJourneyActivity activity){return activity;}

public JourneyRepository provideOpenReturnJourneySearch(OpenReturnJourneyRepository openReturnJourneyRepository){return openReturnJourneyRepository;}}
