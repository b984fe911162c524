/*
 * Records one booking flow as a mutable set of labels, counts, prices and lists of Bundle items,
 * filled either from a quick-purchase journey and fare (populateForQuickJourney) or from a
 * BookingModel (populateFromBookingModel). Both populate methods zero the passenger counts before
 * recounting. They then derive a per-passenger price rounded to two decimals, and finish by
 * creating whichever item lists do not exist yet. The item lists are lateinit, so itemsInCart
 * readers such as addAllItemsToCart, updateItemsForSendSMS and toString throw
 * UninitializedPropertyAccessException unless a populate method, or the add method for that list,
 * ran first. Per-category lists are later merged into itemsInCart by addAllItemsToCart.
 */
package com.daltetra.alsa.app.presentation.tracking.models

import android.os.Bundle
import android.util.Log
import com.daltetra.alsa.app.domain.models.EntityModel
import com.daltetra.alsa.app.domain.models.date.DateModel
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey
import utils.FormatUtils
import app.format.StringUtils
import com.daltetra.alsa.modules.booking.domain.model.BookingModel
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity
import com.daltetra.alsa.modules.changeTicket.presentation.ChangeTicketActivity.ChangeType
import com.daltetra.alsa.modules.journeys.domain.model.BusServiceTypeModel
import com.daltetra.alsa.modules.journeys.domain.model.FareModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney
import com.daltetra.alsa.modules.login.domain.models.TypeUser
import com.daltetra.alsa.modules.login.domain.models.UserModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.types.AdultPassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.types.BabePassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.types.ChildPassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.types.SeniorPassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.types.YoungPassengerModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Identity comes from the IntegerUniqueKey passed to EntityModel; every other field starts at the
 * defaults below and is overwritten by the populate and update methods.
 */
class BookingTrackingModel(integerUniqueKey: IntegerUniqueKey) : EntityModel<IntegerUniqueKey>(integerUniqueKey) {



    enum class Direction {
        OUTGOING,
        INGOING
    }

    enum class PurchaseType {
        NORMAL,
        QUICK
    }

    /**
     * Defaults to a date change; nothing in this class reassigns it.
     */
    var changeType = ChangeType.DATE
    var changeFromPostPurchase = false
    var changeFromAditionalService = false
    var direction =  Direction.OUTGOING
    /**
     * Set by both populate methods from the booking type and read by isChangingTickets;
     * independent of direction.
     */
    var mode =  CalendarBookingActivity.CalendarBookingMode.OUTGOING
    var purchaseType = PurchaseType.NORMAL
    var origin = ""
    var originFather = ""
    var originCode = 0
    var destination = ""
    var destinationFather = ""
    var destinationCode = 0
    var journeyCode = ""
    var journeyFather = ""
    var startDate = ""
    var endDate = ""
    var searchDay = ""
    var outboundDay = ""
    var returnDay = ""
    var outboundTime = ""
    var returnTime = ""
    var outboundDuration = ""
    var returnDuration = ""
    var outboundNightly = ""
    var returnNightly = ""
    var outboundJourneys = ""
    var returnJourneys = ""
    var numberOfPassengers = 0
    var travelClass = JourneyModel.TravelClass.LONG
    var journey = ""
    var adults = 0
    var seniors = 0
    var children = 0
    var babies = 0
    var juniors = 0
    /**
     * Same label setPurchaserUserType falls back to for a null or unrecognised user.
     */
    var purchaserUserType = "No logado"
    var daysAdvance = ""
    /**
     * Starts as "0" rather than empty; only populateForQuickJourney recomputes it.
     */
    var minsAdvance = "0"
    var daysReturn = ""
    var busType = ""
    var journeyDuration = ""
    var travelType = ""
    var tarffType = ""
    var tarffOutbound = ""
    var tarffReturn = ""
    var company = ""
    var coupon = ""
    var promotionalCode = ""
    var currency = ""
    var totalPrice = 0.0
    /**
     * Rounded quotient of totalPrice over numberOfPassengers; it keeps its previous value whenever
     * either operand is not positive.
     */
    var paxTotalPrice = 0.0
    var amountToPay = 0.0
    var amountToRefund = 0.0
    var taxApplied = 0.0
    var transactionId = ""
    var paymentType = ""
    var isAlsaJourney = true
    var fareTag = ""

