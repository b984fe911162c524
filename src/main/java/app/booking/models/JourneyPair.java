/*
 * Pairs an outbound and an inbound journey collection. Either side may be null, and hasOutbound
 * and hasInbound test only for that.
 */
package app.booking.models;

import com.daltetra.alsa.app.domain.models.AggregateModel;

public class JourneyPair extends AggregateModel {

    private final OutboundJourneyCollection outbound;
    private final InboundJourneyCollection inbound;

    public JourneyPair(OutboundJourneyCollection outbound, InboundJourneyCollection inbound) {
        this.outbound = outbound;
        this.inbound = inbound;
    }

    public OutboundJourneyCollection getOutbound() {
        return outbound;
    }

    public InboundJourneyCollection getInbound() {
        return inbound;
    }

    /**
     * Also true for a collection that holds no journeys; call hasJourneys on it to check for
     * content.
     */
    public boolean hasOutbound() {
        return outbound != null;
    }

    public boolean hasInbound() {
        return inbound != null;
    }

}
