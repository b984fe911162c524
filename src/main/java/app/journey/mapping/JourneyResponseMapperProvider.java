/*
 * Supplies JourneyResponseMapper instances for injection from two stored Providers; every get call
 * fetches a JourneyMapper and a PromotionMapper and builds a new JourneyResponseMapper from them,
 * so mappers are shared across get calls only when the Providers return shared instances.
 */
package app.journey.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyResponseMapperProvider implements Factory<JourneyResponseMapper> {
	private final Provider<JourneyMapper> journeyMapperProvider;

	private final Provider<PromotionMapper> promotionMapperProvider;

	private JourneyResponseMapperProvider(Provider<JourneyMapper> journeyMapperProvider,
	    Provider<PromotionMapper> promotionMapperProvider) {
		this.journeyMapperProvider = journeyMapperProvider;
		this.promotionMapperProvider = promotionMapperProvider;
	}

	@Override
	public JourneyResponseMapper get() {
		return newInstance(journeyMapperProvider.get(), promotionMapperProvider.get());
	}

	/**
	 * The constructor is private, so this is the route to a provider instance.
	 */
	public static JourneyResponseMapperProvider create(Provider<JourneyMapper> journeyMapperProvider,
	    Provider<PromotionMapper> promotionMapperProvider) {
		return new JourneyResponseMapperProvider(journeyMapperProvider, promotionMapperProvider);
	}

	public static JourneyResponseMapper newInstance(JourneyMapper journeyMapper, PromotionMapper promotionMapper) {
		return new JourneyResponseMapper(journeyMapper, promotionMapper);
	}
}