    //Journey selected
    var outgoingItemBundle: Bundle? = null
    var ingoingItemBundle: Bundle? = null

    //Items selected in cart
    lateinit var itemsInCart: ArrayList<Bundle>

    //Items selected in steps (first time)
    lateinit var itemsSelected: ArrayList<Bundle>

    //Items selected in passenger step (outgoing & ingoing)
    lateinit var itemsForPassengersOutgoing: ArrayList<Bundle>
    lateinit var itemsForPassengersIngoing: ArrayList<Bundle>

    //Items for insurance, change seat, pets, sport material, management costs
    lateinit var itemsForChangeSeat: ArrayList<Bundle>
    lateinit var itemsForPets: ArrayList<Bundle>
    lateinit var itemsForTravelInsurance: ArrayList<Bundle>
    lateinit var itemsForCydaVik: ArrayList<Bundle>
    lateinit var itemsFormManagementCosts: ArrayList<Bundle>

    /**
     * Set to true when the booking carries a promotion code; populateFromBookingModel never sets
     * it back to false.
     */
    var isBonn = false
    var isEmployee = false

    var additionalServicesNumber = 0
    var additionalServiceBaggage = false
    var additionalServiceSeat = false
    var additionalServicePet = false
    var additionalServiceSport = false
    var additionalServiceManage = false

    var hasAutoAddedInsurance = false

    /**
     * Marks the purchase as quick and one-way, then fills labels from the first leg and the fare.
     * journeyModel.legs must hold at least one leg, because company reads legs[0] without the
     * check getBusType makes.
     */
    fun populateForQuickJourney(journeyModel: JourneyModel, fareModel: FareModel) {
        purchaseType = PurchaseType.QUICK

        origin = journeyModel.originName
        destination = journeyModel.destinationName
        startDate = FormatUtils.toDateString(journeyModel.departureDate.date)
        journey = "$origin - $destination"

        daysAdvance = calculateDaysBeforeJourney(journeyModel.departureDate.date)
        minsAdvance = calculateMinsBeforeJourney(journeyModel.departureDate.date)
        daysReturn = "0"

        travelType = "Ida"
        mode = CalendarBookingActivity.CalendarBookingMode.OUTGOING

        totalPrice = fareModel.totalPrice.price
        currency = fareModel.grossPrice.currency.currencyCode

        // tarffType and tarffOutbound get the same label; tarffReturn is left as it was.
        tarffType = getTariffType(fareModel)
        tarffOutbound = getTariffType(fareModel)
        busType = getBusType(journeyModel)
        journeyDuration = journeyModel.duration.duration.toString()
        company = journeyModel.legs[0].companyService.toString()
        travelClass = journeyModel.travelClass
        // Counts are zeroed first, so a repopulated model does not add the new travellers onto the
        // old totals.
        clearPassengers()
        // The total is the full traveller list size, so travellers of a type outside the five
        // counted ones are included here but in no per-type count.
        numberOfPassengers = fareModel.traveller.travellers.size
        countTotalPassengersByTypeFromTraveller(fareModel.traveller.travellers)
        if (totalPrice > 0 && numberOfPassengers > 0) {
            try {
                paxTotalPrice =
                    String.format(Locale.US, "%.2f", (totalPrice / numberOfPassengers)).toDouble()
            } catch (e: Exception) {
                // Reached only if the formatted text fails to parse; stores the unrounded quotient
                // instead.
                paxTotalPrice = (totalPrice / numberOfPassengers)
            }
        }
        // Runs last so that lists already holding selections keep them.
        initLists()
    }

