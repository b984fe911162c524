/*
 * Domain aggregate that carries one fixed on/off flag, set once at construction and only read
 * afterwards.
 */
package app.aggregates;

import com.daltetra.alsa.app.domain.models.AggregateModel;

public class FlaggedAggregate extends AggregateModel {
    private final boolean enabled;

    public FlaggedAggregate(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
