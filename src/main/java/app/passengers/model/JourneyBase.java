/*
 * Holds the common state for journey list entries: route and service data fixed at construction,
 * plus two mutable values, the selection flag and the transfer count. Subclasses supply accept(),
 * and each subclass calls a different BusTravelTypeResolver method to get its layout id. In that
 * way the resolver acts as a visitor over the journey kinds.
 */
package app.passengers.model;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import adapter.Visitable;

import adapters.bustravel.BusTravelTypeResolver;

import utils.FormatUtils;

public abstract class JourneyBase extends ValueModel<JourneyBase>  implements Visitable<BusTravelTypeResolver> {

    public final String id;
    public final BusServiceTypeModel serviceType;
    public final String originKey;
    public final String originName;
    public final String destinationKey;
    public final String destinationName;
    public final String code;
    public final JourneyModel.JourneyTravelTypeModel travelType;
    public final String label, subLabel;
    public final boolean isRoundTrip;
    /**
     * Public and non-final, so it can be changed directly as well as through setSelected; both
     * paths write the same field.
     */
    public boolean selected = false;
    /**
     * Stays 0 until setTransfers is called.
     */
    private int transfers;

    public JourneyBase(String id,
                       BusServiceTypeModel serviceType,
                       String originKey, String originName,
                       String destinationKey, String destinationName,
                       String code, JourneyModel.JourneyTravelTypeModel travelType,
                       String label, String subLabel,
                       boolean isRoundTrip) {
        this.id = id;
        this.serviceType = serviceType;
        // Keys are normalized through FormatUtils.formatKey, but null stays null. That lets
        // EmptyJourney, which passes only nulls, be built without calling the formatter.
        this.originKey = originKey == null ? null : FormatUtils.formatKey(originKey);
        this.originName = originName;
        this.destinationKey = destinationKey == null ? null : FormatUtils.formatKey(destinationKey);
        this.destinationName = destinationName;
        this.code = code;
        this.travelType = travelType;
        this.label = label;
        this.subLabel = subLabel;
        this.isRoundTrip = isRoundTrip;
    }

    @Override
    public boolean isEquals(JourneyBase j) {
        return false;
    }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTransfers(int count) {
        transfers = count;
    }

    public int getTransfers() {
        return transfers;
    }

}
