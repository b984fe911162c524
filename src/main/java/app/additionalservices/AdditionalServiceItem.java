/*
 * Wraps one additional service model so it can be handed around as a single item; the reference is
 * fixed at construction.
 */
package app.additionalservices;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;

public class AdditionalServiceItem {

    private final AdditionalServiceModel service;

    public AdditionalServiceItem(AdditionalServiceModel service) {
        this.service = service;
    }

    public AdditionalServiceModel getService() {
        return service;
    }
}
