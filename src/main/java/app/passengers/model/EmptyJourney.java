/*
 * Placeholder journey with every field null and isRoundTrip set to true, which the resolver
 * renders through its note layout.
 */
package app.passengers.model;

import adapters.bustravel.BusTravelTypeResolver;

public class EmptyJourney extends JourneyBase {

    public EmptyJourney() {
        super(null, null, null, null, null, null, null, null, null, null, true);
    }

    @Override
    public int accept(BusTravelTypeResolver resolver) {
        return resolver.getNoteLayoutId(this);
    }
}
