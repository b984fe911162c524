/*
 * Read-only view over an additional-services changes model. It exposes the model's extras list and
 * fare seat directly from its public fields, so each call reflects the model's current contents.
 */
package app.additionalservices;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesChangesModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

public class AdditionalServicesChangesWrapper {

    private final AdditionalServicesChangesModel changesModel;

    public AdditionalServicesChangesWrapper(AdditionalServicesChangesModel changesModel) {
        this.changesModel = changesModel;
    }

    /**
     * Returns the model's own list, so changes made through it reach the wrapped model.
     */
    public List<AdditionalServiceModel> getExtras() {
        return changesModel.extras;
    }

    public SeatModel getFareSeat() {
        return changesModel.fareSeat;
    }
}