    /**
     * Fills the model from a stored booking; fields whose source date is null keep their previous
     * values.
     */
    fun populateFromBookingModel(model: BookingModel) {
        Log.d("TRACKING_", "BookingModel : $model")
        origin = StringUtils.toTitleCase(model.originCityName)
        originCode = model.originCode
        destination = StringUtils.toTitleCase(model.destinationCityName)
        destinationCode = model.destinationCode
        journeyCode = "$originCode - $destinationCode"

        originFather = StringUtils.toTitleCase(model.originParentCityName)
        // Title-casing runs first, so the suffix is removed case-insensitively; e.g. "Madrid,
        // Todas Las Estaciones" becomes "Madrid".
        originFather = originFather.replace(", todas las estaciones", "", true)
        destinationFather = StringUtils.toTitleCase(model.destinationParentCityName)
        destinationFather = destinationFather.replace(", todas las estaciones", "", true)
        journeyFather = "$originFather - $destinationFather"

        if (model.departureDate != null) {
            startDate = FormatUtils.toDateString(model.departureDate)
            outboundDay = StringUtils.toTitleCase(DateModel(model.departureDate).spanishDayName)
        }
        // Copied from the booking, unlike the quick path which measures it against the current
        // time.
        daysAdvance = model.daysBeforeJourney.toString()

        if (model.returnDate != null) {
            endDate = FormatUtils.toDateString(model.returnDate)
            returnDay = StringUtils.toTitleCase(DateModel(model.returnDate).spanishDayName)
        }
        // Day name of the moment this method runs, not of the travel date.
        searchDay = StringUtils.toTitleCase(DateModel().spanishDayName)

        //Put 0 all numbers of passengers (children, adults...)
        clearPassengers()
        countTotalPassengersByType(model.passengers)
        // Taken from model.totalPassenger rather than the passenger list, so it can differ from
        // the sum of the per-type counts.
        numberOfPassengers = model.totalPassenger
        journey = StringUtils.toTitleCase(model.originParentCityName) + " - " + StringUtils.toTitleCase(
                model.destinationParentCityName
            )
        daysReturn = model.daysJourneyDuration.toString()
        // Only three booking types have their own label; every other type, including
        // CLOSE_OPEN_RETURN and CHANGE_TICKET, is reported as "Ida".
        travelType = when (model.bookingType) {
            TypeJourney.OUTBOUND_JOURNEY -> "Ida"
            TypeJourney.OUTBOUND_RETURN_JOURNEY -> "Ida y vuelta"
            TypeJourney.OPEN_RETURN_JOURNEY -> "Vuelta abierta"
            else -> "Ida"
        }
        mode =
            when (model.bookingType) {
                TypeJourney.OPEN_RETURN_JOURNEY -> CalendarBookingActivity.CalendarBookingMode.OPEN_RETURN
                TypeJourney.OUTBOUND_RETURN_JOURNEY -> CalendarBookingActivity.CalendarBookingMode.RETURN
                TypeJourney.OUTBOUND_JOURNEY -> CalendarBookingActivity.CalendarBookingMode.OUTGOING
                // The only mapping to EMPTY; together with CHANGE_TICKET, this makes
                // isChangingTickets return false.
                TypeJourney.CLOSE_OPEN_RETURN -> CalendarBookingActivity.CalendarBookingMode.EMPTY
                TypeJourney.CHANGE_TICKET -> CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET
                else -> CalendarBookingActivity.CalendarBookingMode.OUTGOING
            }

        if (model.promotionCode != null) {
            coupon = model.promotionCode
            promotionalCode = model.promotionCode
            isBonn = true
        }
        totalPrice = model.totalPrice.price

        if (totalPrice > 0 && numberOfPassengers > 0) {
            try {
                paxTotalPrice =
                    String.format("%.2f", (totalPrice / numberOfPassengers)).toDouble()
            } catch (e: Exception) {
                paxTotalPrice = (totalPrice / numberOfPassengers)
            }
        }
        isEmployee = model.isEmployee
        isAlsaJourney = model.isAlsaJourney
        initLists()
    }

