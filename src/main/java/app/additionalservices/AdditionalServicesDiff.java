package app.additionalservices;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

import java.util.List;

public class AdditionalServicesDiff {

    private final boolean changed;
    private final List<AdditionalServiceModel> addedServices;
    private final List<AdditionalServiceModel> removedServices;

    /**
     * The lists are the regular and the premium services; the flag tells whether the seat can be
     * changed. The lists are stored without copying.
     */
    public AdditionalServicesDiff(List<AdditionalServiceModel> addedServices,
                                  List<AdditionalServiceModel> removedServices, boolean changed) {
        this.addedServices = addedServices;
        this.removedServices = removedServices;
        this.changed = changed;
    }

    public boolean hasSeatChange() {
        return changed;
    }

    public List<AdditionalServiceModel> getServices() {
        return addedServices;
    }

    public List<AdditionalServiceModel> getPremiumServices() {
        return removedServices;
    }
}
