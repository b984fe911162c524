/*
 * Supplies Model instances for injection: get and newInstance build a new Model each call, while
 * getInstance returns one shared provider.
 */
package app.provider;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<Model> {
	@Override
	public Model get() {
		return newInstance();
	}

	public static ModelProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static Model newInstance() {
		return new Model();
	}

	private static final class InstanceHolder {
		static final ModelProvider INSTANCE = new ModelProvider();
	}
}