    /**
     * Creates only the lists that are missing and never clears any, so repeated populate calls
     * preserve earlier selections.
     */
    private fun initLists() {
        if (!::itemsInCart.isInitialized) {
            itemsInCart = ArrayList<Bundle>()
        }

        if (!::itemsSelected.isInitialized) {
            itemsSelected = ArrayList<Bundle>()
        }

        if (!::itemsForPassengersOutgoing.isInitialized) {
            itemsForPassengersOutgoing = ArrayList<Bundle>()
        }

        if (!::itemsForPassengersIngoing.isInitialized) {
            itemsForPassengersIngoing = ArrayList<Bundle>()
        }

        if (!::itemsForChangeSeat.isInitialized) {
            itemsForChangeSeat = ArrayList<Bundle>()
        }

        if (!::itemsForPets.isInitialized) {
            itemsForPets = ArrayList<Bundle>()
        }

        if (!::itemsForTravelInsurance.isInitialized) {
            itemsForTravelInsurance = ArrayList<Bundle>()
        }

        if (!::itemsForCydaVik.isInitialized) {
            itemsForCydaVik = ArrayList<Bundle>()
        }

        if (!::itemsFormManagementCosts.isInitialized) {
            itemsFormManagementCosts = ArrayList<Bundle>()
        }
    }

    /**
     * Appends every created category list onto itemsInCart, which must already exist. The
     * passenger and selected lists are not merged. Each call appends the category lists again.
     */
    fun addAllItemsToCart() {
        if (::itemsForChangeSeat.isInitialized) {
            itemsInCart.addAll(itemsForChangeSeat)
        }
        if (::itemsForPets.isInitialized) {
            itemsInCart.addAll(itemsForPets)
        }
        if (::itemsForTravelInsurance.isInitialized) {
            itemsInCart.addAll(itemsForTravelInsurance)
        }
        if (::itemsForCydaVik.isInitialized) {
            itemsInCart.addAll(itemsForCydaVik)
        }
        if (::itemsFormManagementCosts.isInitialized) {
            itemsInCart.addAll(itemsFormManagementCosts)
        }

        for (item in itemsInCart) {
            if (item.containsKey("quantity")) {
                // The quantity may be stored either as a Long or as a Double
                val value = try {
                    // Bundle.get returns an untyped value; a Double here makes the Long cast
                    // throw, and the catch reads it as Double instead.
                    item.get("quantity") as Long
                } catch (e: Exception) {
                    (item.get("quantity") as Double).toLong()
                }
                // Only positive quantities are written back, so a zero or negative Double stays
                // stored as a Double.
                if (value > 0.0) {
                    item.putLong("quantity", value)
                }
            }
        }
    }

    /**
     * Uses the absolute gap, so a past departure also gives a positive count; whole days are
     * truncated, e.g. 36 hours ahead gives "1".
     */
    private fun calculateDaysBeforeJourney(departureDate: Date): String {
        val currentCalend = Calendar.getInstance()
        val departuteCalend = Calendar.getInstance()
        departuteCalend.time = departureDate

        return TimeUnit.MILLISECONDS
            .toDays(Math.abs(departuteCalend.timeInMillis - currentCalend.timeInMillis))
            .toString()
    }

    private fun calculateMinsBeforeJourney(departureDate: Date): String {
        val departuteCalend = Calendar.getInstance()
        departuteCalend.time = departureDate

        // Signed and truncated: a departure 90.5 minutes ahead gives "90", and one already past
        // gives a negative number.
        return (((departureDate.time - Date().time) / 1000) / 60).toString()
    }

    /**
     * Creates the cart on first use, so it can be called before any populate method.
     */
    fun addItemsToCart(items: ArrayList<Bundle>) {
        if (!::itemsInCart.isInitialized) {
            itemsInCart = ArrayList()
        }
        itemsInCart.addAll(items)
    }

    fun addItemsForPassengersOutgoing(items: ArrayList<Bundle>) {
        if (!::itemsForPassengersOutgoing.isInitialized) {
            itemsForPassengersOutgoing = ArrayList()
        }
        itemsForPassengersOutgoing.addAll(items)
    }

    fun addItemsForPassengersIngoing(items: ArrayList<Bundle>) {
        if (!::itemsForPassengersIngoing.isInitialized) {
            itemsForPassengersIngoing = ArrayList()
        }
        itemsForPassengersIngoing.addAll(items)
    }

    /**
     * Clears before adding, so the list holds at most one management-cost item.
     */
    fun addManagementCosts(item: Bundle) {
        if (!::itemsFormManagementCosts.isInitialized) {
            itemsFormManagementCosts = ArrayList<Bundle>()
        }
        itemsFormManagementCosts.clear()

        itemsFormManagementCosts.add(item)
    }

