/*
 * Keeps a presenter's model of type V and routes every change through the injected
 * AppViewInjector; PresenterInjector assigns language and analytics after construction.
 */
package com.daltetra.alsa.app.presentation;

import injection.AppViewInjector;
import app.language.LanguageProvider;
import app.tracking.AnalyticsTracker;

public abstract class BasePresenter<V> {

	private V model;
	private final AppViewInjector interactor;

	protected LanguageProvider language;
	protected AnalyticsTracker analytics;

	public BasePresenter(AppViewInjector interactor) {

		super();

		this.interactor = interactor;
	}

	protected abstract void onModelUpdated();

	public void updateModel(final V value) {

		// The stored model is whatever applyUpdate returns, which need not be value itself;
		// onModelUpdated runs only after it is stored.
		model = interactor.applyUpdate(value);

		onModelUpdated();
	}

	public void refresh() {

		// Unlike updateModel, refresh does not call onModelUpdated.
		model = interactor.refreshModel(model);
	}

	public V getModel() {

		return model;
	}

	/** The same model, for the presenters that call it view. */
	public V getView() {

		return model;
	}
}
