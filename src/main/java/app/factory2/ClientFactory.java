package app.factory2;

import app.client.AppModel;

/**
 * Class to build Client instances.
 */
public class ClientFactory {

	/**
	 * Holds no state, so one instance can be shared.
	 */
	public ClientFactory() {
		/* no-op */
	}

	/**
	 * Returns a new AppModel on every call, never a cached one.
	 */
	public AppModel createClient() {
		return new AppModel();
	}
}
