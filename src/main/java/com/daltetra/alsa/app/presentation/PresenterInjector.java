/*
 * Assigns the protected analytics and language fields of a BasePresenter from outside it, because
 * its constructor takes only the interactor.
 */
package com.daltetra.alsa.app.presentation;

import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

public final class PresenterInjector<V> {

	public static <V> void setAnalytics(BasePresenter<V> injectable, AnalyticsTracker field) {

		injectable.analytics = field;
	}

	public static <V> void setLanguage(BasePresenter<V> injectable, LanguageProvider field) {

		injectable.language = field;
	}
}
