/*
 * Supplies ClientFactory instances for injection: get and newInstance build a new ClientFactory on
 * every call, while getInstance returns one shared provider created through the holder class.
 */
package app.factory2;

import dagger.internal.Factory;

public final class ClientFactoryProvider implements Factory<ClientFactory> {
	@Override
	public ClientFactory get() {
		return newInstance();
	}

	public static ClientFactoryProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static ClientFactory newInstance() {
		return new ClientFactory();
	}

	private static final class InstanceHolder {
		static final ClientFactoryProvider INSTANCE = new ClientFactoryProvider();
	}
}
