package app.additionalservices;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

import java.util.List;

public class AdditionalServicesDiff {

    private final boolean changed;
    private final List<AdditionalServiceModel> addedServices;
    private final List<AdditionalServiceModel> removedServices;

    /**
     * The changed flag is kept as given and is not derived from the lists. The lists are stored
     * without copying, so callers decide what counts as a change.
     */
    public AdditionalServicesDiff(List<AdditionalServiceModel> addedServices,
                                  List<AdditionalServiceModel> removedServices, boolean changed) {
        this.addedServices = addedServices;
        this.removedServices = removedServices;
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public List<AdditionalServiceModel> getAddedServices() {
        return addedServices;
    }

    public List<AdditionalServiceModel> getRemovedServices() {
        return removedServices;
    }
}
