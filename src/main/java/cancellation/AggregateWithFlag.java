/*
 * Extends the aggregate model with one boolean flag, fixed at construction and read through
 * isEnabled.
 */
package cancellation;

import com.daltetra.alsa.app.domain.models.AggregateModel;

public class AggregateWithFlag extends AggregateModel {

    private final boolean enabled;

    public AggregateWithFlag(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
