/*
 * Supplies PromotionMapper instances for injection: get and newInstance build a new mapper on
 * every call, while getInstance returns one provider created on first use through the holder
 * class.
 */
package app.journey.mapping;

import dagger.internal.Factory;

public final class PromotionMapperProvider implements Factory<PromotionMapper> {
	@Override
	public PromotionMapper get() {
		return newInstance();
	}

	public static PromotionMapperProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static PromotionMapper newInstance() {
		return new PromotionMapper();
	}

	private static final class InstanceHolder {
		static final PromotionMapperProvider INSTANCE = new PromotionMapperProvider();
	}
}
