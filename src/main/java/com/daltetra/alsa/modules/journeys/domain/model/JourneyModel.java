/*
 * Represents one journey from a search, together with the state the booking flow adds to it later.
 * The main constructor takes the search data: times, names, prices, fares, details, legs and bus
 * characteristics. It derives the travel type from the details, while origin, destination, dates
 * and travel class are read from the first and last legs. The two station-only constructors fill
 * just the names and stations, so getOrigin and getDestination give null and the code getters give
 * 0 for them. Setters record the selected fare, bookmark type, voucher counts, package state and
 * the cheaper, faster and change flags on the same instance.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.DurationModel;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.TimeModel;
import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.booking.models.FareCollection;

public class JourneyModel extends ValueModel<JourneyModel> implements Serializable {

    /**
     * Chosen by getTravelClass from the first leg's product code.
     */
    public enum TravelClass {
        LONG,
        SHORT,
        INTERNATIONAL
    }

    /**
     * Derived once by obtainJourneyTypeModel in the main constructor; NIGHTLY takes priority over
     * TRANSFER.
     */
    public enum JourneyTravelTypeModel {
        DIRECT,
        TRANSFER,
        NIGHTLY
    }

    /**
     * Set only by the station constructors; while null, the station getters rebuild stations from
     * the legs.
     */
    private StationModel originStation;
    private StationModel destinationStation;
    private int id;
    /**
     * Stored and printed by toString, but getDepartureDate reads the first leg instead of this
     * field.
     */
    private TimeModel departureDate;
    private TimeModel departureTime;
    private TimeModel arrivalTime;
    private final String originName;
    private final String destinationName;
    private DurationModel duration;
    private PriceModel minPrice;
    private FareCollection fare;
    private JourneyDetailsModel journeyDetails;
    private List<LegModel> legs;
    private JourneyTravelTypeModel journeyTravelTypeModel;
    private List<BusCharacteristicModel> busCharacteristics;
    private boolean canBeSold;
    private Integer stops;
    private boolean direct;
    private boolean cheaper;
    private boolean faster;
    private boolean isChange;
    /**
     * Null until setFareSelected is called; it is kept apart from the fare collection.
     */
    private FareModel fareSelected;
    private boolean packagesOpened;
    /**
     * Starts as BOOKMARKED until setBookmarkType changes it.
     */
    private BookingModel.BookmarkType bookmarkType = BookingModel.BookmarkType.BOOKMARKED;
    private String digitalVoucherType;
    private String voucherTripsTotal;
    private String voucherTripsAvailable;
    private int redeemedTripsNumber;
    private String minutesMarginIniReturn;
    private String warning;
    /**
     * Numeric text; getPackageNumber parses it and treats null or empty text as 0.
     */
    private String packagesNum;
    private String labelText;
    private PackagesModel packagesModel;

    /**
     * journeyDetails must be non-null, because obtainJourneyTypeModel reads it while this
     * constructor runs.
     */
    public JourneyModel(int id, TimeModel departureDate, TimeModel departureTime,
                        TimeModel arrivalTime, String originName, String destinationName, DurationModel duration,
                        PriceModel minPrice, FareCollection fare, JourneyDetailsModel journeyDetails,
                        List<LegModel> legs, List<BusCharacteristicModel> busCharacteristics,
                        boolean canBeSold, Integer stops, boolean direct, String marginIniReturn, String warning, String packagesNum, String labelText) {
        this.id = id;
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.originName = originName;
        this.destinationName = destinationName;
        this.duration = duration;
        this.minPrice = minPrice;
        this.fare = fare;
        this.journeyDetails = journeyDetails;
        this.legs = legs;
        // Must run after journeyDetails is assigned above; moved earlier, it would read a null
        // field and throw.
        this.journeyTravelTypeModel = obtainJourneyTypeModel();
        this.busCharacteristics = busCharacteristics;
        this.canBeSold = canBeSold;
        this.stops = stops;
        this.direct = direct;
        this.minutesMarginIniReturn = marginIniReturn;
        this.warning = warning;
        this.packagesNum = packagesNum;
        this.labelText = labelText;
    }

    /**
     * Uses the count already reduced by JourneyDetailsModel.getTransfers. A raw count of 2 gives 1
     * and so DIRECT, while a raw count of 3 gives 2 and so TRANSFER. A nightly journey is NIGHTLY
     * whatever its transfers.
     */
    private JourneyTravelTypeModel obtainJourneyTypeModel() {
        if (this.journeyDetails.isNightly()) {
            return JourneyTravelTypeModel.NIGHTLY;
        } else if (this.journeyDetails.getTransfers() > 1) {
            return JourneyTravelTypeModel.TRANSFER;
        } else {
            return JourneyTravelTypeModel.DIRECT;
        }
    }

    /**
     * Compares origin and destination names, id, minimum price, duration and travel type only;
     * times, legs, fares and the state set later are ignored. equals is called on the argument's
     * fields, so those fields must be non-null.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        JourneyModel journeyModel = (JourneyModel) obj;

        return journeyModel.originName.equals(this.originName) &&
                journeyModel.destinationName.equals(this.destinationName) &&
                journeyModel.id == this.id &&
                journeyModel.minPrice.equals(this.minPrice) &&
                journeyModel.duration.equals(this.duration) &&
                journeyModel.journeyTravelTypeModel.equals(this.journeyTravelTypeModel);
    }

    /**
     * Takes the arrival date of the last leg; legs must be non-empty, or get(-1) throws.
     */
    public DateModel getArrivalDate() {
        int index = legs.size();
        return legs.get(index - 1).getArrivalDate();
    }

    public TimeModel getArrivalTime() {
        return arrivalTime;
    }

    public BookingModel.BookmarkType getBookmarkType() {
        return bookmarkType;
    }

    /**
     * Builds a new list on every call, keeping the first occurrence of each characteristic in its
     * original order. Later ones that List.contains, and so BusCharacteristicModel.equals, reports
     * as already present are dropped; [A, B, A] gives [A, B]. The stored list must be non-null.
     */
    public List<BusCharacteristicModel> getBusCharacteristics() {

        List<BusCharacteristicModel> distinctCharacteristics = new ArrayList<>();
        for (BusCharacteristicModel characteristic : this.busCharacteristics) {

            if (!distinctCharacteristics.contains(characteristic)) {
                distinctCharacteristics.add(characteristic);
            }
        }
        return distinctCharacteristics;
    }

    /**
     * Taken from the first leg rather than the stored departureDate; legs must be non-empty.
     */
    public DateModel getDepartureDate() {
        return legs.get(0).getDepartureDate();
    }

    public TimeModel getDepartureTime() {
        return departureTime;
    }

    /**
     * Builds a fresh StationModel from the last leg's destination city with an empty country
     * name. Gives null when there are no legs.
     */
    public StationModel getDestination() {
        if (this.legs != null && !this.legs.isEmpty()) {
            CityModel city = this.legs.get(this.legs.size() - 1).getDestination();
            return new StationModel(city.getCode(), city.getName(), new CountryModel(city.getCountry(), ""));
        }
        return null;
    }

    /**
     * Returns 0 when legs is null or empty, as for station-only instances.
     */
    public int getDestinationCode() {
        if (this.legs != null && !this.legs.isEmpty()) {
            return this.legs.get(this.legs.size() - 1).getDestination().getCode();
        }
        return 0;
    }

    public String getDestinationName() {
        return destinationName;
    }

    /**
     * Prefers a station passed to a station-only constructor; otherwise builds one from the last
     * leg, which is null when there are no legs.
     */
    public StationModel getDestinationStation() {
        if (destinationStation != null) {
            return destinationStation;
        } else {
            return getDestination();
        }
    }

    public String getDigitalVoucherType() {
        return digitalVoucherType;
    }

    public DurationModel getDuration() {
        return duration;
    }

    public FareCollection getFare() {
        return fare;
    }

    public FareModel getFareSelected() {
        return fareSelected;
    }

    public int getId() {
        return id;
    }

    public JourneyDetailsModel getJourneyDetails() {
        return journeyDetails;
    }

    public JourneyTravelTypeModel getJourneyTravelTypeModel() {
        return journeyTravelTypeModel;
    }

    public String getLabelText() {
        return labelText;
    }

    public List<LegModel> getLegs() {
        return legs;
    }

    public PriceModel getMinPrice() {
        return minPrice;
    }

    public String getMinutesMarginIniReturn() {
        return minutesMarginIniReturn;
    }

    /**
     * Mirrors getDestination with the first leg's origin city: a new StationModel with an empty
     * country name on each call, or null without legs.
     */
    public StationModel getOrigin() {
        if (this.legs != null && !this.legs.isEmpty()) {
            CityModel city = this.legs.get(0).getOrigin();
            return new StationModel(city.getCode(), city.getName(), new CountryModel(city.getCountry(), ""));
        }
        return null;
    }

    /**
     * Returns 0 when legs is null or empty.
     */
    public int getOriginCode() {
        if (this.legs != null && !this.legs.isEmpty()) {
            return this.legs.get(0).getOrigin().getCode();
        }
        return 0;
    }

    public String getOriginName() {
        return originName;
    }

    /**
     * Same preference as getDestinationStation, falling back to getOrigin.
     */
    public StationModel getOriginStation() {
        if (originStation != null) {
            return originStation;
        } else {
            return getOrigin();
        }
    }

    /**
     * Parses packagesNum as a decimal int, so "3" gives 3; null or empty text gives 0, and
     * non-numeric text throws NumberFormatException.
     */
    public int getPackageNumber() {

        if (packagesNum != null && !packagesNum.isEmpty()) {

            return Integer.parseInt(packagesNum);
        } else {

            return 0;
        }
    }

    public PackagesModel getPackagesModel() {
        return packagesModel;
    }

    public int getRedeemedTripsNumber() {
        return redeemedTripsNumber;
    }

    public Integer getStops() {
        return stops;
    }

    /**
     * Reports the reduced count, so 3 raw transfers give 2; gives 0 when details are absent, as in
     * station-only instances.
     */
    public int getTransfers() {
        return journeyDetails != null ? journeyDetails.getTransfers() : 0;
    }

    /**
     * Only the first leg's product code decides: 1 gives LONG, 2 gives SHORT, and any other value
     * gives INTERNATIONAL. legs must be non-empty.
     */
    public TravelClass getTravelClass() {
        TravelClass type;
        if (legs.get(0).getProduct() == 1) {
            type = TravelClass.LONG;
        } else if (legs.get(0).getProduct() == 2) {
            type = TravelClass.SHORT;
        } else {
            type = TravelClass.INTERNATIONAL;
        }
        return type;
    }

    public String getVoucherTripsAvailable() {
        return voucherTripsAvailable;
    }

    public String getVoucherTripsTotal() {
        return voucherTripsTotal;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * False when no fare collection is set; otherwise the answer comes from
     * FareCollection.hasFares.
     */
    public boolean hasFares() {
        return this.fare != null && this.fare.hasFares();
    }

    public boolean hasLegs() {
        return this.legs != null && !this.legs.isEmpty();
    }

    public boolean hasSingleLeg() {
        return this.legs != null && this.legs.size() == 1;
    }

    /**
     * True as soon as any traveller of any fare carries the promotion code "BONM". Needs a fare
     * collection and, on each fare, a traveller collection. Each traveller's promotion code must
     * be non-null, because equals is called on it.
     */
    public boolean isBonn() {
        for (FareModel fareModel : getFare().getFares()) {
            for (TravellerModel travellerModel : fareModel.getTraveller().getTravellers()) {
                if (travellerModel.getPromotionCode().equals("BONM")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isCheaper() {
        return cheaper;
    }

    public boolean isDirect() {
        return direct;
    }

    /**
     * Scans the de-duplicated characteristics for code 4. Each getBusCharacteristics call builds a
     * fresh list, so the list may be built up to three times here.
     */
    public boolean isDoubleDeck() {
        if (getBusCharacteristics() != null && !getBusCharacteristics().isEmpty()) {

            for (BusCharacteristicModel model : getBusCharacteristics()) {
                if (model.getCode() == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isEquals(JourneyModel obj) {
        return false;
    }

    public boolean isFaster() {
        return faster;
    }

    /**
     * True if any leg reports zero seats; with no legs the journey is never full, but legs must be
     * non-null.
     */
    public boolean isFull() {
        for (LegModel legModel : legs) {
            if (legModel.getSeats() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Lowercases both names with the default locale and matches them by substring against eight
     * fixed city pairs, each listed in both directions. An origin such as "Madrid Sur" therefore
     * matches "madrid". Both names must be non-null.
     */
    public boolean isJourneyWithMenu() {
        if (getOriginName().toLowerCase(Locale.getDefault()).contains("madrid") && getDestinationName().toLowerCase(Locale.getDefault()).contains("bilbao")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("bilbao") && getDestinationName().toLowerCase(Locale.getDefault()).contains("madrid")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("madrid") && getDestinationName().toLowerCase(Locale.getDefault()).contains("benidorm")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("benidorm") && getDestinationName().toLowerCase(Locale.getDefault()).contains("madrid")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("madrid") && getDestinationName().toLowerCase(Locale.getDefault()).contains("cartagena")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("cartagena") && getDestinationName().toLowerCase(Locale.getDefault()).contains("madrid")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("madrid") && getDestinationName().toLowerCase(Locale.getDefault()).contains("alicante")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("alicante") && getDestinationName().toLowerCase(Locale.getDefault()).contains("madrid")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("madrid") && getDestinationName().toLowerCase(Locale.getDefault()).contains("albacete")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("albacete") && getDestinationName().toLowerCase(Locale.getDefault()).contains("madrid")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("madrid") && getDestinationName().toLowerCase(Locale.getDefault()).contains("murcia")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("murcia") && getDestinationName().toLowerCase(Locale.getDefault()).contains("madrid")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("albacete") && getDestinationName().toLowerCase(Locale.getDefault()).contains("alicante")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("alicante") && getDestinationName().toLowerCase(Locale.getDefault()).contains("albacete")) {
            return true;
        } else if (getOriginName().toLowerCase(Locale.getDefault()).contains("murcia") && getDestinationName().toLowerCase(Locale.getDefault()).contains("albacete")) {
            return true;
        } else return getOriginName().toLowerCase(Locale.getDefault()).contains("albacete") && getDestinationName().toLowerCase(Locale.getDefault()).contains("murcia");
    }

    /**
     * Returns the display strings "Si" or "No" rather than a boolean; the boolean itself is
     * journeyDetails.isNightly(), and journeyDetails must be non-null.
     */
    public String isNightly() {
        if (this.journeyDetails.isNightly()) {
            return "Si";
        } else {
            return "No";
        }
    }

    public boolean isPackagesOpened() {
        return packagesOpened;
    }

    /**
     * Only the first leg decides, because the loop returns on its first pass; no legs gives false.
     */
    public boolean isSupra() {
        if (hasLegs()) {
            for (LegModel leg : legs) {
                return leg.isSupra();
            }
        }
        return false;
    }

    /**
     * True only for a positive parsed count: "2" gives true, while "0", "" or null give false.
     */
    public boolean packageExist() {

        return packagesNum != null && getPackageNumber() > 0;
    }

    public void setBookmarkType(BookingModel.BookmarkType bookmarkType) {
        this.bookmarkType = bookmarkType;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCheaper(boolean cheaper) {
        this.cheaper = cheaper;
    }

    public void setDigitalVoucherType(String digitalVoucherType) {
        this.digitalVoucherType = digitalVoucherType;
    }

    /**
     * Stores the chosen fare separately from the fare collection; getFareSelected returns it
     * afterwards.
     */
    public void setFareSelected(FareModel fareSelected) {
        this.fareSelected = fareSelected;
    }

    public void setFaster(boolean faster) {
        this.faster = faster;
    }

    public void setPackagesModel(PackagesModel packagesModel) {
        this.packagesModel = packagesModel;
    }

    public void setPackagesOpened(boolean packagesOpened) {
        this.packagesOpened = packagesOpened;
    }

    public void setRedeemedTripsNumber(int redeemedTripsNumber) {
        this.redeemedTripsNumber = redeemedTripsNumber;
    }

    public void setVoucherTripsAvailable(String voucherTripsAvailable) {
        this.voucherTripsAvailable = voucherTripsAvailable;
    }

    public void setVoucherTripsTotal(String voucherTripsTotal) {
        this.voucherTripsTotal = voucherTripsTotal;
    }

    /**
     * Prints the search data, the selected fare, the bookmark type and the voucher counts.
     * Stations, packages, warning and label text are left out.
     */
    @Override
    public String toString() {
        return "JourneyModel{" +
                "id=" + id +
                ", departureDate=" + departureDate +
                ", departureTime=" + departureTime +
                ", arrivalTime=" + arrivalTime +
                ", originName='" + originName + '\'' +
                ", destinationName='" + destinationName + '\'' +
                ", duration=" + duration +
                ", minPrice=" + minPrice +
                ", fare=" + fare +
                ", journeyDetails=" + journeyDetails +
                ", legs=" + legs +
                ", journeyTravelTypeModel=" + journeyTravelTypeModel +
                ", busCharacteristics=" + busCharacteristics +
                ", canBeSold=" + canBeSold +
                ", stops=" + stops +
                ", direct=" + direct +
                ", fareSelected=" + fareSelected +
                ", bookmarkType=" + bookmarkType +
                ", voucherTripsTotal='" + voucherTripsTotal + '\'' +
                ", voucherTripsAvailable='" + voucherTripsAvailable + '\'' +
                '}';
    }

    /**
     * Builds a journey from two stations only, taking the names from them; both must be non-null.
     * Legs, details, prices and fares stay null, so the station getters return these stations.
     */
    public JourneyModel(int id, StationModel originStation, StationModel destinationStation) {
        this.id = id;
        this.originName = originStation.getName();
        this.destinationName = destinationStation.getName();
        this.originStation = originStation;
        this.destinationStation = destinationStation;
    }

    /**
     * Same as the constructor above, but id keeps its default 0.
     */
    public JourneyModel(StationModel originStation, StationModel destinationStation) {
        this.originName = originStation.getName();
        this.destinationName = destinationStation.getName();
        this.originStation = originStation;
        this.destinationStation = destinationStation;
    }
}
