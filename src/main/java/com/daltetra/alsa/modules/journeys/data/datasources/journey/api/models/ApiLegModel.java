/*
 * Gson model of one leg of a journey. It holds origin and destination cities with their nested
 * country, departure and arrival dates and times, the seat count, service and company codes, and
 * the header time and date.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiLegModel {

    @SerializedName("origin")
    public ApiCityModel origin;

    @SerializedName("destination")
    public ApiCityModel destination;

    @SerializedName("departureTime")
    public String departureTime;

    @SerializedName("departureDate")
    public String departureDate;

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("arrivalDate")
    public String arrivalDate;

    @SerializedName("seats")
    public int seats;

    @SerializedName("service")
    public int service;

    @SerializedName("serviceType")//String
    public String serviceType;

    @SerializedName("product")
    public int product;

    @SerializedName("flight")
    public int flight;

    @SerializedName("interchangeType")//String
    public String interchangeType;

    @SerializedName("ticketCompany")
    public int ticketCompany;

    @SerializedName("companyService")
    public int companyService;

    @SerializedName("headerTime")
    public String headerTime;

    @SerializedName("headerDate")
    public String headerDate;

    /**
     * Read as a string here, unlike the integer duration of ApiJourneyModel.
     */
    @SerializedName("duration")
    public String duration;

    @SerializedName("outgoingType")
    public boolean isOutgoingType;

    /**
     * Stays false when the alsaBus key is missing, since the initializer runs in the implicit
     * constructor that Gson uses.
     */
    @SerializedName("alsaBus")
    public boolean isAlsaBus = false;



}