    private fun clearPassengers() {
        this.adults = 0
        this.seniors = 0
        this.children = 0
        this.babies = 0
        this.juniors = 0
    }

    /**
     * The when has no else branch, so a passenger whose type matches none of the five constants is
     * skipped silently.
     */
    private fun countTotalPassengersByType(passengers: List<PassengerModel>) {
        passengers.forEach {
            when(it.typePassenger) {
                AdultPassengerModel.typePassenger -> { this.adults++}
                SeniorPassengerModel.typePassenger -> { this.seniors++}
                ChildPassengerModel.typePassenger -> { this.children++}
                BabePassengerModel.typePassenger -> { this.babies++}
                YoungPassengerModel.typePassenger -> { this.juniors++}
            }
        }
    }

    /**
     * Same counting as countTotalPassengersByType, but keyed on the traveller's
     * typePassengerModel.type.
     */
    private fun countTotalPassengersByTypeFromTraveller(passengers: List<TravellerModel>) {
        passengers.forEach {
            when(it.typePassengerModel.type) {
                AdultPassengerModel.typePassenger -> { this.adults++}
                SeniorPassengerModel.typePassenger -> { this.seniors++}
                ChildPassengerModel.typePassenger -> { this.children++}
                BabePassengerModel.typePassenger -> { this.babies++}
                YoungPassengerModel.typePassenger -> { this.juniors++}
            }
        }
    }

    /**
     * Returns "" when the fare or its typeFare is null. Otherwise a zero total price, or
     * conditions mentioning "Gratuito", give the free label before typeFare is checked. For
     * example, a BASE fare with a zero total gives "Bono Gatuito", not "Super Flex".
     */
    fun getTariffType(fareModel: FareModel?) : String{
        if (fareModel != null && fareModel.typeFare != null && ((fareModel.totalPrice != null && fareModel.totalPrice.isZero) || (fareModel.conditionsWithPromotionalCode != null && fareModel.conditionsWithPromotionalCode.contains(
                "Gratuito"
            ))))
        {//Freetariff
            return "Bono Gatuito"
        } else {
            if (fareModel != null && fareModel.typeFare != null) {
                // BONO shares the free label even when its price is not zero.
                if (fareModel.typeFare == FareModel.TypeFare.BONO) {
                    return "Bono Gatuito"
                } else if (fareModel.typeFare == FareModel.TypeFare.BASE) {
                    return "Super Flex"
                } else if (fareModel.typeFare == FareModel.TypeFare.FLX) {
                    return "Flexible"
                } else if (fareModel.typeFare == FareModel.TypeFare.RST || fareModel.typeFare == FareModel.TypeFare.ANR) {
                    return "Reducida"
                } else {
                    return "Flexible"
                }
            }
            return ""
        }
    }

    /**
     * Only the first leg's service type decides between "Supra" and "Comfort", and a missing or
     * empty leg list counts as "Comfort".
     */
    fun getBusType(journeyModel: JourneyModel) : String {
        val busType = if (journeyModel.legs != null && !journeyModel.legs.isEmpty()) {
            if (journeyModel.legs[0].serviceType != null && (journeyModel.legs[0].serviceType == BusServiceTypeModel.SUPRA_ECONOMY || journeyModel.legs[0].serviceType == BusServiceTypeModel.SUPRA_PLUS)) {
                "Supra"
            } else {
                "Comfort"
            }
        } else {
            "Comfort"
        }

        // Double deck overrides the service type, e.g. a SUPRA_PLUS double-deck journey gives
        // "Doble piso".
        return if (journeyModel.isDoubleDeck) {
            "Doble piso"
        } else busType
    }

    /**
     * Only REGISTRADO and PLUS map to their own labels; any other type keeps "No logado".
     */
    fun setPurchaserUserType(userModel: UserModel?) {
        var userType = "No logado"
        if (userModel != null) {
            when (userModel.type) {
                TypeUser.REGISTRADO -> {
                    userType = "Registrado"
                }
                TypeUser.PLUS -> {
                    userType = "Premium"
                }
                else -> {}
            }
        }
        purchaserUserType = userType
    }

