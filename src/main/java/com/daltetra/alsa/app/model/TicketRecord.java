/*
 * Realm-persisted ticket with every printable detail kept as plain text, plus a list of extras. It
 * is filled once through the full constructor and then only read through getters; no setters
 * exist, so a change means writing a new record. Dates, times and codes are stored as the writer
 * gives them, with no parsing or checking.
 */
package com.daltetra.alsa.app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Stored copy of a ticket, kept so the user's tickets can be shown without a connection.
 */
public class TicketRecord extends RealmObject {

    /**
     * Only a String here, with no primary-key annotation on it, so storage itself does not reject
     * two records carrying the same key.
     */
    private String uniqueKey;

    private String locator;

    /**
     * Date and time are kept apart as text, for departure and arrival alike; their format is
     * whatever the writer stored.
     */
    private String departureDate;

    private String departureTime;

    private String arrivalDate;

    private String arrivalTime;

    private String originName;

    private String destinationName;

    private String lineType;

    private String direction;

    private String passengerName;

    private String passengerDni;

    private String busNumber;

    private String selectedSeatLabel;

    private String qrText;

    private String ticketCompany;

    private String product;

    private String serieAdmon;

    private String tickerNumber;

    private String sequential;

    private String fareName;

    private String fareConditions;

    private String originAddress;

    private String destinationAddress;

    private String serviceType;

    /**
     * A Realm list of strings; it is stored as passed, so it may be null or empty.
     */
    private RealmList<String> extras;

    private String promotionCode;

    private String points;

    /**
     * Realm builds its own instances through this public no-argument constructor, so it must stay.
     */
    public TicketRecord() {
    }

    /**
     * Twenty-eight arguments, all but one of them String, are assigned in field order with no
     * checks; swapping two of them still compiles, so callers must match this order exactly.
     */
    public TicketRecord(String uniqueKey,
            String locator,
            String departureDate,
            String departureTime,
            String arrivalDate,
            String arrivalTime,
            String originName,
            String destinationName,
            String lineType,
            String direction,
            String passengerName,
            String passengerDni,
            String busNumber,
            String selectedSeatLabel,
            String qrText,
            String ticketCompany,
            String product,
            String serieAdmon,
            String tickerNumber,
            String sequential,
            String fareName,
            String fareConditions,
            String originAddress,
            String destinationAddress,
            String serviceType,
            RealmList<String> extras,
            String promotionCode,
            String points) {
        // Every value goes straight into its field; nulls are kept.
        this.uniqueKey = uniqueKey;
        this.locator = locator;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.originName = originName;
        this.destinationName = destinationName;
        this.lineType = lineType;
        this.direction = direction;
        this.passengerName = passengerName;
        this.passengerDni = passengerDni;
        this.busNumber = busNumber;
        this.selectedSeatLabel = selectedSeatLabel;
        this.qrText = qrText;
        this.ticketCompany = ticketCompany;
        this.product = product;
        this.serieAdmon = serieAdmon;
        this.tickerNumber = tickerNumber;
        this.sequential = sequential;
        this.fareName = fareName;
        this.fareConditions = fareConditions;
        this.originAddress = originAddress;
        this.destinationAddress = destinationAddress;
        this.serviceType = serviceType;
        this.extras = extras;
        this.promotionCode = promotionCode;
        this.points = points;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getLocator() {
        return locator;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getOriginName() {
        return originName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getLineType() {
        return lineType;
    }

    public String getDirection() {
        return direction;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerDni() {
        return passengerDni;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public String getSelectedSeatLabel() {
        return selectedSeatLabel;
    }

    public String getQrText() {
        return qrText;
    }

    public String getTicketCompany() {
        return ticketCompany;
    }

    public String getProduct() {
        return product;
    }

    public String getSerieAdmon() {
        return serieAdmon;
    }

    public String getTickerNumber() {
        return tickerNumber;
    }

    public String getSequential() {
        return sequential;
    }

    public String getFareName() {
        return fareName;
    }

    public String getFareConditions() {
        return fareConditions;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public RealmList<String> getExtras() {
        return extras;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getPoints() {
        return points;
    }
}
