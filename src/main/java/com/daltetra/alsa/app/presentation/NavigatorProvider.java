/*
 * Supplies Navigator objects as a Factory for dependency injection. The provider itself is a
 * single lazily created instance, but get and createNavigator return a new Navigator on each call.
 */
package com.daltetra.alsa.app.presentation;

import dagger.internal.Factory;

public final class NavigatorProvider implements Factory<Navigator> {

	public static NavigatorProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	@Override
	public Navigator get() {
		return createNavigator();
	}

	public static Navigator createNavigator() {

		return new Navigator();
	}

	//*************************************************
	// IMPLEMENTACION INSTANCIACION SINGLETON THREADSAFE
	// ************************************************
	private static final class InstanceHolder {

		/**
		 * The JVM runs this initialiser once, on the first access from getInstance.
		 */
		static final NavigatorProvider INSTANCE = new NavigatorProvider();
	}
}
