/*
 * Holds one ticket's journey, passenger, seat, fare and QR data, keyed by a StringUniqueKey, and
 * derives values from the raw strings: departure and arrival calendars, journey length in minutes,
 * expiry against the current time, a zero-padded seat label and a passenger footprint. The long
 * constructor sets most fields; fare details, extras, observation text, real-time info,
 * open-validity date and promotion code are set through setters. Date and time stay separate
 * strings and are joined with a space whenever a calendar or a duration is computed.
 */
package com.daltetra.alsa.modules.tickets.domain.models;

import android.annotation.SuppressLint;
import android.util.Log;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TicketModel extends EntityModel<StringUniqueKey> {


    /**
     * Direction codes compared with the direction field by isOutbound and isReturn; being static
     * and non-final, a value assigned here applies to every ticket.
     */
    public static String OUTBOUND = "I";
    public static String RETURN = "V";
    private boolean allowOperation;
    private boolean cancelledMark;
    private String ceObservation;
    private String fareConditions;
    private String fareName;
    private List<String> farePackageDescription;
    private String farePackageId;
    private String farePrice;
    /**
     * Set only through setFarePrice; neither constructor assigns it, so it is null until then.
     */
    public String getFarePrice() {
        return farePrice;
    }
    /**
     * Starts as an empty list so addExtra works without setExtras having been called first.
     */
    private ArrayList<String> extras = new ArrayList<>();
    private String arrivalDate;
    private String arrivalTime;
    private String busNumber;
    private String busPlusCardNumber;
    private String departureDate;
    private String departureTime;
    private String destinationCountryName;
    private LocationModel destinationLocation;
    private String destinationName;
    private String direction;
    private String emailPurchaser;
    /**
     * Taken as given from the constructor; it is not derived from the dates, and
     * calculateMinutesJourneyDuration neither reads nor updates it.
     */
    private int duration;
    private boolean hasAdjSeat;
    private String idPurcharser;
    private String idTransaction;
    private String journeyDate;
    private String lineType;
    private String locator;
    private String netPrice;
    private String openValidDate;
    private String originCountryName;
    private LocationModel originLocation;
    private String originName;
    private String pax;
    private String passengerDni;
    private String passengerEmail;
    private String passengerName;
    private String passengerType;
    private String points;
    private String product;
    private String promotionCode;
    private String qrBelowText;
    private String qrText;
    private TicketRealTimeInfoModel realTimeInfo;
    private String selectedSeatLabel;
    private String sequential;
    private String serieAdmon;
    private String serviceType;
    private String tickerNumber;
    private String ticketCompany;
    private int destinationCode;
    private int destinationCountryCode;
    private int originCode;
    private int originCountryCode;
    private int selectedSeatId;


    /**
     * Leaves every field except extras at its default, and offers no way to set dates, seat or
     * direction, which the calendar, duration, seat label and direction methods read.
     */
    public TicketModel(StringUniqueKey id) {
        super(id);
    }

    // region Method

    public void addExtra(String extra) {
        // Appends to whichever list extras currently holds; duplicates are kept.
        this.extras.add(extra);
    }

    @SuppressLint("SimpleDateFormat")
    public String calculateMinutesJourneyDuration() {
        String minutesRemaining = "";
        // These two lines read the fields, because the local Date variables with the same names
        // are declared only below them.
        String dateStart = departureDate + " " + departureTime;
        String dateStop = arrivalDate + " " + arrivalTime;
        Date departureDate = null;
        Date arrivalDate = null;
        try {

            // A new formatter per call with the fixed dd/MM/yyyy HH:mm pattern, separate from the
            // FORMAT_DATE_ES used by the calendar getters.
            departureDate = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(dateStart);
            arrivalDate = new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(dateStop);
            long difference = arrivalDate.getTime() - departureDate.getTime();
            // Milliseconds to whole minutes by integer division: departure 10:00 and arrival 12:30
            // on the same day give 9,000,000 ms, then 150, returned as "150"; an arrival before
            // departure gives a negative count.
            long minutes = difference / 1000 / 60;
            minutesRemaining = String.valueOf(minutes);

        } catch (ParseException e) {
            // On a parse failure nothing is rethrown, and the method returns the empty string it
            // started with.
            Log.e("calculateMinutesJourneyDuration", Objects.requireNonNull(e.getMessage()));
        }
        return minutesRemaining;
    }

    public boolean expired() {
        // True once departure is strictly before the current time; both calendars are built fresh
        // on each call.
        return this.getDepartureCalendar().before(Calendar.getInstance());
    }

    // region Getters
    public Calendar getArrivalCalendar() {
        // Joins date and time with one space and parses them with FORMAT_DATE_ES into a new
        // Calendar on each call, so changes to the strings are picked up.
        DateModel dateModel = new DateModel(this.arrivalDate + " " + this.arrivalTime, FormatDateModel.FORMAT_DATE_ES);
        return dateModel.getCalendar();
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public String getBusPlusCardNumber() {
        return busPlusCardNumber;
    }

    public String getCeObservation() {
        return ceObservation;
    }

    public Calendar getDepartureCalendar() {
        // Built the same way as getArrivalCalendar; expired depends on this result.
        DateModel dateModel = new DateModel(this.departureDate + " " + this.departureTime, FormatDateModel.FORMAT_DATE_ES);
        return dateModel.getCalendar();
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public int getDestinationCode() {
        return destinationCode;
    }

    public int getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public String getDestinationCountryName() {
        return destinationCountryName;
    }

    public LocationModel getDestinationLocation() {
        return destinationLocation;
    }
    public String getDestinationName() {
        return destinationName;
    }

    public String getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public String getEmailPurchaser() {
        return emailPurchaser;
    }

    /**
     * Returns the list held by this ticket, so a caller's changes to it show up here.
     */
    public ArrayList<String> getExtras() {
        return extras;
    }

    public String getFareConditions() {
        return fareConditions;
    }

    public String getFareName() {
        return fareName;
    }

    public List<String> getFarePackageDescription() {
        return farePackageDescription;
    }

    public String getFarePackageId() {
        return farePackageId;
    }

    public String getIdPurcharser() {
        return idPurcharser;
    }

    public String getIdTransaction() {
        return idTransaction;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public String getLineType() {
        return lineType;
    }

    public String getLocator() {
        return locator;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public String getOpenValidDate() {
        return openValidDate;
    }

    public int getOriginCode() {
        return originCode;
    }

    public int getOriginCountryCode() {
        return originCountryCode;
    }

    public String getOriginCountryName() {
        return originCountryName;
    }

    public LocationModel getOriginLocation() {
        return originLocation;
    }

    public String getOriginName() {
        return originName;
    }

    public String getPassengerDni() {
        return passengerDni;
    }

    public String getPassengerEmail() {
        return passengerEmail;
    }

    public String getPassengerFootprint() {
        // Concatenates DNI, name and type with no separator, e.g. "123", "Bo" and "A" give
        // "123BoA"; a null part appears as "null". TicketsAggregate counts passengers by distinct
        // footprints.
        return passengerDni + passengerName + passengerType;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerType() {
        return passengerType;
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

    public String getQrBelowText() {
        return qrBelowText;
    }

    public String getQrText() {
        return qrText;
    }

    public TicketRealTimeInfoModel getRealTimeInfo() {
        return realTimeInfo;
    }

    public int getSelectedSeatId() {
        return selectedSeatId;
    }

    public String getSelectedSeatLabel() {
        // Pads a one-character label to two: "7" becomes "07", while "12" and "" come back
        // unchanged; the label must be non-null, since length() is called on it.
        if (selectedSeatLabel.length() == 1)
            return "0" + selectedSeatLabel;
        return selectedSeatLabel;
    }

    public String getSequential() {
        return sequential;
    }

    public String getSerieAdmon() {
        return serieAdmon;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTickerNumber() {
        return tickerNumber;
    }

    public String getTicketCompany() {
        return ticketCompany;
    }

    public boolean isAllowOperation() {
        return allowOperation;
    }

    public boolean isCancelledMark() {
        return cancelledMark;
    }

    public boolean isHasAdjSeat() {
        return hasAdjSeat;
    }

    public boolean isMadridToledoJourney() {
        // True only when the origin code equals LOCATION_CODE_MADRID or STATION_CODE_ELIPTICA and
        // the destination code equals STATION_CODE_TOLEDO, all taken from BookingModel.
        return ( originCode == BookingModel.LOCATION_CODE_MADRID || originCode == BookingModel.STATION_CODE_ELIPTICA ) && destinationCode == BookingModel.STATION_CODE_TOLEDO;
    }

    public boolean isOutbound() {
        // Exact, case-sensitive match against OUTBOUND; direction must be set, since equals is
        // called on it.
        return this.direction.equals(OUTBOUND);
    }

    public boolean isReturn() {
        // Same rule as isOutbound, against RETURN; a direction matching neither code makes both
        // methods false.
        return this.direction.equals(RETURN);
    }
    // endregion

    // region Setters
    public void setCeObservation(String ceObservation) {
        this.ceObservation = ceObservation;
    }

    public void setExtras(ArrayList<String> extras) {
        // Replaces the list reference, so later addExtra calls append to the list passed in.
        this.extras = extras;
    }

    public void setFareConditions(String fareConditions) {
        this.fareConditions = fareConditions;
    }

    public void setFareName(String fareName) {
        this.fareName = fareName;
    }

    public void setFarePackageDescription(List<String> farePackageDescription) {
        this.farePackageDescription = farePackageDescription;
    }

    public void setFarePackageId(String farePackageId) {
        this.farePackageId = farePackageId;
    }

    public void setFarePrice(String farePrice) {
        this.farePrice = farePrice;
    }

    public void setOpenValidDate(String openValidDate) {
        this.openValidDate = openValidDate;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setRealTimeInfo(TicketRealTimeInfoModel realTimeInfo) {
        this.realTimeInfo = realTimeInfo;
    }
    // endregion

    // endregion

    @Override
    public String toString() {
        // Prints the seat label raw, without the padding of getSelectedSeatLabel, and leaves out
        // pax, open validity, locations, service type, operation flag, promotion code, points,
        // fare data, extras, observation and real-time info.
        return "TicketModel{" +
                "departureDate='" + departureDate + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", arrivalDate='" + arrivalDate + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", originCode=" + originCode +
                ", originCountryCode=" + originCountryCode +
                ", originName='" + originName + '\'' +
                ", originCountryName='" + originCountryName + '\'' +
                ", destinationCode=" + destinationCode +
                ", destinationCountryCode=" + destinationCountryCode +
                ", destinationName='" + destinationName + '\'' +
                ", destinationCountryName='" + destinationCountryName + '\'' +
                ", locator='" + locator + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerDni='" + passengerDni + '\'' +
                ", lineType='" + lineType + '\'' +
                ", selectedSeatLabel='" + selectedSeatLabel + '\'' +
                ", selectedSeatId=" + selectedSeatId +
                ", qrText='" + qrText + '\'' +
                ", qrBelowText='" + qrBelowText + '\'' +
                ", busNumber='" + busNumber + '\'' +
                ", tickerNumber='" + tickerNumber + '\'' +
                ", direction='" + direction + '\'' +
                ", idTransaction='" + idTransaction + '\'' +
                ", netPrice='" + netPrice + '\'' +
                ", idPurcharser='" + idPurcharser + '\'' +
                ", emailPurchaser='" + emailPurchaser + '\'' +
                ", busPlusCardNumber='" + busPlusCardNumber + '\'' +
                ", serieAdmon='" + serieAdmon + '\'' +
                ", sequential='" + sequential + '\'' +
                ", ticketCompany='" + ticketCompany + '\'' +
                ", journeyDate='" + journeyDate + '\'' +
                ", passengerEmail='" + passengerEmail + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", product='" + product + '\'' +
                ", cancelledMark=" + cancelledMark +
                ", duration=" + duration +
                ", hasAdjSeat=" + hasAdjSeat +
                '}';
    }

    public TicketModel(String id, String departureDate, String departureTime, String arrivalDate, String arrivalTime, int originCountryCode, String originCountryName, int originCode, String originName, int destinationCountryCode, String destinationCountryName, int destinationCode, String destinationName, String locator, String passengerName, String passengerDni, String lineType, String selectedSeatLabel, int selectedSeatId, String qrText, String qrBelowText, String busNumber, String tickerNumber, String direction, String idTransaction, String netPrice, String idPurcharser, String emailPurchaser, String busPlusCardNumber, String serieAdmon, String sequential, String ticketCompany, String journeyDate, String passengerEmail, String passengerType, String product, boolean cancelledMark, int duration, boolean hasAdjSeat, String openValidDate, String pax, LocationModel originLocation, LocationModel destinationLocation, String serviceType, boolean allowOperation, String promotionCode, String points) {
        // Copies each argument into the field of the same name and wraps the id in a
        // StringUniqueKey; nothing is checked or parsed here, so malformed dates surface only when
        // a calendar or duration is requested.
        super(new StringUniqueKey(id));
        this.departureDate = departureDate;
        this.departureTime = departureTime;
        this.arrivalDate = arrivalDate;
        this.arrivalTime = arrivalTime;
        this.originCountryCode = originCountryCode;
        this.originCountryName = originCountryName;
        this.originCode = originCode;
        this.originName = originName;
        this.destinationCountryCode = destinationCountryCode;
        this.destinationCountryName = destinationCountryName;
        this.destinationCode = destinationCode;
        this.destinationName = destinationName;
        this.locator = locator;
        this.passengerName = passengerName;
        this.passengerDni = passengerDni;
        this.lineType = lineType;
        this.selectedSeatLabel = selectedSeatLabel;
        this.selectedSeatId = selectedSeatId;
        this.qrText = qrText;
        this.qrBelowText = qrBelowText;
        this.busNumber = busNumber;
        this.tickerNumber = tickerNumber;
        this.direction = direction;
        this.idTransaction = idTransaction;
        this.netPrice = netPrice;
        this.idPurcharser = idPurcharser;
        this.emailPurchaser = emailPurchaser;
        this.busPlusCardNumber = busPlusCardNumber;
        this.serieAdmon = serieAdmon;
        this.sequential = sequential;
        this.ticketCompany = ticketCompany;
        this.journeyDate = journeyDate;
        this.passengerEmail = passengerEmail;
        this.passengerType = passengerType;
        this.product = product;
        this.cancelledMark = cancelledMark;
        this.duration = duration;
        this.hasAdjSeat = hasAdjSeat;
        this.openValidDate = openValidDate;
        this.pax = pax;
        this.originLocation = originLocation;
        this.destinationLocation = destinationLocation;
        this.serviceType = serviceType;
        this.allowOperation = allowOperation;
        this.promotionCode = promotionCode;
        this.points = points;
    }
}
