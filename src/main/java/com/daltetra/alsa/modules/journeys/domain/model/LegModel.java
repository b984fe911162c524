/*
 * Describes one segment of a journey: the operating service, departure and arrival dates, origin
 * and destination cities, a duration string, the service type, the seat count and a product code.
 * JourneyModel takes dates and cities from the first and last legs and travel class from the first
 * leg's product. It scans every leg for zero seats and asks the first leg whether it is a supra
 * service.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;

public class LegModel extends ValueModel<LegModel> {

    private final int companyService;
    private final DateModel departureDate;
    private final DateModel arrivalDate;
    private final CityModel origin;
    private final CityModel destination;
    private final String duration;
    private final BusServiceTypeModel serviceType;
    private final boolean isAlsaBus;
    /**
     * A value of 0 makes JourneyModel.isFull report the whole journey as full.
     */
    private int seats;
    /**
     * JourneyModel.getTravelClass maps 1 to LONG, 2 to SHORT and any other value to INTERNATIONAL,
     * reading only the first leg.
     */
    private int product;

    public LegModel(int companyService, DateModel departureDate, DateModel arrivalDate,
                    CityModel origin, CityModel destination, String duration,
                    BusServiceTypeModel serviceType, boolean isAlsaBus, int seats, int product) {
        this.companyService = companyService;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        this.origin = origin;
        this.destination = destination;
        this.duration = duration;
        this.serviceType = serviceType;
        this.isAlsaBus = isAlsaBus;
        this.seats = seats;
        this.product = product;
    }

    public DateModel getArrivalDate() {
        return arrivalDate;
    }

    public int getCompanyService() {
        return companyService;
    }

    public DateModel getDepartureDate() {
        return departureDate;
    }

    public CityModel getDestination() {
        return destination;
    }

    public String getDuration() {
        return duration;
    }

    public CityModel getOrigin() {
        return origin;
    }

    public int getProduct() {
        return product;
    }

    public int getSeats() {
        return seats;
    }

    public BusServiceTypeModel getServiceType() {
        return serviceType;
    }

    public boolean isAlsaBus() {
        return isAlsaBus;
    }

    @Override
    public boolean isEquals(LegModel obj) {
        return false;
    }

    /**
     * True only for SUPRA_ECONOMY and SUPRA_PLUS; any other type, or a null serviceType, gives
     * false.
     */
    public boolean isSupra() {
        return serviceType == BusServiceTypeModel.SUPRA_ECONOMY || serviceType == BusServiceTypeModel.SUPRA_PLUS;
    }
}
