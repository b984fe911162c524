/*
 * Holds the state of a single booking being built or changed: the two stations, the travel dates,
 * passengers, the chosen outbound and return journeys or journey packages, seats, extra services,
 * insurance, payment, vouchers and promotion codes. Most members are plain accessors. Setting the
 * departure or return date also recalculates the cached day and minute counts from the device
 * clock at that moment. The derived getters merge the per-passenger service lists, pick a name
 * through a chain of station name fields, and classify routes by comparing station ids with the
 * named constants. The booking type decides the change, open-return and one-way predicates.
 */
package com.daltetra.alsa.modules.booking.domain.model;

import com.daltetra.alsa.app.domain.models.EntityModel;
import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import app.booking.models.PassengerInfo;
import app.util2.ValueSuppliers;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.additionalservices.travelinsurance.domain.models.TravelInsuranceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.LegModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyPackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyPackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookingModel extends EntityModel<IntegerUniqueKey> {

    /**
     * Station and location ids that the route checks compare against StationModel.getId();
     * LOCATION_CODE_MADRID is matched against the same id field as the station codes.
     */
    public static final int STATION_CODE_OVIEDO = 90186;
    public static final int STATION_CODE_GIJON = 90108;
    public static final int STATION_CODE_GIJON_2 = 108;
    public static final int STATION_CODE_AVILES = 90015;
    public static final int STATION_CODE_AVILES_2 = 15;
    public static final int STATION_CODE_NAUTIC_DRASSANES = 10528;
    public static final int STATION_CODE_NAUTIC_MOLL = 10529;
    public static final int LOCATION_CODE_MADRID = 90155;
    public static final int STATION_CODE_TOLEDO = 1690;
    public static final int STATION_CODE_ELIPTICA = 9782;

    /**
     * Assign this through setDepartureDate so that daysBeforeJourney and minsBeforeJourney are
     * recalculated with it.
     */
    private Date departureDate;
    private Date returnDate;
    /**
     * Boxed flag that starts as false, although setUniqueTicket can store null in it.
     */
    private Boolean isUniqueTicket = false;
    private StationModel departFrom;
    private StationModel arriveTo;
    private PassengerBookingModel passengersBooking;
    private String promotionCode;
    private OutboundJourneyModel outboundJourney;
    private OutboundJourneyPackageModel outboundJourneyPackageModel;
    private ReturnJourneyModel returnJourneyModel;
    private ReturnJourneyPackageModel returnJourneyPackageModel;
    /**
     * Same type as the selected-seat field below but kept apart: one holds the preallocated seats
     * and the other holds the seats the passenger picked, and each has its own has... check.
     */
    private BusesSeatsSelectedForPassengerModel busesSeatsPreallocatedModel;
    private BusesSeatsSelectedForPassengerModel busesSeatsSelectedForPassengerModel;
    private TravelInsuranceModel travelInsurance;
    private AdditionalServiceModel footprintAdditionalService;
    private List<AdditionalServiceModel> donationAdditionalService;
    private String locator;
    private PaymentModel paymentInfo;
    private List<TokenServiceModel> tokenPaymentList;
    private TypeJourney bookingType;
    private List<TicketModel> ticketsList;
    /**
     * Cached when the departure date is set; it is not refreshed as the clock moves on, so it
     * reflects the moment setDepartureDate ran.
     */
    private int daysBeforeJourney = 0;
    /**
     * Stays 0 unless calculateMinsBeforeJourney finds the departure weekday different from
     * today's.
     */
    private int minsBeforeJourney = 0;
    /**
     * Whole days between departure and return, written only when a non-null return date is set.
     */
    private int daysJourneyDuration = 0;
    /**
     * May stay null; getTotalPrice supplies a zero price in that case instead of returning null.
     */
    private PriceModel totalPrice;
    private int utmsLifespan = 0;
    private boolean continueToPayment;
    private boolean quickBuy = false;
    /**
     * When this is VOUCHER_REDEEM, getPromotionCode returns voucherLocator in place of
     * promotionCode.
     */
    private BookmarkType bookmarkType;
    private String voucherLocator;
    /**
     * Voucher trip counts are stored as the strings received and are not parsed in this class.
     */
    private String voucherTripsTotal;
    private String voucherTripsAvailable;
    private int redeemedTripsNumber = 0;
    private boolean onlyChangeSeat = false;
    private boolean isEmployee;
    private boolean isChangeReturn = false;
    private String digitalVoucherType;
    private NotificationCampaignModel notificationCampaignModel;
    private PassengerInfo promoAggregate;
    private String promotionCodeDateFrom;
    private String promotionCodeDateTo;
    private String youngDiscountPersonalId;
    private String youngDiscountPromotionCode;
    private String queryChangeType;

    /**
     * The booking type is given at construction but can be replaced later through setBookingType;
     * every other field starts at its default.
     */
    public BookingModel(IntegerUniqueKey id, TypeJourney bookingType) {
        super(id);
        this.bookingType = bookingType;
    }

    /**
     * Counts whole days from now to departureDate, rounding a part day up through the weekday
     * adjustment below.
     */
    private void calculateDaysBeforeJourney() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        // Precondition: departureDate is non-null, because Calendar.setTime reads the date it is
        // given.
        calendar2.setTime(departureDate);
        long milis1 = calendar1.getTimeInMillis();
        long milis2 = calendar2.getTimeInMillis();

        // The absolute difference makes a past departure count as positive days too; for example,
        // 50 hours apart truncates to 2 days.
        daysBeforeJourney = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(milis2 - milis1));
        // Date.getDay() is the day of the week, so one day is added whenever departure falls on a
        // different weekday than now moved by the whole days already counted. For example, now
        // Monday 20:00 and departure Tuesday 08:00 is 12 hours apart: toDays gives 0 and the
        // weekday check raises it to 1.
        calendar1.add(Calendar.DAY_OF_YEAR, milis2 >= milis1 ? daysBeforeJourney : -daysBeforeJourney);
        if (departureDate != null && departureDate.getDay() != calendar1.getTime().getDay()) {
            daysBeforeJourney++;
        }
    }

    /**
     * Stores the absolute gap between now and departureDate in whole minutes, but only when the
     * departure falls on a different weekday from today's.
     */
    private void calculateMinsBeforeJourney() {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar2.setTime(departureDate);
        long milis1 = calendar1.getTimeInMillis();
        long milis2 = calendar2.getTimeInMillis();

        if (departureDate != null && departureDate.getDay() != calendar1.getTime().getDay()) {
            // toMinutes truncates, so a gap of 90 minutes 40 seconds is stored as 90.
            minsBeforeJourney = (int) TimeUnit.MILLISECONDS.toMinutes(Math.abs(milis2 - milis1));
        }
    }

    /**
     * True when there are no tickets, or when no ticket reports isHasAdjSeat; the first ticket
     * that does report it ends the loop with false.
     */
    private boolean hasNoneAdjSeat() {
        if (ticketsList != null && !ticketsList.isEmpty()) {
            for (TicketModel ticketModel : ticketsList) {
                if (ticketModel.isHasAdjSeat()) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean hasPassengers() {
        return passengersBooking != null && passengersBooking.hasPassengers();
    }

    /**
     * Needs passengersBooking to be non-null and returns true for an empty passenger list, so
     * hasCompletePeopleInPassengers runs hasPassengers first.
     */
    private boolean hasPeopleInPassengers() {
        for (PassengerModel passengerModel: passengersBooking.getPassengerModels()) {
            if (!passengerModel.hasPerson()) {
                return false;
            }
        }

        return true;
    }

    /**
     * findPassenger looks up the booking's own passenger that corresponds to the argument, and the
     * service is added to that instance; passengersBooking must be set.
     */
    public void addOutgoingAdditionalService(PassengerModel passengerModel, AdditionalServiceModel additionalService) {
        passengersBooking.findPassenger(passengerModel).addOutgoingAdditionalService(additionalService);
    }

    public void addReturnAdditionalService(PassengerModel passengerModel, AdditionalServiceModel additionalService) {
        passengersBooking.findPassenger(passengerModel).addReturnAdditionalService(additionalService);
    }

    /**
     * Whole days between departureDate and returnDate, truncated and with no weekday adjustment; a
     * gap of 3 days 12 hours gives 3. A null returnDate leaves the previous value in place.
     */
    public void calculateDaysJourneyDuration() {
        if (returnDate != null) {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            calendar1.setTime(returnDate);
            // Requires departureDate to be set whenever returnDate is non-null, because setTime
            // reads the date it is given.
            calendar2.setTime(departureDate);
            long milis1 = calendar2.getTimeInMillis();
            long milis2 = calendar1.getTimeInMillis();

            daysJourneyDuration = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(milis2 - milis1));
        }
    }

    /**
     * Seat changes need selected seats, at least one bus reported by hasAnyNumeringBus, and no
     * ticket with the adjacent-seat flag.
     */
    public boolean canChangeSeat() {
        return getBusesSeatsSelected() != null && getBusesSeatsSelected().hasAnyNumeringBus() && hasNoneAdjSeat();
    }

    public boolean canContinueToPayment() {
        return continueToPayment;
    }

    /**
     * Swaps origin and destination through cloneObject on each side; both stations must be
     * non-null. Afterwards the old departure clone becomes the arrival.
     */
    public void changeStations() {
        StationModel clonedDepart = departFrom.cloneObject();

        departFrom = arriveTo.cloneObject();
        arriveTo = clonedDepart;
    }

    public void clearReturnJourney() {
        returnJourneyModel = null;
    }

    public void clearReturnJourneyPackage() {
        returnJourneyPackageModel = null;
    }

    /**
     * Premium services are removed by the value of their unique key, and services of any other
     * category are removed by their type, from the stored passenger's outgoing list.
     */
    public void deleteOutgoingAdditionalService(PassengerModel passengerModel, AdditionalServiceModel additionalService) {
        PassengerModel passengerModelRealm = passengersBooking.findPassenger(passengerModel);

        if (additionalService.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
            passengerModelRealm.deleteOutgoingServicesByCodeType(additionalService.getUniqueKey().getValue());
        } else {
            passengerModelRealm.deleteOutgoingServicesByType(additionalService.getType());
        }
    }

    /**
     * Same rule as the outgoing delete: premium by key value, any other category by type, applied
     * to the return list.
     */
    public void deleteReturnAdditionalService(PassengerModel passengerModel, AdditionalServiceModel additionalService) {
        PassengerModel passengerModelRealm = passengersBooking.findPassenger(passengerModel);

        if (additionalService.getCategory().equals(AdditionalServiceModel.CategoryService.PREMIUM)) {
            passengerModelRealm.deleteReturnServicesByCodeType(additionalService.getUniqueKey().getValue());
        } else {
            passengerModelRealm.deleteReturnServicesByType(additionalService.getType());
        }
    }

    public void deleteTravelInsurance() {
        travelInsurance = null;
    }

    /**
     * True when the arrival is of type LOCATION rather than a single station; arriveTo must be
     * non-null.
     */
    public boolean destinationHasStations() {
        return arriveTo.getTypeStation() == StationModel.TypeStation.LOCATION;
    }

    public StationModel getArriveTo() {
        return arriveTo;
    }

    public TypeJourney getBookingType() {
        return bookingType;
    }

    public BookmarkType getBookmarkType() {
        return bookmarkType;
    }

    public BusesSeatsSelectedForPassengerModel getBusesSeatsPreallocated() {
        return busesSeatsPreallocatedModel;
    }

    public BusesSeatsSelectedForPassengerModel getBusesSeatsSelected() {
        return busesSeatsSelectedForPassengerModel;
    }

    public int getDaysBeforeJourney() {
        return daysBeforeJourney;
    }

    public int getDaysJourneyDuration() {
        return daysJourneyDuration;
    }

    public StationModel getDepartFrom() {
        return departFrom;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    /**
     * Falls back to an empty string when no arrival is set.
     */
    public String getDestinationCityName() {

        return arriveTo != null ? arriveTo.getName() : "";

    }

    public int getDestinationCode() {
        // Returns 0 when no arrival is set; this value feeds getIdTracking.
        return arriveTo != null ? arriveTo.getId() : 0;
    }

    /**
     * Tries the parent indexable name, then the parent station name, then the station's own
     * indexable name, skipping null or empty values at each step, and finally the plain name. With
     * no arrival it returns the empty string from getDestinationCityName.
     */
    public String getDestinationParentCityName() {
        if (arriveTo != null
            && arriveTo.getParentIndexableName() != null
            && !arriveTo.getParentIndexableName().isEmpty()) {
            return arriveTo.getParentIndexableName();
        } else if (arriveTo != null
            && arriveTo.getParentStationName() != null
            && !arriveTo.getParentStationName().isEmpty()) {
            return arriveTo.getParentStationName();
        } else if (arriveTo != null
            && arriveTo.getIndexableName() != null
            && !arriveTo.getIndexableName().isEmpty()) {
            return arriveTo.getIndexableName();
        } else {
            return getDestinationCityName();
        }
    }

    public String getDigitalVoucherType() {
        return digitalVoucherType;
    }

    public List<AdditionalServiceModel> getDonationAdditionalService() {
        return donationAdditionalService;
    }

    /**
     * paymentInfo has to be set before this is called.
     */
    public String getEmailBuyer() {
        return paymentInfo.getEmail();
    }

    public AdditionalServiceModel getFootprintAdditionalService() {
        return footprintAdditionalService;
    }

    /**
     * Joins both codes with a hyphen; for example, STATION_CODE_OVIEDO to STATION_CODE_GIJON gives
     * "90186-90108", and with neither station set it gives "0-0".
     */
    public String getIdTracking() {
        return getOriginCode() + "-" + getDestinationCode();
    }

    public String getLocator() {
        return locator;
    }

    /**
     * Falls back to the string "1" when there is no passenger booking or no main passenger.
     */
    public String getMainPassengerType() {
        if (passengersBooking != null && passengersBooking.getMainPassenger() != null) {
            return String.valueOf(passengersBooking.getMainPassenger().getTypePassenger());
        }
        return String.valueOf(1);
    }

    public NotificationCampaignModel getNotificationCampaignModel() {
        return notificationCampaignModel;
    }

    public String getOriginCityName() {
        return departFrom != null ? departFrom.getName() : "";
    }

    public int getOriginCode() {
        return departFrom != null ? departFrom.getId() : 0;
    }

    /**
     * Same fallback chain as the destination version, applied to departFrom.
     */
    public String getOriginParentCityName() {
        if (departFrom != null
            && departFrom.getParentIndexableName() != null
            && !departFrom.getParentIndexableName().isEmpty()) {
            return departFrom.getParentIndexableName();
        } else if (departFrom != null
            && departFrom.getParentStationName() != null
            && !departFrom.getParentStationName().isEmpty()) {
            return departFrom.getParentStationName();
        } else if (departFrom != null
            && departFrom.getIndexableName() != null
            && !departFrom.getIndexableName().isEmpty()) {
            return departFrom.getIndexableName();
        } else {
            return getOriginCityName();
        }
    }

    public OutboundJourneyModel getOutboundJourney() {
        return outboundJourney;
    }

    /**
     * Returns null when there is no outbound package or when it has no fare.
     */
    public FarePackageModel getOutboundJourneyPackageFareModel() {
        if (hasOutboundJourneyPackage() && outboundJourneyPackageModel.getFare() != null) {
            return outboundJourneyPackageModel.getFare();
        }
        return null;
    }

    /**
     * Reads the package's public journey field directly and yields null when the package is
     * absent.
     */
    public JourneyModel getOutboundJourneyPackageJourneyModel() {
        return hasOutboundJourneyPackage() && outboundJourneyPackageModel.journey != null ?
            outboundJourneyPackageModel.journey : null;
    }

    public OutboundJourneyPackageModel getOutboundJourneyPackageModel() {
        return outboundJourneyPackageModel;
    }

    /**
     * Prefers the full outbound journey and otherwise uses the package's legs. One of the two must
     * be set, and hasOutboundLegs can be checked first.
     */
    public List<LegModel> getOutboundLegs() {
        return hasOutboundJourney() ? outboundJourney.getLegs() : outboundJourneyPackageModel.getLegs();
    }

    /**
     * Builds a new list with every passenger's outgoing services, in first-seen order.
     */
    public List<AdditionalServiceModel> getOutgoingAdditionalService() {
        List<AdditionalServiceModel> allAdditionalServiceList = new ArrayList<>();

        for (PassengerModel passengerModel : getPassengers()) {
            if (passengerModel.hasOutgoingAdditionalServiceList()) {
                for (AdditionalServiceModel additionalService : passengerModel.getOutgoingAdditionalServiceList()) {
                    // Duplicates are dropped through equals, so a service shared by two passengers
                    // appears only once.
                    if (!allAdditionalServiceList.contains(additionalService)) {
                        allAdditionalServiceList.add(additionalService);
                    }
                }
            }
        }

        return allAdditionalServiceList;
    }

    /**
     * passengersBooking must be set; callers receive whatever list it returns.
     */
    public List<PassengerModel> getPassengers() {
        return passengersBooking.getPassengerModels();
    }

    public PassengerBookingModel getPassengersBooking() {
        return passengersBooking;
    }

    public PaymentModel getPaymentInfo() {
        return paymentInfo;
    }

    public PassengerInfo getPromoAggregate() {
        return promoAggregate;
    }

    /**
     * A non-empty voucher locator takes priority while redeeming a voucher. In every other case
     * the stored promotion code is returned, which may be null.
     */
    public String getPromotionCode() {
        if (bookmarkType == BookmarkType.VOUCHER_REDEEM && voucherLocator != null && !voucherLocator.isEmpty()) {
            return voucherLocator;
        }
        return promotionCode;
    }

    public String getPromotionCodeDateFrom() {
        return promotionCodeDateFrom;
    }

    public String getPromotionCodeDateTo() {
        return promotionCodeDateTo;
    }

    public String getQueryChangeType() {
        return queryChangeType;
    }

    public int getRedeemedTripsNumber() {
        return redeemedTripsNumber;
    }

    public List<PassengerModel> getResponsiblePassengers() {

        return passengersBooking.getResponsiblePassengers();
    }

    /**
     * Return-leg counterpart of getOutgoingAdditionalService, with the same first-seen order and
     * the same equals-based removal of duplicates.
     */
    public List<AdditionalServiceModel> getReturnAdditionalService() {
        List<AdditionalServiceModel> allAdditionalServiceList = new ArrayList<>();

        for (PassengerModel passengerModel : getPassengers()) {
            if (passengerModel.hasReturnAdditionalServiceList()) {
                for (AdditionalServiceModel additionalService : passengerModel.getReturnAdditionalServiceList()) {
                    if (!allAdditionalServiceList.contains(additionalService)) {
                        allAdditionalServiceList.add(additionalService);
                    }
                }
            }
        }

        return allAdditionalServiceList;
    }


    public Date getReturnDate() {
        return returnDate;
    }

    public ReturnJourneyModel getReturnJourney() {
        return returnJourneyModel;
    }

    public FarePackageModel getReturnJourneyPackageFareModel() {
        if (hasReturnJourneyPackage() && returnJourneyPackageModel.getFare() != null) {
            return returnJourneyPackageModel.getFare();
        }
        return null;
    }

    public JourneyModel getReturnJourneyPackageJourneyModel() {
        return hasReturnJourneyPackage() && returnJourneyPackageModel.journey != null ?
            returnJourneyPackageModel.journey : null;
    }

    public ReturnJourneyPackageModel getReturnJourneyPackageModel() {
        return returnJourneyPackageModel;
    }

    /**
     * Prefers the full return journey over the package. One of the two must be set, and
     * hasReturnLegs can be checked first.
     */
    public List<LegModel> getReturnLegs() {
        return hasReturnJourney() ? returnJourneyModel.getLegs() : returnJourneyPackageModel.getLegs();
    }

    public List<TicketModel> getTicketsList() {
        return ticketsList;
    }

    /**
     * Returns null for a null or empty list, or when position is at or past the list size.
     */
    public TokenServiceModel getTokenPayment(int position) {
        if (tokenPaymentList != null && !tokenPaymentList.isEmpty() && position < tokenPaymentList.size()) {
            return tokenPaymentList.get(position);
        }
        return null;
    }

    /**
     * Counts 0 when no passenger booking is set.
     */
    public int getTotalPassenger() {
        return getPassengersBooking() != null ? getPassengersBooking().getTotalPassengers() : 0;
    }

    /**
     * The supplier builds a PriceModel of 0.0, which stands in when totalPrice is unset; that
     * fallback is not stored in the field.
     */
    public PriceModel getTotalPrice() {
        return (PriceModel) ValueSuppliers.firstNonNullOrGet(this.totalPrice, () -> new PriceModel(0.0));
    }

    public Boolean getUniqueTicket() {
        return isUniqueTicket;
    }

    public int getUtmsLifespan() {
        return utmsLifespan;
    }

    public String getVoucherLocator() {
        return voucherLocator;
    }

    public String getVoucherTripsAvailable() {
        return voucherTripsAvailable;
    }

    public String getVoucherTripsTotal() {
        return voucherTripsTotal;
    }

    public String getYoungDiscountPersonalId() {
        return youngDiscountPersonalId;
    }

    public String getYoungDiscountPromotionCode() {
        // Falls back to a fixed default code when no young-discount code is stored or the stored
        // code is empty.
        return (youngDiscountPromotionCode != null && !youngDiscountPromotionCode.isEmpty()) ? youngDiscountPromotionCode : "JV25";
    }

    /**
     * Builds both merged lists on each call, so passengersBooking must be set.
     */
    public boolean hasAdditionalService() {
        // True when either the outgoing or the return list holds at least one service.
        return !getOutgoingAdditionalService().isEmpty() || !getReturnAdditionalService().isEmpty();
    }

    public boolean hasArriveToStation() {
        return arriveTo != null;
    }

    public boolean hasBusesSeatsPreallocated() {
        // A model with no buses counts the same as having no preallocation.
        return busesSeatsPreallocatedModel != null && busesSeatsPreallocatedModel.hasBuses();
    }

    public boolean hasBusesSeatsSelected() {
        return busesSeatsSelectedForPassengerModel != null && busesSeatsSelectedForPassengerModel.hasBuses();
    }

    /**
     * Needs at least one passenger, and every passenger must report hasPerson.
     */
    public boolean hasCompletePeopleInPassengers() {
        return hasPassengers() && hasPeopleInPassengers();
    }

    public boolean hasDepartureDate() {
        return departureDate != null;
    }

    public boolean hasDepartureFromStation() {
        return departFrom != null;
    }

    public Boolean hasLocator() {
        return locator != null && !locator.isEmpty();
    }

    public boolean hasOutboundJourney() {
        return outboundJourney != null;
    }

    public boolean hasOutboundJourneyPackage() {
        return outboundJourneyPackageModel != null;
    }

    /**
     * Safe to call with neither model set, because it checks for the journey and the package
     * before asking either one for legs.
     */
    public boolean hasOutboundLegs() {
        return (hasOutboundJourney() && outboundJourney.hasLegs()) || (hasOutboundJourneyPackage() && outboundJourneyPackageModel.hasLegs());
    }

    /**
     * Checks only the stored promotionCode field and ignores the voucher locator that
     * getPromotionCode may return.
     */
    public boolean hasPromotionalCode() {
        return promotionCode != null && !promotionCode.isEmpty();
    }

    public boolean hasReturnDate() {
        return returnDate != null;
    }

    public boolean hasReturnJourney() {
        return returnJourneyModel != null;
    }

    public boolean hasReturnJourneyPackage() {
        return returnJourneyPackageModel != null;
    }

    public boolean hasReturnLegs() {
        return (hasReturnJourney() && returnJourneyModel.hasLegs()) || (hasReturnJourneyPackage() && returnJourneyPackageModel.hasLegs());
    }

    /**
     * Delegates to passengersBooking, which must be non-null here and in the children check below.
     */
    public boolean hasSinglePassengerAndIsBusplusUser() {
        return passengersBooking.hasSinglePassengerAndIsBusplusUser();
    }

    public boolean hasSinglePassengerAndIsChildren() {
        return passengersBooking.hasSinglePassengerAndIsChildren();
    }

    /**
     * An insurance object whose total is 0 or less counts as having no insurance.
     */
    public boolean hasTravelInsurance() {
        return travelInsurance != null && travelInsurance.getTotalTravelInsurance() > 0;
    }

    /**
     * True when no departure station is set. Otherwise both ids must differ from
     * JourneyPresenter.UNSET_STATION_ID, so arriveTo must be non-null once departFrom is.
     */
    public boolean isAlsaJourney() {
        return !hasDepartureFromStation() || (!getDepartFrom().getId().equals(JourneyPresenter.UNSET_STATION_ID)
                && !getArriveTo().getId().equals(JourneyPresenter.UNSET_STATION_ID));
    }

    /**
     * Both ends must be among the five grouped station codes, with either variant of a code
     * accepted. For example, STATION_CODE_GIJON_2 to STATION_CODE_AVILES gives true, and a route
     * between two stations of the group also matches when origin and destination are the same
     * code. Both stations must be set.
     */
    public boolean isAsturiasTriangleJourney() {
        return (getDepartFrom().getId().equals(BookingModel.STATION_CODE_OVIEDO)
                || getDepartFrom().getId().equals(BookingModel.STATION_CODE_GIJON)
                || getDepartFrom().getId().equals(BookingModel.STATION_CODE_GIJON_2)
                || getDepartFrom().getId().equals(BookingModel.STATION_CODE_AVILES)
                || getDepartFrom().getId().equals(BookingModel.STATION_CODE_AVILES_2))
                && (getArriveTo().getId().equals(BookingModel.STATION_CODE_OVIEDO)
                || getArriveTo().getId().equals(BookingModel.STATION_CODE_GIJON)
                || getArriveTo().getId().equals(BookingModel.STATION_CODE_GIJON_2)
                || getArriveTo().getId().equals(BookingModel.STATION_CODE_AVILES)
                || getArriveTo().getId().equals(BookingModel.STATION_CODE_AVILES_2));
    }

    /**
     * Only the departure station is checked; the arrival has no effect on the result.
     */
    public boolean isBusNauticJourney() {
        return hasDepartureFromStation() && (getDepartFrom().getId().equals(BookingModel.STATION_CODE_NAUTIC_DRASSANES)
                || getDepartFrom().getId().equals(BookingModel.STATION_CODE_NAUTIC_MOLL));
    }

    public boolean isChange() {
        return bookingType == TypeJourney.CHANGE_TICKET;
    }

    public boolean isChangeReturn() {
        return isChangeReturn;
    }

    /**
     * Looks only at the first ticket. When the booking is a change, ticketsList must be non-null.
     */
    public boolean isChangingReturn() {
        return this.isChange() && !this.ticketsList.isEmpty() && this.ticketsList.get(0).isReturn();
    }

    public boolean isCloseOpenReturn() {
        return bookingType == TypeJourney.CLOSE_OPEN_RETURN;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public boolean isInternationalTravel() {
        // True when either station's country id differs from 1; both stations and their country
        // models must be set.
        return getDepartFrom().getCountryModel().getId() != 1 || getArriveTo().getCountryModel().getId() != 1;
    }

    /**
     * Matches both directions: an origin of LOCATION_CODE_MADRID or STATION_CODE_ELIPTICA with an
     * arrival of STATION_CODE_TOLEDO, or the reverse. For example, Toledo to Eliptica gives true,
     * and Eliptica to Madrid gives false.
     */
    public boolean isMadridToledoJourney() {
        return ((getDepartFrom().getId().equals(BookingModel.LOCATION_CODE_MADRID)
                || getDepartFrom().getId().equals(BookingModel.STATION_CODE_ELIPTICA))
                && getArriveTo().getId().equals(BookingModel.STATION_CODE_TOLEDO))
                || ((getArriveTo().getId().equals(BookingModel.LOCATION_CODE_MADRID)
                || getArriveTo().getId().equals(BookingModel.STATION_CODE_ELIPTICA))
                && getDepartFrom().getId().equals(BookingModel.STATION_CODE_TOLEDO));
    }

    public boolean isOnlyChangeSeat() {
        return onlyChangeSeat;
    }

    public boolean isOnlyOneWayTrip() {
        // Uses equals on bookingType, so bookingType must be non-null here, while the == checks
        // nearby accept null.
        return bookingType.equals(TypeJourney.OUTBOUND_JOURNEY);
    }

    public boolean isOpenReturn() {
        return bookingType == TypeJourney.OPEN_RETURN_JOURNEY;
    }

    public boolean isQuickBuy() {
        return quickBuy;
    }

    public boolean isSinglePassenger() {
        // A missing passenger booking counts as 0 passengers, so the result is false.
        return getTotalPassenger() == 1;
    }

    /**
     * Both dates are required. It is true when the return is on or after departure, or when
     * departure is later than todayFrames. For example, departure on the 10th, return on the 8th
     * and todayFrames on the 5th gives true through the last clause.
     */
    public boolean isValidDepartureDate(Date todayFrames) {
        return departureDate != null
            && returnDate != null
            && (returnDate.equals(departureDate) || returnDate.after(departureDate) || departureDate.after(todayFrames));
    }

    public void setArriveTo(StationModel arriveTo) {
        this.arriveTo = arriveTo;
    }

    public void setBookingType(TypeJourney bookingType) {
        this.bookingType = bookingType;
    }

    public void setBookmarkType(BookmarkType bookmarkType) {
        this.bookmarkType = bookmarkType;
    }

    public void setBusesSeatsPreallocated(BusesSeatsSelectedForPassengerModel busesSeatsPreallocatedModel) {
        this.busesSeatsPreallocatedModel = busesSeatsPreallocatedModel;
    }

    public void setBusesSeatsSelected(BusesSeatsSelectedForPassengerModel busesSeatsSelectedForPassengerModel) {
        this.busesSeatsSelectedForPassengerModel = busesSeatsSelectedForPassengerModel;
    }

    public void setChangeReturn(boolean changeReturn) {
        isChangeReturn = changeReturn;
    }

    public void setContinueToPayment(boolean continueToPayment) {
        this.continueToPayment = continueToPayment;
    }

    public void setDepartFrom(StationModel departFrom) {
        this.departFrom = departFrom;
    }

    /**
     * Recalculates the cached day and minute counts from the current clock immediately.
     * daysJourneyDuration is not refreshed here, so call setReturnDate after this when both dates
     * change.
     */
    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
        calculateDaysBeforeJourney();
        calculateMinsBeforeJourney();
    }

    public void setDigitalVoucherType(String digitalVoucherType) {
        this.digitalVoucherType = digitalVoucherType;
    }

    public void setDonationAdditionalService(List<AdditionalServiceModel> donationAdditionalService) {
        this.donationAdditionalService = donationAdditionalService;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public void setFootprintAdditionalService(AdditionalServiceModel footprintAdditionalService) {
        this.footprintAdditionalService = footprintAdditionalService;
    }

    public void setLocator(String locator) {
        this.locator = locator;
    }

    /**
     * Keeps the part after the last slash and acts only while no locator has been set. For
     * example, "sessions/ABC123" gives "ABC123", a string with no slash is kept whole because
     * lastIndexOf returns -1, and a trailing slash gives an empty locator.
     */
    public void setLocatorFromUrl(String sessionUrl) {
        if (sessionUrl != null && this.locator == null) {
            this.locator = sessionUrl.substring(sessionUrl.lastIndexOf("/") + 1);
        }
    }

    public void setNotificationCampaignModel(NotificationCampaignModel notificationCampaignModel) {
        this.notificationCampaignModel = notificationCampaignModel;
    }

    public void setOnlyChangeSeat(boolean onlyChangeSeat) {
        this.onlyChangeSeat = onlyChangeSeat;
    }

    public void setOutboundJourney(OutboundJourneyModel outboundJourneyModel) {
        this.outboundJourney = outboundJourneyModel;
    }

    public void setOutboundJourneyPackageModel(OutboundJourneyPackageModel outboundJourneyPackageModel) {
        this.outboundJourneyPackageModel = outboundJourneyPackageModel;
    }

    public void setPassengersBooking(PassengerBookingModel passengersBooking) {
        this.passengersBooking = passengersBooking;
    }

    public void setPaymentInfo(PaymentModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPromoAggregate(PassengerInfo promoAggregate) {
        this.promoAggregate = promoAggregate;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setQueryChangeType(String queryChangeType) {
        this.queryChangeType = queryChangeType;
    }

    public void setQuickBuy(boolean quickBuy) {
        this.quickBuy = quickBuy;
    }

    public void setRedeemedTripsNumber(int redeemedTripsNumber) {
        this.redeemedTripsNumber = redeemedTripsNumber;
    }

    /**
     * Recalculates daysJourneyDuration from the current departureDate, so the departure date has
     * to be set first whenever the return date is non-null.
     */
    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
        calculateDaysJourneyDuration();
    }

    public void setReturnJourney(ReturnJourneyModel returnJourneyModel) {
        this.returnJourneyModel = returnJourneyModel;
    }

    public void setReturnJourneyPackageModel(ReturnJourneyPackageModel returnJourneyPackageModel) {
        this.returnJourneyPackageModel = returnJourneyPackageModel;
    }

    public void setTicketsList(List<TicketModel> ticketsList) {
        this.ticketsList = ticketsList;
    }

    public void setTokenPaymentList(List<TokenServiceModel> tokenPaymentList) {
        this.tokenPaymentList = tokenPaymentList;
    }

    public void setTotalPrice(PriceModel totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTravelInsurance(TravelInsuranceModel travelInsuranceModel) {
        this.travelInsurance = travelInsuranceModel;
    }

    public void setUniqueTicket(Boolean uniqueTicket) {
        isUniqueTicket = uniqueTicket;
    }

    public void setUtmsLifespan(int utmsLifespan) {
        this.utmsLifespan = utmsLifespan;
    }

    /**
     * The validity dates are stored as the strings received, without any parsing or checking.
     */
    public void setValidDatesPromoCode(String promotionCodeDateFrom, String promotionCodeDateTo) {
        this.promotionCodeDateFrom = promotionCodeDateFrom;
        this.promotionCodeDateTo = promotionCodeDateTo;
    }

    public void setVoucherLocator(String voucherLocator) {
        this.voucherLocator = voucherLocator;
    }

    public void setVoucherTripsAvailable(String voucherTripsAvailable) {
        this.voucherTripsAvailable = voucherTripsAvailable;
    }

    public void setVoucherTripsTotal(String voucherTripsTotal) {
        this.voucherTripsTotal = voucherTripsTotal;
    }

    public void setYoungDiscountPersonalId(String youngDiscountPersonalId) {
        this.youngDiscountPersonalId = youngDiscountPersonalId;
    }

    public void setYoungDiscountPromotionCode(String promotionCodeYoungDiscount) {
        this.youngDiscountPromotionCode = promotionCodeYoungDiscount;
    }

    @Override
    public String toString() {
        // Prints the raw promotionCode rather than the voucher override. It leaves out several
        // fields, such as the journey packages, the preallocated seats, the donation and footprint
        // services and the young-discount data.
        return "BookingModel{" +
            "departureDate=" + departureDate +
            ", returnDate=" + returnDate +
            ", departFrom=" + departFrom +
            ", arriveTo=" + arriveTo +
            ", passengersBooking=" + passengersBooking +
            ", promotionCode='" + promotionCode + '\'' +
            ", outboundJourney=" + outboundJourney +
            ", returnJourneyModel=" + returnJourneyModel +
            ", busesSeatsSelectedForPassengerModel=" + busesSeatsSelectedForPassengerModel +
            ", travelInsurance=" + travelInsurance +
            ", locator='" + locator + '\'' +
            ", paymentInfo=" + paymentInfo +
            ", tokenPaymentList=" + tokenPaymentList +
            ", bookingType=" + bookingType +
            ", ticketsList=" + ticketsList +
            ", daysBeforeJourney=" + daysBeforeJourney +
            ", minsBeforeJourney=" + minsBeforeJourney +
            ", daysJourneyDuration=" + daysJourneyDuration +
            ", totalPrice=" + totalPrice +
            ", utmsLifespan=" + utmsLifespan +
            ", continueToPayment=" + continueToPayment +
            ", quickBuy=" + quickBuy +
            ", bookmarkType=" + bookmarkType +
            ", voucherLocator='" + voucherLocator + '\'' +
            ", voucherTripsTotal='" + voucherTripsTotal + '\'' +
            ", voucherTripsAvailable='" + voucherTripsAvailable + '\'' +
            ", onlyChangeSeat=" + onlyChangeSeat +
            ", notificationCampaignModel=" + notificationCampaignModel +
            ", promoAggregate=" + promoAggregate +
            '}';
    }

    /**
     * VOUCHER_REDEEM is the only value that changes behaviour here, through getPromotionCode.
     */
    public enum BookmarkType {
        BOOKMARKED,
        VOUCHER_REDEEM
    }
}
