/*
 * Carries one itinerary entry: almost every value is fixed by a single long constructor, while
 * platform, price, discount, currency, weight, volume, description, ticket code, extras, selected
 * extra and a TicketRealTimeInfoViewModel callback can be set afterwards. Besides plain getters it
 * derives display values: localized status and seat labels from one-letter codes, route initials,
 * a summary key and a display name, plus boolean checks on the numeric kind and category. Several
 * getters read a field under another name (getCategory returns kind, getBrand returns the value
 * passed as subtype), so check the constructor's mapping before trusting a getter's name.
 */
package app.ticket.model;

import android.content.Context;

import com.daltetra.alsa.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItineraryItem implements Serializable {
    private final String id;
    private final String name;
    private final String destinationCode;
    private final String originCode;
    private final String city;
    private final String origin;
    private final String status;
    private final String seatType;
    private final String serviceCode;
    private final String route;
    private final String routeKey;
    private final String trainNumber;
    /**
     * Not final, unlike most of its neighbours, because setPlatform can replace it after
     * construction.
     */
    private String platform;
    private final int sequence;
    private final String family;
    private final String target;
    private final String model;
    private final String suffix;
    /**
     * Receives the constructor's subtype parameter and is returned by getBrand.
     */
    private final String brand;
    private final String destination;
    private final String arrivalTime;
    private final String place;
    private final String ticketType;
    private final String company;
    private final String source;
    private final String subtitle;
    private final String region;
    private final String barcode;
    private final String serial;
    private final boolean enabled;
    /**
     * Returned by getCategory, not getCategoryId, and tested by isSpecialKind and
     * isSpecialCategory.
     */
    private final int kind;
    /**
     * Returned by getCategoryId; isSpecialCategory also requires it to equal 1690.
     */
    private final int category;
    private final int level;
    private final int classType;
    /**
     * Receives the constructor's subclass parameter and is returned by getSubtypeName.
     */
    private final String subtype;
    private final int quantity;
    private final boolean online;
    private final boolean promoted;
    private final String note;
    private final String secondary;
    private final String operatorCode;
    private final String operatorName;
    /**
     * Stored and returned as the same list object the constructor received, so changes made
     * through getTags or by the caller show in both places.
     */
    private final ArrayList<String> tags;
    private final String passengerName;
    private final boolean reservable;
    private final String reference;
    private final String alias;
    /**
     * This field and the ones after it are absent from the constructor; they keep Java defaults
     * (0.0 or null) until their setters run.
     */
    private double weight;
    private double volume;
    private String description;
    private String ticketCode;
    private double price;
    private double discount;
    private List<String> extras;
    private String currency;
    /**
     * Set only through setCallback, so it stays null until then.
     */
    private TicketRealTimeInfoViewModel callback;
    private String selectedExtra;

    /**
     * Arguments are positional and mostly Strings, so a swapped pair still compiles; note that
     * subtype lands in brand, subclass in subtype and serialNumber in serial.
     */
    public ItineraryItem(String id, String name, String destinationCode, String originCode, String city, String origin, String status, String seatType, String serviceCode, String route, String routeKey, String trainNumber, String platform, int sequence, String family, String target, String model, String subtype, String suffix, String destination, String arrivalTime, String place, String ticketType, String company, String source, String subtitle, String region, String barcode, String serialNumber, boolean enabled, int kind, int category, int level, int classType, String subclass, int quantity, boolean online, boolean promoted, String note, String secondary, String operatorCode, String operatorName, ArrayList<String> tags, String passengerName, boolean reservable, String reference, String alias) {
        this.id = id;
        this.name = name;
        this.destinationCode = destinationCode;
        this.originCode = originCode;
        this.city = city;
        this.origin = origin;
        this.status = status;
        this.seatType = seatType;
        this.serviceCode = serviceCode;
        this.route = route;
        this.routeKey = routeKey;
        this.trainNumber = trainNumber;
        this.platform = platform;
        this.sequence = sequence;
        this.family = family;
        this.target = target;
        this.source = source;
        this.model = model;
        this.suffix = suffix;
        this.brand = subtype;
        this.destination = destination;
        this.arrivalTime = arrivalTime;
        this.place = place;
        this.ticketType = ticketType;
        this.company = company;
        this.subtitle = subtitle;
        this.region = region;
        this.barcode = barcode;
        this.serial = serialNumber;
        this.enabled = enabled;
        this.kind = kind;
        this.category = category;
        this.level = level;
        this.classType = classType;
        this.subtype = subclass;
        this.quantity = quantity;
        this.online = online;
        this.promoted = promoted;
        this.note = note;
        this.secondary = secondary;
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.tags = tags;
        this.passengerName = passengerName;
        this.reservable = reservable;
        this.reference = reference;
        this.alias = alias;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setCallback(TicketRealTimeInfoViewModel callback) {
        this.callback = callback;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Maps a one-letter status to a localized label, and returns an empty string for null or any
     * unrecognised code.
     */
    public String getStatusLabel(Context context) {
        String status = getStatus();
        if (status == null) {
            return "";
        }
        // 65535 marks "no match"; the switch on hashCode works because a one-character string's
        // hash equals its character code (67 for "C"), and equals rules out longer strings that
        // share that hash.
        char c = 65535;
        switch (status.hashCode()) {
            case 67:
                if (status.equals("C")) {
                    c = 4;
                    break;
                }
                break;
            case 69:
                if (status.equals("E")) {
                    c = 1;
                    break;
                }
                break;
            case 78:
                if (status.equals("N")) {
                    c = 0;
                    break;
                }
                break;
            case 80:
                if (status.equals("P")) {
                    c = 2;
                    break;
                }
                break;
            case 83:
                if (status.equals("S")) {
                    c = 3;
                    break;
                }
                break;
        }
        // Resulting mapping: N gives cancelled, E expired, P paid, S and C both validated, and
        // anything else, still 65535, an empty string.
        if (c != 0) {
            return c != 1 ? c != 2 ? (c == 3 || c == 4) ? context.getString(R.string.itinerary_status_validated) : "" : context.getString(R.string.itinerary_status_paid) : context.getString(R.string.itinerary_status_expired);
        }
        return context.getString(R.string.itinerary_status_cancelled);
    }

    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * Builds up to two upper-case initials from the first two space-separated words of route, e.g.
     * "north line" gives "NL" and "north" gives "N"; a null or empty route, or one starting with a
     * space, gives an empty string.
     */
    public String getInitials() {
        String route = this.route;
        if (route != null && !route.isEmpty()) {
            // Splitting on a single space means two spaces in a row leave an empty second token,
            // so "north  line" yields only "N".
            String[] split = this.route.split(" ");
            if (!split[0].trim().isEmpty()) {
                String substring = split[0].substring(0, 1);
                String upperCase = substring.toUpperCase();
                if (split.length <= 1 || split[1].trim().isEmpty()) {
                    return upperCase;
                }
                String substring2 = split[1].substring(0, 1);
                return upperCase.concat(substring2.toUpperCase());
            }
        }
        return "";
    }

    public String getBrand() {
        return brand;
    }

    public String getNote() {
        return note;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns kind rather than category; the category field is exposed by getCategoryId.
     */
    public int getCategory() {
        return kind;
    }

    public int getLevel() {
        return level;
    }

    public String getSubtypeName() {
        return subtype;
    }

    public double getWeight() {
        return weight;
    }

    public double getVolume() {
        return volume;
    }

    public String getCity() {
        return city;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public String getRegion() {
        return region;
    }

    public String getRoute() {
        return route;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getAlias() {
        return alias;
    }

    public String getSerial() {
        return serial;
    }

    public String getReference() {
        return reference;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public int getSequence() {
        return sequence;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public String getPlace() {
        return place;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins four fields with hyphens, e.g. company "A", serial "7", place "12" and family "B" give
     * "A-7-12-B"; a null field is written as the text null.
     */
    public String getSummaryKey() {
        return company + "-" + serial + "-" + place + "-" + family;
    }

    public String getDescription() {
        return description;
    }

    public TicketRealTimeInfoViewModel getCallback() {
        return callback;
    }

    public int getCategoryId() {
        return category;
    }

    /**
     * True only when both operator fields are non-null; empty strings still count as present.
     */
    public boolean hasOperator() {
        return operatorCode != null && operatorName != null;
    }

    public int getClassType() {
        return classType;
    }

    public boolean isReservable() {
        return reservable;
    }

    public double getPrice() {
        return price;
    }

    /**
     * True only when kind is exactly 10528 or 10529; the category field plays no part here.
     */
    public boolean isSpecialKind() {
        int i = kind;
        return i == 10528 || i == 10529;
    }

    public double getDiscount() {
        return discount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isPromoted() {
        return promoted;
    }

    /**
     * Needs both conditions: kind must be 90155 or 9782, and category must be 1690, so a matching
     * kind alone is not enough.
     */
    public boolean isSpecialCategory() {
        int i = kind;
        return (i == 90155 || i == 9782) && category == 1690;
    }

    public String getSeatType() {
        return seatType;
    }

    public boolean isOnlineOnly() {
        return online;
    }

    public String getSeatTypeLabel(Context context) {
        String seatType = getSeatType();
        char c = 65535;
        switch (seatType.hashCode()) {
            case 73:
                if (seatType.equals("I")) {
                    c = 1;
                    break;
                }
                break;
            case 86:
                if (seatType.equals("V")) {
                    c = 0;
                    break;
                }
                break;
        }
        if (c == 0) {
            return context.getString(R.string.seat_status_window_seat);
        }
        if (c != 1) {
            return "";
        }
        return context.getString(R.string.seat_status_corridor_seat);
    }

    /**
     * This item's routeKey and route must be non-null; the other item's values may be null and
     * then simply compare unequal. Both must match for the routes to count as the same.
     */
    public boolean isSameRoute(ItineraryItem other) {
        return routeKey.equals(other.getRouteKey()) && route.equals(other.getRoute());
    }

    public int getQuantity() {
        return quantity;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getDestination() {
        return destination;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Hands out the stored list itself rather than a copy.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Keeps the given list reference, with no copy taken.
     */
    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public List<String> getExtras() {
        return extras;
    }

    public void setSelectedExtra(String extra) {
        this.selectedExtra = extra;
    }

    public String getSelectedExtra() {
        return selectedExtra;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getModel() {
        return model;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Joins city and origin with " - "; a null part is written as the text null.
     */
    public String getDisplayName() {
        return city + " - " + origin;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
