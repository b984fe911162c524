/*
 * Carries the parameters of one journey search and derives two things from them: whether the
 * search changes an existing ticket, and the string under which its result may be cached.
 * Stations, dates, journey type, direction, quick-buy and the passenger index can be changed after
 * construction; values passed only to the constructor cannot. isChange depends only on the locator
 * and isCacheDisabled follows it, while getKey reads every field except notificationCampaign,
 * dryRun and expressCounter, so a setter called after a key was taken changes the next key.
 */
package app.booking.request;

import com.daltetra.alsa.modules.booking.domain.model.NotificationCampaignModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The values of one journey search, built from the booking. A search with a locator is a ticket
 * change; change searches are not cached.
 */
public class JourneyRequest {

    private StationModel origin;
    private StationModel destination;
    private Date outgoingDate;
    private Date ingoingDate;
    /**
     * The caller's map is kept by reference, not copied, so changes the caller makes to it later
     * show up in getKey.
     */
    private final Map<TypePassengerModel, List<PassengerModel>> passengers;
    private TypeJourney journeyType;
    private final String promotionCode;
    private final String locator;
    private final boolean openOutgoing;
    private final NotificationCampaignModel notificationCampaign;
    private final boolean employee;
    private final String changeType;
    private final boolean uniqueTicket;
    private boolean dryRun;
    private boolean expressCounter;
    private boolean outbound;
    private boolean quickBuy;
    /**
     * Stays 0 until setPassengerIndex is called; getTicket returns it and getKey includes it.
     */
    private int passengerIndex;

    public JourneyRequest(StationModel origin, StationModel destination, Date outgoingDate,
                          Date ingoingDate, Map<TypePassengerModel, List<PassengerModel>> passengers,
                          TypeJourney journeyType, String promotionCode, String locator,
                          boolean openOutgoing, NotificationCampaignModel notificationCampaign,
                          boolean employee, String changeType, Boolean uniqueTicket) {
        this.origin = origin;
        this.destination = destination;
        this.outgoingDate = outgoingDate;
        this.ingoingDate = ingoingDate;
        this.passengers = passengers;
        this.journeyType = journeyType;
        this.promotionCode = promotionCode;
        this.locator = locator;
        this.openOutgoing = openOutgoing;
        this.notificationCampaign = notificationCampaign;
        this.employee = employee;
        this.changeType = changeType;
        // A null uniqueTicket is read as false; Boolean.TRUE.equals avoids the
        // NullPointerException that unboxing null would throw.
        this.uniqueTicket = Boolean.TRUE.equals(uniqueTicket);
    }

    public StationModel getOrigin() {
        return origin;
    }

    public void setOrigin(StationModel origin) {
        this.origin = origin;
    }

    public StationModel getDestination() {
        return destination;
    }

    public void setDestination(StationModel destination) {
        this.destination = destination;
    }

    public Date getOutgoingDate() {
        return outgoingDate;
    }

    public void setOutgoingDate(Date outgoingDate) {
        this.outgoingDate = outgoingDate;
    }

    public Date getIngoingDate() {
        return ingoingDate;
    }

    public void setIngoingDate(Date ingoingDate) {
        this.ingoingDate = ingoingDate;
    }

    public Map<TypePassengerModel, List<PassengerModel>> getPassengers() {
        return passengers;
    }

    public TypeJourney getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(TypeJourney journeyType) {
        this.journeyType = journeyType;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getLocator() {
        return locator;
    }

    public boolean isOpenOutgoing() {
        return openOutgoing;
    }

    public NotificationCampaignModel getNotificationCampaign() {
        return notificationCampaign;
    }

    public boolean isEmployee() {
        return employee;
    }

    public String getChangeType() {
        return changeType;
    }

    public boolean isUniqueTicket() {
        return uniqueTicket;
    }

    /** A search for an existing locator changes that booking's ticket. */
    public boolean isChange() {
        // An empty locator counts as no locator, so an empty string and null both make a new
        // search rather than a change.
        return locator != null && !locator.isEmpty();
    }

    /** The position of the changed ticket among the booking's tickets, as the change screens pass it. */
    public int getTicket() {
        return passengerIndex;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public boolean isExpressCounter() {
        return expressCounter;
    }

    public boolean isOutbound() {
        return outbound;
    }

    public void setOutbound(boolean outbound) {
        this.outbound = outbound;
    }

    public void setQuickBuy(boolean quickBuy) {
        this.quickBuy = quickBuy;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    /** Ticket changes always go to the network. */
    public boolean isCacheDisabled() {
        return isChange();
    }

    /** The cache key: every value that changes the search result. */
    public String getKey() {
        StringBuilder key = new StringBuilder();
        // Null stations and dates are appended as the text null, and dates as epoch milliseconds;
        // e.g. origin id 12, destination id 40 and no dates start the key as 12|40|null|null|,
        // while two dates on the same day but a minute apart give different keys.
        key.append(origin == null ? null : origin.getId()).append('|')
                .append(destination == null ? null : destination.getId()).append('|')
                .append(outgoingDate == null ? null : outgoingDate.getTime()).append('|')
                .append(ingoingDate == null ? null : ingoingDate.getTime()).append('|')
                .append(journeyType).append('|')
                .append(promotionCode).append('|')
                .append(locator).append('|')
                .append(changeType).append('|')
                .append(openOutgoing).append('|')
                .append(employee).append('|')
                .append(uniqueTicket).append('|')
                .append(outbound).append('|')
                .append(quickBuy).append('|')
                .append(passengerIndex);
        // A null passenger map adds nothing, so it gives the same key as an empty map.
        if (passengers != null) {
            // Entries are appended in the map's iteration order, so two maps with the same content
            // but a different order give different keys.
            for (Map.Entry<TypePassengerModel, List<PassengerModel>> entry : passengers.entrySet()) {
                // Each type adds only a head count, never the passengers themselves: type T with
                // two passengers adds |Tx2, a null list counts as 0 and a null type is written as
                // null.
                key.append('|').append(entry.getKey() == null ? null : entry.getKey().getType())
                        .append('x').append(entry.getValue() == null ? 0 : entry.getValue().size());
            }
        }
        return key.toString();
    }
}
