/*
 * Builds Android Bundles of analytics parameters and sends them through FirebaseAnalytics. Item
 * builders produce one bundle per line item, with item_id, item_name, price, quantity and index.
 * Derived builders copy brand, name and id from an existing item bundle, add a service path to the
 * id and cut it to 99 characters. Event builders wrap lists of item bundles under "items" and add
 * currency, value, level_name and route fields, and logTrackingEvent, logEvent and logScreenView
 * send them. The only shared state is the analytics field, so initAnalytics must run before
 * anything is logged.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.additionalservices.model.AdditionalService
import app.additionalservices.model.ChangeSeatService
import app.additionalservices.model.PetService
import app.additionalservices.model.CydaVikService
import app.additionalservices.model.TravelInsuranceService
import app.format.StringUtils
import app.install.isNumeric
import app.models.DatedItem
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel
import com.daltetra.alsa.app.presentation.tracking.models.PurchaseModel
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel
import com.daltetra.alsa.modules.changeseat.presentation.SeatAnalyticsItem
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import tracking.TrackingEvent
import utils.FormatUtils
import itinerary.Item
import java.util.Locale
import java.util.Random
import journeys.Journey
import journeys.presentation.JourneyViewModel
import passengers.SelectorPassengerModel

/**
 * The Context serves two purposes: it obtains the analytics instance and it resolves badge string
 * resources in buildJourneyBundle. Apart from the analytics field, the class holds no state
 * between calls.
 */
class AnalyticsTracker(private val context: Context) {

    companion object {}

    /**
     * Only initAnalytics assigns this field, and reading it earlier throws
     * UninitializedPropertyAccessException. logEvent and setUserProperty run that read inside try
     * blocks, so the failure is only logged there. fetchAppInstanceId has no try, so the exception
     * reaches its caller.
     */
    private lateinit var analytics: FirebaseAnalytics

    /**
     * Gives a six-digit, zero-padded random prefix, so ids built from the same route still differ.
     * nextInt(1_000_000) returns a value from 0 to 999999, and %06d turns 42 into "000042". Each
     * call creates a new Random.
     */
    private fun createRandomSuffix(): String {
        val max = 1_000_000
        val random = Random().nextInt(max)
        return String.format(Locale.getDefault(), "%06d", random)
    }

    /**
     * Returns the category path that buildAdditionalServiceItem appends to an item id. Any service
     * type other than the five listed gets "servicios adicionales/-".
     */
    private fun getAdditionalServiceLabel(additionalServiceViewModel: AdditionalService<*>): String {
        return when (additionalServiceViewModel.serviceType) {
            AdditionalServiceType.CHANGE_SEAT -> "servicios adicionales/cambio asiento"
            AdditionalServiceType.PETS -> "servicios adicionales/mascotas"
            AdditionalServiceType.SPORT_MATERIAL -> "servicios adicionales/material deportivo"
            AdditionalServiceType.TRAVEL_INSURANCE -> "servicios adicionales/seguro de viaje"
            AdditionalServiceType.ADJ_SEAT -> "servicios adicionales/asiento contiguo"
            else -> "servicios adicionales/-"
        }
    }

    /**
     * Builds the id in the layout
     * prefix_Origin_originCode-startDate-outboundTime-Destination_destinationCode-endDate-returnTime.
     * The names are title-cased and then passed through FormatUtils.sanitize, and the dates go
     * through FormatUtils.formatDate. Because the prefix is random, the same model gives a
     * different id on every call.
     */
    private fun buildItemId(bookingTrackingModel: BookingTrackingModel): String =
        "${createRandomSuffix()}_" +
                "${FormatUtils.sanitize(StringUtils.toTitleCase(bookingTrackingModel.origin))}_" +
                "${bookingTrackingModel.originCode}-" +
                "${FormatUtils.formatDate(bookingTrackingModel.startDate)}-" +
                "${bookingTrackingModel.outboundTime}-" +
                "${FormatUtils.sanitize(StringUtils.toTitleCase(bookingTrackingModel.destination))}_" +
                "${bookingTrackingModel.destinationCode}-" +
                "${FormatUtils.formatDate(bookingTrackingModel.endDate)}-" +
                bookingTrackingModel.returnTime

    /**
     * Uses the same layout as buildItemId, taken from the journey's legs. The origin comes from
     * the first leg and the destination from the last. The start date is the first leg's departure
     * date, and the end date is the journey's arrival date. legs must hold at least one element or
     * the index access throws; with a single leg, that leg supplies both ends.
     */
    private fun buildJourneyItemId(journey: JourneyViewModel): String {
        val firstLeg = journey.journey.legs[0]
        val lastLeg = journey.journey.legs[journey.journey.legs.size - 1]
        return "${createRandomSuffix()}_" +
                "${FormatUtils.sanitize(StringUtils.toTitleCase(firstLeg.origin.name))}_" +
                "${firstLeg.origin.code}-" +
                "${FormatUtils.formatDate(firstLeg.departureDate.toString())}-" +
                "${journey.journey.departureTime}-" +
                "${FormatUtils.sanitize(StringUtils.toTitleCase(lastLeg.destination.name))}_" +
                "${lastLeg.destination.code}-" +
                "${FormatUtils.formatDate(journey.journey.arrivalDate.toString())}-" +
                journey.journey.arrivalTime
    }

