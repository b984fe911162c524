/*
 * Adds bindings for ReturnJourneyActivity on top of JourneyModule, mirroring
 * OpenReturnJourneyModule but driven by ReturnJourneyPresenter, and exposes the inbound repository
 * as BookingRepository. Each method here is called by one ReturnJourney factory in this package,
 * which null-checks the result.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyActivity;

import com.daltetra.alsa.modules.journeys.presentation.returnjourney.ReturnJourneyPresenter;

import app.di.dialogs.OpenReturnJourneyView;

import app.di.dialogs.ReturnJourneyActivityView;

import app.journeys.filter.JourneyFilterResultHandler;

import coordination.OutboundJourneyCoordinator;

import app.format.DateFormatter;

import app.journey2.BookingRepository;

import app.journeys.data.InboundJourneyRepository;

public class ReturnJourneyModule extends JourneyModule<ReturnJourneyActivity> {

/**
 * The activity is returned both as OpenReturnJourneyView here and as ReturnJourneyActivityView
 * below, so both types resolve to the same instance.
 */
public OpenReturnJourneyView provideReturnJourneyView(ReturnJourneyActivity activity){return activity;}

public JourneyFilterResultHandler provideReturnJourneyNavigator(ReturnJourneyPresenter presenter){return new JourneyFilterResultHandler(presenter);}

/**
 * Builds a new coordinator on each call, from the return presenter rather than an outbound one.
 */
public OutboundJourneyCoordinator provideReturnJourneyInteractor(ReturnJourneyPresenter presenter, DateFormatter dateFormatter){return new OutboundJourneyCoordinator((presenter),dateFormatter);}

public ReturnJourneyActivityView provideReturnJourneyScreen(ReturnJourneyActivity activity){return activity;}

/**
 * This InboundJourneyRepository is the app.journeys.data type, not the app.journey2 one. It is returned
 * unchanged as the BookingRepository.
 */
public BookingRepository provideReturnJourneySearch(InboundJourneyRepository journeyRepository){return journeyRepository;}}
