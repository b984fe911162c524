/*
 * Mutable summary of one journey with an optional return leg, identified by a StringUniqueKey
 * built from the given id. Every field starts at its default and is filled through setters;
 * getters return values as stored, and dates and times stay plain strings. Only two methods derive
 * anything: hasPromotionalCode tests the code's content, and isOpenReturn hands the return date to
 * OpenReturnModel for parsing.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;

public class JourneySummaryModel extends EntityModel<StringUniqueKey> {

    private String arrivalDate;
    private String arrivalTime;
    /**
     * Defaults to false until setCanceled is called.
     */
    private boolean canceled;
    private String departureDate;
    private String departureTime;
    private String destinationCode;
    private String locator;
    private String nameDestiny;
    private String nameOrigin;
    /**
     * Defaults to 0 and is not range-checked anywhere in this class.
     */
    private int numAdditionalPassengers;
    private String openValidDate;
    private String originCode;
    private String passengerId;
    private String passengerName;
    private String promotionalCode;
    private String returnArrivalDate;
    private String returnArrivalTime;
    private String returnCodeDestiny;
    private String returnCodeOrigin;
    /**
     * Also the input to isOpenReturn, so its text must be in the format OpenReturnModel parses.
     */
    private String returnDate;
    private String returnNameDestiny;
    private String returnNameOrigin;
    private String returnTime;
    /**
     * Read through getPoints and written through setTotalPoints; the accessor names differ but
     * both refer to this one field.
     */
    private String totalPoints;

    /**
     * Only the id is required; it is wrapped in a new StringUniqueKey, and every other field stays
     * null, 0 or false until its setter runs.
     */
    public JourneySummaryModel(String id) {
        super(new StringUniqueKey(id));
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getLocator() {
        return locator;
    }

    public String getNameDestiny() {
        return nameDestiny;
    }

    public String getNameOrigin() {
        return nameOrigin;
    }

    public int getNumAdditionalPassengers() {
        return numAdditionalPassengers;
    }

    public String getOpenValidDate() {
        return openValidDate;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    /**
     * Returns totalPoints as the unparsed string last given to setTotalPoints, or null if it was
     * never set.
     */
    public String getPoints() {
        return totalPoints;
    }

    public String getPromotionalCode() {
        return promotionalCode;
    }

    public String getReturnArrivalDate() {
        return returnArrivalDate;
    }

    public String getReturnArrivalTime() {
        return returnArrivalTime;
    }

    public String getReturnCodeDestiny() {
        return returnCodeDestiny;
    }

    public String getReturnCodeOrigin() {
        return returnCodeOrigin;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getReturnNameDestiny() {
        return returnNameDestiny;
    }

    public String getReturnNameOrigin() {
        return returnNameOrigin;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public boolean hasPromotionalCode() {
        // Null and empty both count as no code; whitespace-only text such as " " still counts as a
        // code because it is not empty.
        return promotionalCode != null && !promotionalCode.isEmpty();
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isOpenReturn() {
        // Delegates to OpenReturnModel, so a null or empty return date gives false and otherwise
        // the parsed year decides; the date is parsed again on each call.
        return OpenReturnModel.isOpenReturn(returnDate);
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    public void setNameDestiny(String nameDestiny) {
        this.nameDestiny = nameDestiny;
    }

    public void setNameOrigin(String nameOrigin) {
        this.nameOrigin = nameOrigin;
    }

    /**
     * Stored as given, with no check on negative values.
     */
    public void setNumAdditionalPassengers(int numAdditionalPassengers) {
        this.numAdditionalPassengers = numAdditionalPassengers;
    }

    public void setOpenValidDate(String openValidDate) {
        this.openValidDate = openValidDate;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    /**
     * Setting null or an empty string makes hasPromotionalCode return false.
     */
    public void setPromotionalCode(String promotionalCode) {
        this.promotionalCode = promotionalCode;
    }

    public void setReturnArrivalDate(String returnArrivalDate) {
        this.returnArrivalDate = returnArrivalDate;
    }

    public void setReturnArrivalTime(String returnArrivalTime) {
        this.returnArrivalTime = returnArrivalTime;
    }

    public void setReturnCodeDestiny(String returnCodeDestiny) {
        this.returnCodeDestiny = returnCodeDestiny;
    }

    public void setReturnCodeOrigin(String returnCodeOrigin) {
        this.returnCodeOrigin = returnCodeOrigin;
    }

    /**
     * Changes the result of isOpenReturn, which reads this field each time it is called.
     */
    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setReturnNameDestiny(String returnNameDestiny) {
        this.returnNameDestiny = returnNameDestiny;
    }

    public void setReturnNameOrigin(String returnNameOrigin) {
        this.returnNameOrigin = returnNameOrigin;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    /**
     * This is the value getPoints returns.
     */
    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }
}