    /**
     * True for OUTGOING, OPEN_RETURN and RETURN; false for EMPTY and CHANGE_TICKET.
     */
    fun isChangingTickets(): Boolean {
        return ((mode === CalendarBookingActivity.CalendarBookingMode.OUTGOING) || (mode === CalendarBookingActivity.CalendarBookingMode.OPEN_RETURN) || (mode === CalendarBookingActivity.CalendarBookingMode.RETURN))
    }

    /**
     * totalPrice is always replaced, but paxTotalPrice is recomputed only when both it and
     * numberOfPassengers are positive; e.g. an amount of 0.0 leaves the old per-passenger price in
     * place.
     */
    fun updatePrices(amount: Double) {
        totalPrice = amount
        if (totalPrice > 0 && numberOfPassengers > 0) {
            try {
                paxTotalPrice =
                    String.format("%.2f", (totalPrice / numberOfPassengers))
                        .toDouble()
            } catch (e: Exception) {
                paxTotalPrice = (totalPrice / numberOfPassengers)
            }
        }

    }

    /**
     * itemsInCart must already exist. An empty argument removes the most recent cart entry, which
     * undoes one earlier append; a non-empty argument appends its items.
     */
    fun updateItemsForSendSMS(items: java.util.ArrayList<Bundle>) {
        if (items.isEmpty() && !this.itemsInCart.isEmpty()) {
            //remove last of the list
            this.itemsInCart.removeAt(itemsInCart.size - 1)
        } else {
            if (!items.isEmpty()) {
                this.itemsInCart.addAll(items)
            }
        }
    }

    /**
     * Interpolates every lateinit list, so calling it before those lists exist throws instead of
     * printing.
     */
    override fun toString(): String {
        return "BookingTrackingModel(" +
                "changeType=$changeType, " +
                "changeFromPostPurchase=$changeFromPostPurchase, " +
                "direction=$direction, " +
                "mode=$mode, " +
                "purchaseType=$purchaseType, " +
                "origin='$origin', " +
                "destination='$destination', " +
                "startDate='$startDate', " +
                "endDate='$endDate', " +
                "travelClass=$travelClass, " +
                "numberOfPassengers=$numberOfPassengers, " +
                "journey='$journey', " +
                "adults=$adults, " +
                "seniors=$seniors, " +
                "children=$children, " +
                "babies=$babies, " +
                "juniors=$juniors, " +
                "purchaserUserType='$purchaserUserType', " +
                "daysAdvance='$daysAdvance', " +
                "minsAdvance='$minsAdvance', " +
                "daysReturn='$daysReturn', " +
                "busType='$busType', " +
                "journeyDuration='$journeyDuration', " +
                "travelType='$travelType', " +
                "tarffOutbound='$tarffOutbound'," +
                "tarffReturn='$tarffReturn', " +
                "company='$company', " +
                "coupon='$coupon', " +
                "currency='$currency', " +
                "totalPrice=$totalPrice, " +
                "paxTotalPrice=$paxTotalPrice, "+
                "amountToPay=$amountToPay, " +
                "amountToRefund=$amountToRefund, " +
                "taxApplied=$taxApplied, " +
                "transactionId='$transactionId', " +
                "paymentType='$paymentType', " +
                "outgoingItemBundle=$outgoingItemBundle, " +
                "ingoingItemBundle=$ingoingItemBundle, " +
                "itemsInCart=$itemsInCart, " +
                "itemsSelected=$itemsSelected, " +
                "itemsForPassengersOutgoing=$itemsForPassengersOutgoing, " +
                "itemsForPassengersIngoing=$itemsForPassengersIngoing, " +
                "itemsForChangeSeat=$itemsForChangeSeat, " +
                "itemsForPets=$itemsForPets, " +
                "itemsForTravelInsurance=$itemsForTravelInsurance, " +
                "itemsForCydaVik=$itemsForCydaVik, " +
                "itemsFormManagementCosts=$itemsFormManagementCosts, " +
                "hasAutoAddedInsurance=$hasAutoAddedInsurance)"
    }
}
