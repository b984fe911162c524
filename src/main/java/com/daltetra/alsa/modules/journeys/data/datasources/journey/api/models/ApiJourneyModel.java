/*
 * Gson model of one journey from the journey search, with route names, times, fares, legs and bus
 * features. It extends ErrorEnvelope, and JourneyMapper maps it into a JourneyModel.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.mappers.ApiBusCharacteristicModel;

import java.util.List;

public class ApiJourneyModel extends ErrorEnvelope{
    @SerializedName("id")
    public int id;

    @SerializedName("direct")
    public boolean direct;

    @SerializedName("canBeSold")
    public boolean canBeSold;

    @SerializedName("originName")
    public String originName;

    @SerializedName("destinationName")
    public String destinationName;

    @SerializedName("departureTime")
    public String departureTime;

    @SerializedName("departureDate")
    public String departureDate;

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("fares")
    public List<ApiFaresModel> fares;

    @SerializedName("fareMinPrice")
    public double fareMinPrice;

    /**
     * Boxed, so a missing stops key stays null instead of becoming 0.
     */
    @SerializedName("stops")
    public Integer stops;

    @SerializedName("labelText")
    public String labelText;

    @SerializedName("duration")
    public int duration;

    @SerializedName("packagesNum")
    public String packagesNum;

    @SerializedName("promoFare")
    public boolean isPromoFare;

    @SerializedName("nightly")
    public boolean isNightly;

    /**
     * Each leg carries its own origin and destination cities and times.
     */
    @SerializedName("legs")
    public List<ApiLegModel> legs;

    /**
     * Gson creates this class through its implicit no-argument constructor, so these initial
     * values remain when the key is absent from the response.
     */
    @SerializedName("legNumber")
    public int legNumber = 0;

    @SerializedName("minutesMarginIniReturn")
    public String minutesMarginIniReturn = "0";

    @SerializedName("warning")//String
    public String warning;

    @SerializedName("busCharacteristics")
    public List<ApiBusCharacteristicModel> busCharacteristics;



}
