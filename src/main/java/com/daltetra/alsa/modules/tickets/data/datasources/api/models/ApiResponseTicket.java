/*
 * Gson model of one ticket, built on ErrorEnvelope. Most details are plain strings, with dates and
 * times kept in separate fields, while structured parts nest other models: ApiResponseDestiny for
 * origin and destination, ApiResponseBus for the seat, ApiResponseTransaction for the buyer, plus
 * passenger, fare, QR and the stop list. Every field has a plain getter and none has a setter, so
 * values come only from Gson or the constructor.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiResponseTicket extends ErrorEnvelope {

    /**
     * Primitive and not set by the constructor, so it reads false unless the reply sends true.
     */
    @SerializedName("allowOperation")
    private boolean allowOperation;

    /**
     * Null when the key is absent; the constructor never sets it.
     */
    @SerializedName("locationInfo")
    private List<ApiResponseLocation> locationInfo;

    /**
     * Ticket-level fare, held apart from the passenger's own ApiResponseFares, so the two can
     * differ.
     */
    @SerializedName("fare")
    private ApiResponseFares fare;

    /**
     * Seat id and label come through this object with 0 and empty-string fallbacks, but a null bus
     * itself still needs a check.
     */
    @SerializedName("bus")
    private ApiResponseBus bus;

    /**
     * No parsing happens here: pair departureDate with departureTime, and arrivalDate with
     * arrivalTime, in whatever format the server sends.
     */
    @SerializedName("departureDate")
    private String departureDate;

    @SerializedName("transaction")
    private ApiResponseTransaction transaction;

    @SerializedName("direction")
    private String direction;

    @SerializedName("busPlusCardNumber")
    private String busPlusCardNumber;

    @SerializedName("ceObservation")
    private String ceObservation;

    @SerializedName("ticketNumber")
    private String ticketNumber;

    @SerializedName("serieAdmon")
    private String serieAdmon;

    @SerializedName("sequential")
    private String sequential;

    @SerializedName("ticketCompany")
    private String ticketCompany;

    @SerializedName("arrivalDate")
    private String arrivalDate;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("qr")
    private ApiResponseQr qr;

    @SerializedName("locator")
    private String locator;

    @SerializedName("journeyDate")
    private String journeyDate;

    /**
     * Origin and destination share the Destiny model, whose getCountryCode gives 1 when no country
     * is nested.
     */
    @SerializedName("origin")
    private ApiResponseDestiny origin;

    @SerializedName("departureTime")
    private String departureTime;

    @SerializedName("destination")
    private ApiResponseDestiny destination;

    @SerializedName("passenger")
    private ApiResponsePassenger passenger;

    @SerializedName("pax")
    private String pax;

    @SerializedName("product")
    private String product;

    @SerializedName("arrivalTime")
    private String arrivalTime;

    @SerializedName("farePackageId")
    private String farePackageId;

    @SerializedName("promotionCode")
    private String promotionCode;

    @SerializedName("points")
    private String points;

    @SerializedName("openValidDate")
    private String openValidDate;

    /**
     * Primitive flag, so a reply without it reads false.
     */
    @SerializedName("cancelledMark")
    private boolean cancelledMark;

    /**
     * Primitive int, 0 when absent; no unit conversion happens here.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("farePackageDescription")
    private List<String> farePackageDescription;

    /**
     * Sets 21 of the 32 fields; allowOperation, locationInfo, fare, ceObservation, serviceType,
     * pax, farePackageId, promotionCode, points, openValidDate and farePackageDescription stay
     * null or false for objects built this way, so only Gson-parsed tickets carry them.
     */
    public ApiResponseTicket(ApiResponseBus bus, String departureDate, ApiResponseTransaction transaction,
                             String direction, String busPlusCardNumber, String ticketNumber, String serieAdmon,
                             String sequential, String ticketCompany, String arrivalDate, ApiResponseQr qr,
                             String locator, String journeyDate, ApiResponseDestiny origin, String departureTime,
                             ApiResponseDestiny destination, ApiResponsePassenger passenger, String product,
                             String arrivalTime, boolean cancelledMark, int duration) {
        this.bus = bus;
        this.departureDate = departureDate;
        this.transaction = transaction;
        this.direction = direction;
        this.busPlusCardNumber = busPlusCardNumber;
        this.ticketNumber = ticketNumber;
        this.serieAdmon = serieAdmon;
        this.sequential = sequential;
        this.ticketCompany = ticketCompany;
        this.arrivalDate = arrivalDate;
        this.qr = qr;
        this.locator = locator;
        this.journeyDate = journeyDate;
        this.origin = origin;
        this.departureTime = departureTime;
        this.destination = destination;
        this.passenger = passenger;
        this.product = product;
        this.arrivalTime = arrivalTime;
        this.cancelledMark = cancelledMark;
        this.duration = duration;
    }

    public String getSerieAdmon() {
        return serieAdmon;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTicketCompany() {
        return ticketCompany;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public ApiResponseTransaction getTransaction() {
        return transaction;
    }

    public boolean isAllowOperation() {
        return allowOperation;
    }

    public boolean isCancelledMark() {
        return cancelledMark;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public ApiResponseBus getBus() {
        return bus;
    }

    public String getBusPlusCardNumber() {
        return busPlusCardNumber;
    }

    public String getCeObservation() {
        return ceObservation;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public ApiResponseDestiny getDestination() {
        return destination;
    }

    public String getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public ApiResponseFares getFare() {
        return fare;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * ticket.
     */
    public List<String> getFarePackageDescription() {
        return farePackageDescription;
    }

    public String getFarePackageId() {
        return farePackageId;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public List<ApiResponseLocation> getLocationInfo() {
        return locationInfo;
    }

    public String getLocator() {
        return locator;
    }

    public String getOpenValidDate() {
        return openValidDate;
    }

    public ApiResponseDestiny getOrigin() {
        return origin;
    }

    public ApiResponsePassenger getPassenger() {
        return passenger;
    }

    public String getPax() {
        return pax;
    }

    public String getPoints() {
        return points;
    }

    public String getProduct() {
        return product;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public ApiResponseQr getQr() {
        return qr;
    }

    public String getSequential() {
        return sequential;
    }
}
