/*
 * Immutable aggregate model that carries one boolean, set once at construction.
 */
package app.model.flag;

import com.daltetra.alsa.app.domain.models.AggregateModel;

public class FlagModel extends AggregateModel {

    private final boolean flag;

    public FlagModel(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
