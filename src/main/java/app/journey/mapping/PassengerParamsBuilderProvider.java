/*
 * Supplies PassengerParamsBuilder instances for injection. Two Providers are stored, one for
 * DateTimeService and one for JsonConverter; each get call fetches one of each and passes them to
 * newInstance, so every builder returned is new and receives whatever instances those Providers
 * hand out.
 */
package app.journey.mapping;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.json.JsonConverter;

import datetime.DateTimeService;

public final class PassengerParamsBuilderProvider implements Factory<PassengerParamsBuilder> {
	private final Provider<DateTimeService> dateFormatterProvider;
	private final Provider<JsonConverter> passengerTypesFormatterProvider;

	private PassengerParamsBuilderProvider(Provider<DateTimeService> dateFormatterProvider,
	    Provider<JsonConverter> passengerTypesFormatterProvider) {
		this.dateFormatterProvider = dateFormatterProvider;
		this.passengerTypesFormatterProvider = passengerTypesFormatterProvider;
	}

	@Override
	public PassengerParamsBuilder get() {
		return newInstance(dateFormatterProvider.get(), passengerTypesFormatterProvider.get());
	}

	public static PassengerParamsBuilderProvider create(Provider<DateTimeService> dateFormatterProvider,
	    Provider<JsonConverter> passengerTypesFormatterProvider) {
		return new PassengerParamsBuilderProvider(dateFormatterProvider, passengerTypesFormatterProvider);
	}

	/**
	 * Argument order matters: the date service first, then the JSON converter used for passenger
	 * types.
	 */
	public static PassengerParamsBuilder newInstance(DateTimeService dateFormatter,
	    JsonConverter passengerTypesFormatter) {
		return new PassengerParamsBuilder(dateFormatter, passengerTypesFormatter);
	}
}
