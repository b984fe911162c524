package app.factory2;

import app.client.Client2;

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
	 * Returns a new Client2 on every call, never a cached one.
	 */
	public Client2 createClient() {
		return new Client2();
	}
}