    /**
     * A readable route name in the form Origin_originCode-Destination_destinationCode. It has no
     * random prefix, no dates, no times and no sanitize step, so it is the same on every call for
     * the same model.
     */
    private fun buildItemName(bookingTrackingModel: BookingTrackingModel): String =
        "${
            StringUtils.toTitleCase(bookingTrackingModel.origin)
        }_${bookingTrackingModel.originCode}-" +
                "${StringUtils.toTitleCase(bookingTrackingModel.destination)}_${bookingTrackingModel.destinationCode}"

    /**
     * Gives the route name for a JourneyViewModel: the first leg's origin and the last leg's
     * destination. Like buildJourneyItemId, it needs a non-empty legs list.
     */
    private fun buildJourneyItemName(journey: JourneyViewModel): String {
        val firstLeg = journey.journey.legs[0]
        val lastLeg = journey.journey.legs[journey.journey.legs.size - 1]
        return "${
            StringUtils.toTitleCase(firstLeg.origin.name)
        }_${firstLeg.origin.code}-" +
                "${
                    StringUtils.toTitleCase(lastLeg.destination.name)
                }_${lastLeg.destination.code}"
    }

    /**
     * These lower-case labels fill item_category2. Because this when is an expression over the
     * enum, a new TravelClass value will not compile until it is mapped here. The TRAVEL_CLASS
     * texts in the event builders are a separate mapping.
     */
    private fun travelClassLabel(travelClass: JourneyModel.TravelClass): String =
        when (travelClass) {
            JourneyModel.TravelClass.LONG -> "largo"
            JourneyModel.TravelClass.SHORT -> "corto"
            JourneyModel.TravelClass.INTERNATIONAL -> "internacional"
        }

    /**
     * Derives a pet line item from an existing item bundle. The brand is lowercased, the name is
     * title-cased and the id gets the pet path and is cut to 99 characters. The variant comes from
     * the passenger's type code through getPassengerTypeLabel. The price is pet.amount, the source
     * index is kept and quantity is always 1.
     */
    fun buildPetItem(bundle: Bundle, pet: DatedItem, passenger: SelectorPassengerModel): Bundle {
        val petBundle = Bundle()
        petBundle.putString("item_brand", bundle.getString("item_brand")?.lowercase())
        petBundle.putString("item_category", "servicios adicionales/mascotas")
        petBundle.putString("item_name", StringUtils.toTitleCase(bundle.getString("item_name")))
        petBundle.putString(
            "item_id",
            (bundle.getString("item_id") + "-" + "servicios adicionales/mascotas").let {
                // Keeps only the first 99 characters. A 120-character result is cut to 99; one of
                // 99 characters or fewer passes unchanged. The same cap appears in every derived
                // item builder.
                if (it.length > 99) it.substring(0, 99) else it
            })

        petBundle.putString(
            "item_variant", getPassengerTypeLabel(
                passenger.passengerInfo.typePassenger.toString()
            )
        )


        petBundle.putDouble("price", pet.amount)
        // Bundle.getLong returns 0 when the key is missing or holds another type. The source must
        // therefore store index as a long for the pet item to keep its position.
        petBundle.putLong("index", bundle.getLong("index"))
        petBundle.putLong("quantity", 1L)
        return petBundle
    }

    /**
     * Follows the same pattern as buildPetItem, but the variant is copied from the source item.
     * The price and index come from the caller, not from the source bundle.
     */
    fun buildArrivalSmsItem(bundle: Bundle, price: Double, index: Int): Bundle {
        val arrivalSmsBundle = Bundle()
        arrivalSmsBundle.putString("item_brand", bundle.getString("item_brand")?.lowercase())
        arrivalSmsBundle.putString("item_category", "servicios adicionales/aviso de llegada por sms")
        arrivalSmsBundle.putString("item_name", StringUtils.toTitleCase(bundle.getString("item_name")))
        arrivalSmsBundle.putString(
            "item_id", (bundle.getString("item_id") + "-" + "servicios adicionales/aviso de llegada por sms").let {
                if (it.length > 99) it.substring(0, 99) else it
            })
        arrivalSmsBundle.putString("item_variant", bundle.getString("item_variant"))
        arrivalSmsBundle.putDouble("price", price)
        arrivalSmsBundle.putLong("index", index.toLong())
        arrivalSmsBundle.putLong("quantity", 1L)
        return arrivalSmsBundle
    }

    /**
     * Builds a sport-material item. Its variant comes from the PassengerModel's type code, and its
     * price comes from material.price.
     */
    fun buildSportItem(bundle: Bundle, material: Item, passenger: PassengerModel): Bundle {
        val sportBundle = Bundle()
        sportBundle.putString("item_brand", bundle.getString("item_brand")?.lowercase())
        sportBundle.putString("item_category", "servicios adicionales/material deportivo")
        sportBundle.putString("item_name", StringUtils.toTitleCase(bundle.getString("item_name")))
        sportBundle.putString(
            "item_id", (bundle.getString("item_id") + "-" + "servicios adicionales/material deportivo").let {
                if (it.length > 99) it.substring(0, 99) else it
            })

        sportBundle.putString(
            "item_variant", getPassengerTypeLabel(
                passenger.typePassenger.toString()
            )
        )
        sportBundle.putDouble("price", material.price)
        // Reads the source index as a double and truncates it through Int, so 2.0 becomes 2. The
        // source bundle therefore has to hold index as a double here, unlike in buildPetItem.
        sportBundle.putLong("index", bundle.getDouble("index").toInt().toLong())
        sportBundle.putLong("quantity", 1L)
        return sportBundle
    }

    /**
     * Builds an insurance item whose variant is copied from the source item and whose price comes
     * from the caller.
     */
    fun buildTravelInsuranceItem(bundle: Bundle, price: Double): Bundle {
        val insuranceBundle = Bundle()
        insuranceBundle.putString("item_brand", bundle.getString("item_brand")?.lowercase())
        insuranceBundle.putString("item_category", "servicios adicionales/seguro de viaje")
        insuranceBundle.putString("item_name", StringUtils.toTitleCase(bundle.getString("item_name")))
        insuranceBundle.putString(
            "item_id", (bundle.getString("item_id") + "-" + "servicios adicionales/seguro de viaje").let {
                if (it.length > 99) it.substring(0, 99) else it
            })
        insuranceBundle.putString("item_variant", bundle.getString("item_variant"))
        insuranceBundle.putDouble("price", price)
        insuranceBundle.putLong("index", bundle.getLong("index"))
        // Reads quantity as a double and truncates it to a long, so 3.0 becomes 3. A missing key
        // gives 0.
        insuranceBundle.putLong("quantity", bundle.getDouble("quantity").toLong())
        return insuranceBundle
    }

    /**
     * Turns each SeatAnalyticsItem into an item bundle, keeping list order. toSeatModels reads the
     * same keys with the same types, so a list can go through both methods and back. Price is
     * widened to double, and quantity and index to long.
     */
    fun toSeatItemBundles(seats: ArrayList<SeatAnalyticsItem>): ArrayList<Bundle> {
        val list = ArrayList<Bundle>()
        seats.forEach { seat ->
            val b = Bundle().apply {
                putString("item_brand", seat.brand?.lowercase())
                putString("item_category", seat.category)
                putString("item_name", StringUtils.toTitleCase(seat.name))
                putString("item_id", seat.id)
                putString("item_variant", seat.variant)
                putDouble("price", seat.price.toDouble())
                putLong("quantity", seat.quantity.toLong())
                putLong("index", seat.index.toLong())
            }
            list.add(b)
        }
        return list
    }

    fun buildSearchBundle(
        model: BookingTrackingModel,
        items: ArrayList<Bundle>,
        journeyModel: JourneyModel?
    ): Bundle {
        val bundle = Bundle()
        // For INGOING the model's origin and destination swap places. A return-leg search
        // therefore reports the model's destination as ORIGIN.
        if (model.direction == BookingTrackingModel.Direction.OUTGOING) {
            bundle.putString("ORIGIN", StringUtils.toTitleCase(model.origin))
            bundle.putString("DESTINATION", StringUtils.toTitleCase(model.destination))
        } else {
            bundle.putString("ORIGIN", StringUtils.toTitleCase(model.destination))
            bundle.putString("DESTINATION", StringUtils.toTitleCase(model.origin))
        }
        // Empty dates are left out rather than sent as empty strings; an empty coupon is handled
        // the same way below.
        if (model.startDate.isNotEmpty())
            bundle.putString("START_DATE", model.startDate)
        if (model.endDate.isNotEmpty())
            bundle.putString("END_DATE", model.endDate)
        // TRAVEL_CLASS uses capitalized descriptive texts, not travelClassLabel. The same
        // three-way mapping is repeated in buildPurchaseBundle, buildCheckoutBundle,
        // buildPurchaseEventBundle and buildFunnelBundle. A new class has to be added in each of
        // them.
        when (model.travelClass) {
            JourneyModel.TravelClass.LONG -> bundle.putString(
                "TRAVEL_CLASS",
                "Largo recorrido"
            )

            JourneyModel.TravelClass.SHORT -> bundle.putString(
                "TRAVEL_CLASS",
                "Corto recorrido"
            )

            JourneyModel.TravelClass.INTERNATIONAL -> bundle.putString(
                "TRAVEL_CLASS",
                "Internacional"
            )
        }
        bundle.putString("NUMBER_OF_PASSENGERS", model.numberOfPassengers.toString())
        if (model.coupon.isNotEmpty())
            bundle.putString("coupon", model.coupon)

        // Every purchase type other than QUICK is reported as "Compra normal".
        if (model.purchaseType == BookingTrackingModel.PurchaseType.QUICK)
            bundle.putString("level_name", "Compra rapida")
        else
            bundle.putString("level_name", "Compra normal")

        bundle.putParcelableArrayList("items", items)
        // The list name tells an outgoing results list from a return one. The when covers both
        // directions.
        when (model.direction) {
            BookingTrackingModel.Direction.OUTGOING -> {
                bundle.putString("item_list_name", "Busqueda ruta/ida")
            }

            BookingTrackingModel.Direction.INGOING -> {
                bundle.putString("item_list_name", "Busqueda ruta/vuelta")
            }
        }

        bundle.putString("currency", model.currency)

        // Three cases decide value. With totalPrice 0.0, no coupon and a journeyModel, value is
        // the first fare's total price, so fares must not be empty then. Otherwise, with no
        // coupon, value is totalPrice. Any coupon leaves value out. For example, totalPrice 0.0,
        // coupon "" and a fare total of 18.4 give value 18.4, while totalPrice 30.0 with coupon
        // "X" gives no value key.
        if (model.totalPrice == 0.0 && model.coupon.isEmpty() && journeyModel != null) {
            bundle.putDouble("value", journeyModel.fare.fares[0].totalPrice.price)
        } else {
            if (model.coupon.isEmpty())
                bundle.putDouble("value", model.totalPrice)
        }

        return bundle
    }

    /**
     * The inverse of toSeatItemBundles. Missing keys fall back to Bundle defaults: null strings,
     * 0.0 price and 0 for quantity and index.
     */
    fun toSeatModels(seatsChanged: ArrayList<Bundle>) =
        ArrayList<SeatAnalyticsItem>().apply {
            seatsChanged.forEach { b ->
                add(
                    SeatAnalyticsItem(
                        b.getString("item_brand")?.lowercase(),
                        b.getString("item_category"),
                        b.getString("item_name"),
                        b.getString("item_id"),
                        b.getString("item_variant"),
                        b.getDouble("price"),
                        b.getLong("quantity"),
                        b.getLong("index")
                    )
                )
            }
        }

    /**
     * Category and action are put even when null. The label is added only when it is non-null and
     * non-empty.
     */
    fun buildInteractionBundle(
        category: String?,
        action: String?,
        label: String?
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("interactionCategory", category)
        bundle.putString("interactionAction", action)
        if (label.isNullOrEmpty().not()) {
            bundle.putString("interactionLabel", label)
        }
        return bundle
    }


    /**
     * The caller chooses the third key, so this bundle has no fixed schema beyond the two
     * interaction fields.
     */
    fun buildCustomInteractionBundle(
        category: String?,
        action: String?,
        customKey: String?,
        customValue: String?
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("interactionCategory", category)
        bundle.putString("interactionAction", action)
        bundle.putString(customKey, customValue)
        return bundle
    }

    /**
     * Copies the purchase model directly into the bundle. Unlike buildPurchaseEventBundle, it
     * always puts payment_type, and it also adds tax and transaction_id.
     */
    fun buildPurchaseBundle(model: PurchaseModel): Bundle {
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", model.items)
        bundle.putString("currency", model.currency)
        bundle.putDouble("value", model.value)
        if (model.coupon.isNotEmpty())
            bundle.putString("coupon", model.coupon)

        bundle.putString("payment_type", model.paymentType)
        bundle.putDouble("tax", model.tax)
        bundle.putString("transaction_id", model.transactionId)
        bundle.putString("level_name", model.levelName)

        bundle.putString("ORIGIN", StringUtils.toTitleCase(model.origin))
        bundle.putString("DESTINATION", StringUtils.toTitleCase(model.destination))
        if (model.startDate.isNotEmpty())
            bundle.putString("START_DATE", model.startDate)
        if (model.endDate.isNotEmpty())
            bundle.putString("END_DATE", model.endDate)
        when (model.travelClass) {
            JourneyModel.TravelClass.LONG -> bundle.putString(
                "TRAVEL_CLASS",
                "Largo recorrido"
            )

            JourneyModel.TravelClass.SHORT -> bundle.putString(
                "TRAVEL_CLASS",
                "Corto recorrido"
            )

            JourneyModel.TravelClass.INTERNATIONAL -> bundle.putString(
                "TRAVEL_CLASS",
                "Internacional"
            )
        }
        bundle.putString("NUMBER_OF_PASSENGERS", model.numberOfPassengers)
        return bundle
    }

    /**
     * Has the same route, date, class, passenger, coupon and level fields as buildSearchBundle. It
     * has no direction swap, no items, no currency and no value.
     */
    fun buildCheckoutBundle(model: BookingTrackingModel): Bundle {
        val bundle = Bundle()
        bundle.putString("ORIGIN", StringUtils.toTitleCase(model.origin))
        bundle.putString("DESTINATION", StringUtils.toTitleCase(model.destination))
        if (model.startDate.isNotEmpty())
            bundle.putString("START_DATE", model.startDate)
        if (model.endDate.isNotEmpty())
            bundle.putString("END_DATE", model.endDate)
        when (model.travelClass) {
            JourneyModel.TravelClass.LONG -> bundle.putString(
                "TRAVEL_CLASS",
                "Largo recorrido"
            )

            JourneyModel.TravelClass.SHORT -> bundle.putString(
                "TRAVEL_CLASS",
                "Corto recorrido"
            )

            JourneyModel.TravelClass.INTERNATIONAL -> bundle.putString(
                "TRAVEL_CLASS",
                "Internacional"
            )
        }
        bundle.putString("NUMBER_OF_PASSENGERS", model.numberOfPassengers.toString())
        if (model.coupon.isNotEmpty())
            bundle.putString("coupon", model.coupon)

        if (model.purchaseType == BookingTrackingModel.PurchaseType.QUICK)
            bundle.putString("level_name", "Compra rapida")
        else
            bundle.putString("level_name", "Compra normal")

        return bundle
    }

    fun buildAdditionalServiceListBundle(
        additionalServiceViewModel: AdditionalService<*>?,
        model: BookingTrackingModel,
        totalSize: Long
    ): Bundle {

        val bundle = Bundle()

        // A null service adds neither item_list_name nor value. A service that is none of the four
        // classes below still gets value but no list name.
        additionalServiceViewModel?.let {

            when (it) {

                is ChangeSeatService -> bundle.putString("item_list_name", "Cambiar asiento")
                is PetService -> bundle.putString("item_list_name", "Mascotas")
                is CydaVikService -> bundle.putString("item_list_name", "Material deportivo")
                is TravelInsuranceService -> bundle.putString("item_list_name", "Seguro de viaje")

            }

            bundle.putDouble(
                "value",
                it.price.toDouble()
            )

        }

        if (model.purchaseType == BookingTrackingModel.PurchaseType.QUICK)
            bundle.putString("level_name", "Compra rapida")
        else
            bundle.putString("level_name", "Compra normal")

        // The booking total goes under "price" here, while the service's own price, when there is
        // one, goes under "value".
        bundle.putDouble(
            "price",
            model.totalPrice
        )

        bundle.putString("currency", "EUR")
        bundle.putString("item_brand", "normal")
        bundle.putString("item_category", "servicios adicionales")
        // Must come after the when above, because it copies whichever item_list_name was set
        // there. When none was set, it copies null.
        bundle.putString(
            "item_category2",
            bundle.getString("item_list_name")
        )
        // The item list is taken from model.itemsSelected; totalSize passes through unchanged.
        bundle.putLong("item_list_total", totalSize)
        bundle.putParcelableArrayList("items", model.itemsSelected)

        return bundle
    }

    /**
     * Returns the pending Task as it is. initAnalytics must have run first, because this call has
     * no try.
     */
    fun fetchAppInstanceId(): Task<String?> {
        return analytics.appInstanceId
    }

    /**
     * Must run before any logging method. Each call fetches the instance again and turns
     * collection on.
     */
    fun initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(context)
        analytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Writes the event name and every key/value pair to the log before sending; null values print
     * as NULL. Any exception raised while printing or sending is caught and only its message
     * logged, so callers never see a failure. That includes the uninitialized analytics field.
     */
    fun logEvent(
        eventName: String,
        event: Bundle
    ) {
        Log.d("ALSA_", "Evento: $eventName")
        try {
            event.keySet().forEach {
                Log.e("ALSA_", "$it : ${event[it] ?: "NULL"}")
            }
            analytics.logEvent(eventName, event)
        } catch (e: Exception) {
            e.message?.let { Log.e("ALSA_", "sendEventFirebaseAnalytics Error $it") }
        }
    }


    /**
     * Passes the value, including null, straight to the analytics API. Exceptions are caught and
     * their message logged under the "ERROR" tag.
     */
    fun setUserProperty(
        propertyKey: String,
        propertyValue: String?
    ) {
        try {
            analytics.setUserProperty(propertyKey, propertyValue)
        } catch (e: Exception) {
            e.message?.let {
                Log.e("ERROR", it)
            }
        }
    }

    /**
     * Maps each handled TrackingEvent to its event name and forwards the bundle unchanged. Any
     * other type sends nothing.
     */
    fun logTrackingEvent(
        type: TrackingEvent,
        bundle: Bundle
    ) {
        when (type) {
            TrackingEvent.PURCHASE -> logEvent("purchase", bundle)
            TrackingEvent.VIEW_ITEM_LIST -> logEvent("view_item_list", bundle)
            TrackingEvent.SELECT_ITEM -> logEvent("select_item", bundle)
            TrackingEvent.ADD_TO_CART -> logEvent("add_to_cart", bundle)
            TrackingEvent.VIEW_ITEM -> logEvent("view_item", bundle)
            TrackingEvent.REMOVE_FROM_CART -> logEvent("remove_from_cart", bundle)
            TrackingEvent.ADD_SHIPPING_INFO -> logEvent("add_shipping_info", bundle)
            TrackingEvent.ADD_PAYMENT_INFO -> logEvent("add_payment_info", bundle)
            TrackingEvent.SEARCH -> logEvent("search", bundle)
            else -> {

            }
        }
    }

    /**
     * Each field is added only when it is non-null and non-empty. A call with all three empty
     * still sends a screen_view with an empty bundle.
     */
    fun logScreenView(
        screenName: String?,
        screenClass: String?,
        screenSubtype: String?
    ) {
        try {
            val bundle = Bundle()
            if (screenName.isNullOrEmpty().not()) bundle.putString("screen_name", screenName)
            if (screenClass.isNullOrEmpty().not()) {
                bundle.putString("screen_class", screenClass)
            }
            if (screenSubtype.isNullOrEmpty().not()) {
                bundle.putString("screen_subtype", screenSubtype)
            }
            logEvent("screen_view", bundle)
        } catch (e: Exception) {
            e.message?.let { Log.e("ALSA_", "ERROR $it") }
        }
    }

    /**
     * Name and class are always put. Subtype and passenger count are skipped only when null, so an
     * empty string is still sent, unlike in logScreenView.
     */
    fun logScreenViewWithPassengers(
        screenName: String, screenClass: String, screenSubtype: String?, numberOfPassengers: String?
    ) {
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", screenClass)
            screenSubtype?.let { putString("screen_subtype", it) }
            numberOfPassengers?.let { putString("NUMBER_OF_PASSENGERS", it) }
        }
        try {
            logEvent("screen_view", bundle)
        } catch (e: Exception) {
            e.message?.let { Log.e("ERROR", it) }
        }
    }

    /**
     * The bundle is always built, but only SIGN_UP and LOGIN send it; any other type drops it.
     */
    fun logLoginOrSignUp(type: TrackingEvent, method: String, funnelStep: String) {
        val bundle = Bundle().apply {
            putString("method", method)
            putString("funnel_step", funnelStep)
        }
        when (type) {
            TrackingEvent.SIGN_UP -> logEvent("sign_up", bundle)
            TrackingEvent.LOGIN -> logEvent("login", bundle)
            else -> {

            }
        }
    }

    /**
     * The order sets the priority. A journey that is both faster and cheaper is tagged as faster,
     * and labelText is used only when neither flag is set.
     */
    fun getJourneyTag(journeyModel: JourneyModel): String {
        return when {
            journeyModel.isFaster -> "Más rápido"
            journeyModel.isCheaper -> "Más barato"
            journeyModel.labelText.isNullOrEmpty().not() -> journeyModel.labelText.toString()
            else -> "Sin etiqueta"
        }
    }

    /**
     * Maps type codes given as strings. Any other input, including "1" and non-numeric text, gives
     * "adult". For example, "4" gives "young".
     */
    fun getPassengerTypeLabel(passenger: String): String {
        return when (passenger) {
            "2" -> "child"
            "3" -> "baby"
            "4" -> "young"
            "5" -> "senior"
            else -> "adult"
        }
    }

    /**
     * Changes and returns the caller's own bundle, not a copy. For example, packageName "basic"
     * with recommended "S" gives "BASIC - RECOMENDADA", and any other recommended value gives
     * "BASIC". A null model puts null under item_category5.
     */
    fun buildFarePackageBundle(bundle: Bundle, farePackageModel: FarePackageModel?): Bundle {
        val packageName = farePackageModel?.packageName?.uppercase()
        val category5 = if (farePackageModel?.recommended == "S") "$packageName - RECOMENDADA" else packageName

        return bundle.apply {
            putString("item_category5", category5)
            putString("item_list_name", "journey_lista_tarifas")
        }
    }

    /**
     * Builds an entry for the additional-services list. The route name and id come from the
     * booking, the price is the booking total, and the position is 1-based. Index 2 in a list of 5
     * gives position "3" and total 5.
     */
    fun buildExtraServiceBundle(
        index: Int,
        totalItems: Long,
        bookingTrackingModel: BookingTrackingModel,
        extraName: String
    ): Bundle {
        return Bundle().apply {
            putString("item_name", buildItemName(bookingTrackingModel))
            putString("item_id", buildItemId(bookingTrackingModel))
            putLong("quantity", 1L)
            putDouble("price", bookingTrackingModel.totalPrice)
            putString("item_brand", "normal")
            putString("item_category", "servicios adicionales")
            putString("item_category2", extraName)
            putString("item_list_name", "journey_lista_servicios_adicionales")
            putString("item_list_position", (index + 1).toString())
            putLong("item_list_total", totalItems)
        }
    }

    fun buildJourneyBundle(
        index: Int,
        journey: Journey,
        passenger: String,
        totalItems: Long
    ): Bundle {
        // The cast requires a JourneyViewModel; any other Journey implementation throws
        // ClassCastException here. The legs list must also be non-empty for the id and name
        // builders.
        val jvm = journey as JourneyViewModel

        return Bundle().apply {
            // index: 1-based
            putLong("index", (index + 1).toLong())

            // nombre e id del item
            putString("item_name", buildJourneyItemName(jvm))
            // The id includes a fresh random prefix, so building the same journey twice gives two
            // different ids.
            putString("item_id", buildJourneyItemId(jvm))

            // cantidad
            putLong("quantity", 1L)

            // precio
            putDouble("price", jvm.minPriceValue.toDouble())

            // marca (badge)
            jvm.badgeResIds
                ?.takeIf { it.isNotEmpty() }
                ?.let { badges ->
                    context.getString(badges[0])
                        .lowercase(Locale.ROOT)
                        .also { putString("item_brand", it) }
                } ?: run {
                // Reached only when badgeResIds is null or empty. Otherwise the first badge's
                // string, lowercased with Locale.ROOT, becomes item_brand.
                putString("item_brand", "comfort")
            }


            putString("item_variant", getPassengerTypeLabel(passenger))

            // categorías
            putString("item_category", "trayecto")
            putString("item_category2", travelClassLabel(jvm.journey.travelClass))
            // The number of stops is sent as text, for example 2 becomes "2".
            putString("item_category3", jvm.journey.stops.toString())
            putString("item_category4", if (jvm.isNightly) "nocturno" else "diurno")

            putString("item_list_name", "journey_lista_horarios")
            putString("item_list_position", (index + 1).toString())
            putLong("item_list_total", totalItems)

            // The tag follows getJourneyTag's priority: faster, then cheaper, then the journey's
            // own label.
            putString("tag_tarifa", getJourneyTag(jvm.journey))
        }
    }

    /**
     * The journey picked from the timetable list: the route comes from the booking, the price,
     * class and tag from the journey, and the 0-based index becomes a 1-based position.
     */
    fun buildItemBundle(bookingTrackingModel: BookingTrackingModel, index: Int, journeyModel: JourneyModel): Bundle {
        return Bundle().apply {
            // Unlike buildJourneyBundle, this builder adds no brand, no variant, no category3 or
            // category4 and no list total. The route comes from the booking and the price from
            // journeyModel.minPrice.
            putLong("index", (index + 1).toLong())
            putString("item_name", buildItemName(bookingTrackingModel))
            putString("item_id", buildItemId(bookingTrackingModel))
            putLong("quantity", 1L)
            putDouble("price", journeyModel.minPrice.price)
            putString("item_category", "trayecto")
            putString("item_category2", travelClassLabel(journeyModel.travelClass))
            putString("item_list_name", "journey_lista_horarios")
            putString("item_list_position", (index + 1).toString())
            putString("tag_tarifa", getJourneyTag(journeyModel))
        }
    }

    /**
     * Wraps the JourneyModel in a new JourneyViewModel and always passes index 0, so index and
     * item_list_position are always 1. The passenger variant comes from the traveller's type code.
     */
    fun buildTravellerJourneyBundle(traveller: TravellerModel, journeyModel: JourneyModel, totalItems: Int): Bundle {
        return this.buildJourneyBundle(
            0,
            JourneyViewModel(journeyModel),
            traveller.typePassengerModel.type.toString(),
            totalItems.toLong()
        )
    }

    /**
     * Builds a generic service item. The id is suffixed with getAdditionalServiceLabel's path and
     * cut with take(99), which matches the 99-character cap in the other builders.
     */
    fun buildAdditionalServiceItem(additionalServiceViewModel: AdditionalService<*>, bundle: Bundle, price: Double): Bundle {
        return Bundle().apply {
            putString("item_name", StringUtils.toTitleCase(bundle.getString("item_name")))
            val raw = bundle.getString("item_id") + "-" + this@AnalyticsTracker.getAdditionalServiceLabel(additionalServiceViewModel)
            putString("item_id", raw.take(99))
            putDouble("price", price)
            putString("item_brand", bundle.getString("item_brand")?.lowercase())
            putString("item_category", "servicios adicionales")
            putString("item_list_name", "journey_lista_servicios_adicionales")
            // Quantity is read as a double and truncated, so 2.0 becomes 2.
            putLong("quantity", bundle.getDouble("quantity").toLong())
        }
    }

    /**
     * The seat variant comes from the caller. Quantity and index are both read as doubles and
     * truncated, so an index of 1.0 becomes 1.
     */
    fun buildSeatChangeItem(bundle: Bundle, price: Double, typeVariant: String): Bundle {
        return Bundle().apply {
            putString("item_brand", bundle.getString("item_brand")?.lowercase())
            putString("item_category", "servicios adicionales/cambio asiento")
            putString("item_name", StringUtils.toTitleCase(bundle.getString("item_name")))
            val rawId = bundle.getString("item_id") + "-servicios adicionales/cambio asiento"
            putString("item_id", rawId.take(99))
            putString("item_variant", typeVariant)
            putDouble("price", price)
            putLong("quantity", bundle.getDouble("quantity").toLong())
            putLong("index", bundle.getDouble("index").toInt().toLong())
        }
    }

    /**
     * Turns a journey item into a management-cost item. The price comes from the service summary,
     * the index is read as a long and quantity is fixed at 1.
     */
    fun buildManagementCostItem(service: ServiceSummaryModel, item: Bundle): Bundle {
        return Bundle().apply {
            putString("item_brand", item.getString("item_brand")?.lowercase())
            // Replaces each "trayecto" in the category, so "trayecto" becomes "costes de gestion".
            // A missing category stays null.
            putString("item_category", item.getString("item_category")?.replace("trayecto", "costes de gestion"))
            val rawId = item.getString("item_id") + "costes de gestion"
            putString("item_id", rawId.take(99))
            putString("item_name", StringUtils.toTitleCase(item.getString("item_name")))
            putString("item_variant", item.getString("item_variant"))
            putDouble("price", service.price.price)
            putLong("index", item.getLong("index"))
            putLong("quantity", 1L)
        }
    }

    fun buildChangeSeatBundle(model: BookingTrackingModel, totalAccumulated: String): Bundle {
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", model.itemsForChangeSeat)
        bundle.putString("currency", model.currency)
        bundle.putDouble("price", totalAccumulated.toDouble())
        bundle.putLong("quantity", 1L)
        if (model.purchaseType == BookingTrackingModel.PurchaseType.QUICK)
            bundle.putString("level_name", "Compra rapida")
        else
            bundle.putString("level_name", "Compra normal")
        return bundle
    }

    fun buildCartBundle(
        model: BookingTrackingModel,
        items: ArrayList<Bundle>
    ): Bundle {
        Log.d("ALSA_", "createAddOrRemoveToCartBundle")
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", items)
        bundle.putString("currency", "EUR")
        // value is the first item's price, so items must not be empty or this line throws
        // IndexOutOfBoundsException. Currency is fixed to EUR, whereas buildSearchBundle takes it
        // from the model.
        bundle.putDouble("value", items[0].getDouble("price"))
        if (model.purchaseType == BookingTrackingModel.PurchaseType.QUICK)
            bundle.putString("level_name", "Compra rapida")
        else
            bundle.putString("level_name", "Compra normal")
        return bundle
    }


    /**
     * Has the same fields as buildPurchaseBundle but without tax or transaction_id. payment_type
     * is added only when it is non-empty.
     */
    fun buildPurchaseEventBundle(model: PurchaseModel): Bundle {
        return Bundle().apply {
            putParcelableArrayList("items", model.items)
            putString("currency", model.currency)
            putDouble("value", model.value)
            if (model.coupon.isNotEmpty())
                putString("coupon", model.coupon)
            if (model.paymentType.isNotEmpty())
                putString("payment_type", model.paymentType)
            putString("level_name", model.levelName)
            putString("ORIGIN", StringUtils.toTitleCase(model.origin))
            putString("DESTINATION", StringUtils.toTitleCase(model.destination))
            if (model.startDate.isNotEmpty())
                putString("START_DATE", model.startDate)
            if (model.endDate.isNotEmpty())
                putString("END_DATE", model.endDate)
            when (model.travelClass) {
                JourneyModel.TravelClass.LONG -> putString("TRAVEL_CLASS", "Largo recorrido")
                JourneyModel.TravelClass.SHORT -> putString("TRAVEL_CLASS", "Corto recorrido")
                JourneyModel.TravelClass.INTERNATIONAL -> putString("TRAVEL_CLASS", "Internacional")
            }
            putString("NUMBER_OF_PASSENGERS", model.numberOfPassengers)
        }
    }


    /**
     * Each journey gets its 0-based position and the list size. Three journeys get positions "1",
     * "2" and "3", each with a total of 3.
     */
    fun buildJourneyBundles(journeys: List<Journey>, passenger: String): ArrayList<Bundle> =
        ArrayList<Bundle>().apply {
            journeys.forEachIndexed { i, j ->
                add(buildJourneyBundle(i, j, passenger, journeys.size.toLong()))
            }
        }

    /**
     * Builds one item per extra name, in order. All of them share the booking's route name, a
     * fresh id and the booking total as price. The result holds only the items key.
     */
    fun buildExtraServicesBundle(
        namesExtras: List<String>,
        bookingTrackingModel: BookingTrackingModel
    ): Bundle {
        val bundle = Bundle()
        val listBundle = ArrayList<Bundle>().apply {
            namesExtras.forEachIndexed { i, name ->
                add(
                    buildExtraServiceBundle(
                        i,
                        namesExtras.size.toLong(),
                        bookingTrackingModel,
                        name
                    )
                )
            }
        }
        bundle.putParcelableArrayList("items", listBundle)
        return bundle
    }

    fun buildFunnelBundle(funnelStep: String, model: BookingTrackingModel?): Bundle {
        // Maps each step name to a counter key. Different names can share a key; both "02 - ..."
        // steps use funnel_step_2_count. An unknown step gives "" and no counter.
        val conditionalParamKey = when (funnelStep) {
            "00 - Click CTA Buscar precio" -> "funnel_step_0_count"
            "01 - Seleccion horarios ida" -> "funnel_step_1_count"
            "02 - Datos personales" -> "funnel_step_2_count"
            "02 - Pasarela de pago" -> "funnel_step_2_count"
            "03 - Servicios adicionales" -> "funnel_step_3_count"
            "03 - Confirmacion compra rapida" -> "funnel_step_3_count"
            "00 - Click CTA Compra Rapida" -> "funnel_step_0_count"
            "01 - Finaliza tu compra" -> "funnel_step_1_count"
            "04 - Finaliza tu compra" -> "funnel_step_4_count"
            "05 - Pasarela de pago" -> "funnel_step_5_count"
            "06 - Confirmacion compra" -> "funnel_step_6_count"
            else -> ""
        }

        // For these two steps, the model's journeyDuration is cleared in place, and the caller's
        // model keeps that change. Because journey_duration is sent only when non-empty, these
        // steps never send it.
        if (funnelStep == "01 - Seleccion horarios ida" || funnelStep == "00 - Click CTA Buscar precio") {
            model?.journeyDuration = ""
        }

        return Bundle().apply {
            // Paso de embudo
            putString("funnel_step", funnelStep)


            // Contadores condicionados.
            if (conditionalParamKey.isNotEmpty()) {
                // The counter is the only value put as an Int; every other funnel parameter is a
                // String.
                putInt(conditionalParamKey, 1)
            }

            // Parámetros comunes que no dependen del tipo de step.
            putString("ORIGIN", StringUtils.toTitleCase(model?.origin))
            // The codes are put as toString output, so a numeric code of 7 goes as "7".
            putString("codOrigen", model?.originCode.toString())
            putString("DESTINATION", StringUtils.toTitleCase(model?.destination))
            putString("codDestino", model?.destinationCode.toString())
            putString("codTrayecto", model?.journeyCode)
            model?.startDate?.takeIf { it.isNotEmpty() }?.let { putString("START_DATE", it) }
            model?.endDate?.takeIf { it.isNotEmpty() }?.let { putString("END_DATE", it) }
            model?.searchDay?.takeIf { it.isNotEmpty() }?.let { putString("diaBusqueda", it) }
            model?.outboundDay?.takeIf { it.isNotEmpty() }?.let { putString("diaFechaIda", it) }
            model?.returnDay?.takeIf { it.isNotEmpty() }?.let { putString("diaFechaVuelta", it) }
            model?.outboundTime?.takeIf { it.isNotEmpty() }
                ?.let { putString("horaSalidaIda", it) }
            model?.returnTime?.takeIf { it.isNotEmpty() }
                ?.let { putString("horaSalidaVuelta", it) }
            model?.outboundDuration?.takeIf { it.isNotEmpty() }
                ?.let { putString("duracionViajeMinIda", it) }
            model?.returnDuration?.takeIf { it.isNotEmpty() }
                ?.let { putString("duracionViajeMinVuelta", it) }
            model?.outboundNightly?.takeIf { it.isNotEmpty() }
                ?.let { putString("nocturnoIda", it) }
            model?.returnNightly?.takeIf { it.isNotEmpty() }
                ?.let { putString("nocturnoVuelta", it) }
            model?.outboundJourneys?.takeIf { it.isNotEmpty() }
                ?.let { putString("numHorariosIda", it) }
            model?.returnJourneys?.takeIf { it.isNotEmpty() }
                ?.let { putString("numHorariosVuelta", it) }

            when (model?.travelClass) {
                JourneyModel.TravelClass.LONG -> putString("TRAVEL_CLASS", "Largo recorrido")
                JourneyModel.TravelClass.SHORT -> putString("TRAVEL_CLASS", "Corto recorrido")
                JourneyModel.TravelClass.INTERNATIONAL -> putString(
                    "TRAVEL_CLASS",
                    "Internacional"
                )

                else -> {}
            }
            putString("NUMBER_OF_PASSENGERS", model?.numberOfPassengers.toString())
            model?.journey?.takeIf { it.isNotEmpty() }?.let {
                putString("journey", StringUtils.toTitleCase(it))
            }
            putString("number_adults", model?.adults.toString())
            putString("number_seniors", model?.seniors.toString())
            putString("number_children", model?.children.toString())
            putString("number_babies", model?.babies.toString())
            putString("number_juniors", model?.juniors.toString())
            putString("purchase_user_type", model?.purchaserUserType)
            // days_advance is sent only when it is numeric and travelType is not "Vuelta abierta".
            model?.daysAdvance?.takeIf {
                it.isNumeric(
                ) && model?.travelType != "Vuelta abierta"
            }
                ?.let { putString("days_advance", it) }
            model?.minsAdvance?.takeIf { it.isNumeric() }
                ?.let { putString("mins_advance", it) }
            // days_return is sent only for "Ida y vuelta" with a numeric daysReturn value.
            if (model?.travelType == "Ida y vuelta" && model.daysReturn.isNumeric()) {
                putString("days_return", model.daysReturn)
            }

            model?.busType?.takeIf { it.isNotEmpty() }?.let { putString("bus_type", it) }
            // A zero total is sent as "0" rather than toString's "0.0", while 25.5 is sent as
            // "25.5".
            if (model?.paxTotalPrice != 0.0) {
                putString("pax_total_price", model?.paxTotalPrice.toString())
            } else {
                putString("pax_total_price", "0")
            }
            // Must be both non-empty and numeric, which the reset above rules out for the first
            // two steps.
            model?.journeyDuration?.takeIf { it.isNotEmpty() && it.isNumeric() }
                ?.let { putString("journey_duration", it) }
            model?.travelType?.takeIf { it.isNotEmpty() }?.let { putString("travel_type", it) }
            model?.tarffType?.takeIf { it.isNotEmpty() }?.let { putString("tarff_type", it) }
            model?.tarffOutbound?.takeIf { it.isNotEmpty() }
                ?.let { putString("nombreTarifaIda", it) }
            model?.tarffReturn?.takeIf { it.isNotEmpty() }
                ?.let { putString("nombreTarifaVuelta", it) }
            model?.paymentType?.takeIf { it.isNotEmpty() }?.let { putString("payment_type", it) }
            model?.coupon?.takeIf { it.isNotEmpty() }?.let { putString("coupon", it) }
            model?.promotionalCode?.takeIf { it.isNotEmpty() }
                ?.let { putString("codigoPromocional", it) }
            model?.company?.takeIf { it.isNotEmpty() }?.let { putString("company", it) }
            model?.originFather?.takeIf { it.isNotEmpty() }?.let { putString("Origin_father", it) }
            model?.destinationFather?.takeIf { it.isNotEmpty() }
                ?.let { putString("Destination_father", it) }
            model?.journeyFather?.takeIf { it.isNotEmpty() }?.let { putString("journey_father", it) }

            // Each yes/no flag reads "yes" only when it is true; false or a null model gives "no".
            putString("Employee", if (model?.isEmployee == true) "yes" else "no")
            putString("rutaAlsa", if (model?.isAlsaJourney == true) "yes" else "no")
            putString("usoBono", if (model?.isBonn == true) "yes" else "no")
            // The service count is sent only when it is above zero; null counts as 0 and is
            // skipped.
            if ((model?.additionalServicesNumber ?: 0) > 0) {
                putString("numServiciosAdicionales", model?.additionalServicesNumber.toString())
            }

            putString("equipajeExtra", if (model?.additionalServiceBaggage == true) "yes" else "no")
            putString("mascota", if (model?.additionalServicePet == true) "yes" else "no")
            putString("materialDeportivo",
                if (model?.additionalServiceSport == true) "yes" else "no"
            )
            putString("costesGestion",
                if (model?.additionalServiceManage == true) "yes" else "no"
            )
            putString("cambioAsiento", if (model?.additionalServiceSeat == true) "yes" else "no")

            // Only the confirmation step sends the transaction id, and it sends the same value
            // under both keys.
            if (funnelStep == "06 - Confirmacion compra") {
                putString("transaction_id", model?.transactionId)
                putString("localizador", model?.transactionId)
            }
            // The fare tag is added only when it is non-null and non-empty.
            model?.fareTag.takeIf { it.isNullOrEmpty().not() }?.let {
                putString("tag_tarifa", it)
            }
        }
    }


    fun buildErrorBundle(
        errorDescription: String?,
        errorInteraction: String?,
        ): Bundle =
        Bundle().apply {
            // Both values are put as given, including null.
            putString("errorDescription", errorDescription)
            putString("errorInteraction", errorInteraction)
        }

    fun buildFormFieldBundle(
        formName: String?,
        fieldName: String?,
        fieldStatus: String?,
        fieldError: String?
    ): Bundle =
        Bundle().apply {
            putString("formName", formName)
            putString("fieldName", fieldName)
            putString("fieldStatus", fieldStatus)
            putString("fieldError", fieldError)
        }

    fun buildLinkInteractionBundle(
        action: String?,
        link: String?,
        type: String?
    ): Bundle {
        return Bundle().apply {
            putString("interactionAction", action)
            // "NO_SET" leaves interactionLink out. A null link is not equal to it, so null is
            // still put.
            if (link != "NO_SET")
                putString("interactionLink", link)
            putString("interactionType", type)
        }
    }

    /**
     * All four values are put as given, with the origin name under ORIGIN.
     */
    fun buildOriginInteractionBundle(
        action: String?,
        link: String?,
        type: String?,
        originName: String?
    ): Bundle {
        return Bundle().apply {
            putString("interactionAction", action)
            putString("interactionLink", link)
            putString("interactionType", type)
            putString("ORIGIN", originName)
        }
    }

    /**
     * All four values are put as given, with the value under the capitalized key "Value".
     */
    fun buildValueInteractionBundle(
        action: String?,
        link: String?,
        type: String?,
        value: String?
    ): Bundle {
        return Bundle().apply {
            putString("interactionAction", action)
            putString("interactionLink", link)
            putString("interactionType", type)
            putString("Value", value)
        }
    }

    /**
     * Copies brand, category, id, name and index from the journey item. The variant comes from the
     * traveller's type code, the price from the traveller's net price, and the quantity from
     * traveller.number.
     */
    fun buildTravellerItemBundle(traveller: TravellerModel, itemBundle: Bundle): Bundle {
        val travellerItemBundle = Bundle()
        travellerItemBundle.putString(
            "item_brand",
            itemBundle.getString("item_brand")?.lowercase()
        )
        travellerItemBundle.putString(
            "item_category",
            itemBundle.getString("item_category")
        )
        travellerItemBundle.putString("item_id", itemBundle.getString("item_id"))
        travellerItemBundle.putString(
            "item_name", StringUtils.toTitleCase(itemBundle.getString("item_name"))
        )

        travellerItemBundle.putString(
            "item_variant", getPassengerTypeLabel(traveller.typePassengerModel.type.toString())
        )

        travellerItemBundle.putDouble("price", traveller.netPrice.price)
        travellerItemBundle.putLong("index", itemBundle.getLong("index"))
        travellerItemBundle.putLong("quantity", traveller.number.toLong())
        return travellerItemBundle
    }

}
