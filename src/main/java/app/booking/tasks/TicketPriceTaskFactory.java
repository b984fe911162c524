/*
 * Dagger factory for TicketPriceTask that resolves the Availability and DurationCalculator
 * providers on each get() and passes them to the constructor. The built task has no tickets yet,
 * so setTickets still has to be called before call().
 */
package app.booking.tasks;

import app.callbacks.Availability;
import app.callbacks.DurationCalculator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketPriceTaskFactory implements Factory<TicketPriceTask> {
    private final Provider<Availability> availabilityProvider;

    private final Provider<DurationCalculator> priceLookupProvider;

    private TicketPriceTaskFactory(Provider<Availability> availabilityProvider,
            Provider<DurationCalculator> priceLookupProvider) {
        this.availabilityProvider = availabilityProvider;
        this.priceLookupProvider = priceLookupProvider;
    }

    public static TicketPriceTaskFactory create(Provider<Availability> availabilityProvider,
            Provider<DurationCalculator> priceLookupProvider) {
        return new TicketPriceTaskFactory(availabilityProvider, priceLookupProvider);
    }

    public static TicketPriceTask newInstance(Availability availability, DurationCalculator priceLookup) {
        return new TicketPriceTask(availability, priceLookup);
    }

    @Override
    public TicketPriceTask get() {
        // Each call yields a separate task, so tickets set on one instance do not carry over to
        // the next.
        return newInstance(availabilityProvider.get(), priceLookupProvider.get());
    }
}
