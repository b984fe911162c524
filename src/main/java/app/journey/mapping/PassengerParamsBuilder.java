/*
 * Builds the flat string map of query parameters for a journey search from a JourneyRequest.
 * buildSearchParams fills route, date, travel type and flag entries, formatting dates through
 * DateTimeService with FORMAT_DATE_API, and calls buildPassengerList to turn the per-type
 * passenger map into API passenger entries that JsonConverter serializes into a single parameter.
 * Optional entries are added only when their request field is set.
 */
package app.journey.mapping;

import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.modules.booking.domain.model.NotificationCampaignModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiPassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import app.json.JsonConverter;

import app.booking.request.JourneyRequest;

import datetime.DateTimeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PassengerParamsBuilder {

    private final DateTimeService dateFormatter;
    private final JsonConverter passengerTypesFormatter;

    public PassengerParamsBuilder(DateTimeService dateFormatter, JsonConverter passengerTypesFormatter) {
        this.dateFormatter = dateFormatter;
        this.passengerTypesFormatter = passengerTypesFormatter;
    }

    /**
     * Emits one ApiPassengerModel per passenger type with the size of that type's list as its
     * count: {typeA: [p1, p2], typeB: [p3]} gives (typeA's type, 2) and (typeB's type, 1), in the
     * map's own iteration order.
     */
    private List<ApiPassengerModel> buildPassengerList(JourneyRequest params) {
        Map<TypePassengerModel, List<PassengerModel>> map = params.getPassengers();
        List<ApiPassengerModel> modelList = new ArrayList<>();
        for (Iterator<Map.Entry<TypePassengerModel, List<PassengerModel>>> it = map.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<TypePassengerModel, List<PassengerModel>> pair = it.next();
            modelList.add(new ApiPassengerModel(pair.getKey().getType(), pair.getValue().size(), null));
        }
        // lista vacía o primer pasajero sin número: se añade un pasajero de tipo 1
        if (modelList.isEmpty() || modelList.get(0).number == 0) {
            // The fallback is appended, not substituted, so a leading zero-count entry stays in
            // the list beside it.
            modelList.add(new ApiPassengerModel(1, 1, null));
        }
        return modelList;
    }


    public Map<String, String> buildSearchParams(JourneyRequest params) {
        // TreeMap keeps keys sorted by name, so the final order depends only on which keys are
        // present, not on the order of the put calls below.
        Map<String, String> searchParams = new TreeMap<>();
        // Origin and destination, and their id and country id, must be non-null; calling toString
        // on a null id throws NullPointerException.
        searchParams.put("originLocationCode", params.getOrigin().getId().toString());
        searchParams.put("originLocationName", params.getOrigin().getName());
        searchParams.put("originCountryCode", params.getOrigin().getCountryId().toString());
        searchParams.put("destinationLocationCode", params.getDestination().getId().toString());
        searchParams.put("destinationLocationName", params.getDestination().getName());
        searchParams.put("destinationCountryCode", params.getDestination().getCountryId().toString());
        // With an open outgoing leg, outgoingDate always comes from the ingoing date; otherwise it
        // is the outgoing date, or the current time from dateFormatter when that is null.
        if (params.getOutgoingDate() != null) {
            searchParams.put("outgoingDate", dateFormatter.toDate(params.isOpenOutgoing()?params.getIngoingDate():params.getOutgoingDate()).format(FormatDateModel.
                FORMAT_DATE_API.toString()));
        } else {
            searchParams.put("outgoingDate", dateFormatter.toDate(params.isOpenOutgoing()?params.getIngoingDate():dateFormatter.now()).format(FormatDateModel.
                FORMAT_DATE_API.toString()));
        }
        // Si la ida está abierta el inbound es igual al outbound
        if (params.getIngoingDate() != null && !params.isOpenOutgoing()) {
            searchParams.put("ingoingDate", dateFormatter.toDate(params.getIngoingDate()).format(FormatDateModel.FORMAT_DATE_API.toString()));
        }
        searchParams.put("travelType", String.valueOf(params.getJourneyType().getCodeTypeJourney()));
        // The whole passenger list goes into this one parameter as a JSON string.
        searchParams.put("passengerTypesDescription", passengerTypesFormatter.toJson(buildPassengerList(params)));

        if (params.getPromotionCode() != null) {
            // Añadimos el código promocional si viene informado
            searchParams.put("promotionCode", params.getPromotionCode());
        }
        if (params.isChange()) {
            searchParams.put("locator", params.getLocator());
            if (params.getChangeType() != null && !params.getChangeType().isEmpty()) {
                searchParams.put("changeType", params.getChangeType());
            }
        }
        if (params.isOpenOutgoing()) {
            searchParams.put("openOutgoing", "true");
        }
        if (params.isDryRun()) {
            searchParams.put("dryRun", "true");
        }
        // The ticket is added in a second isChange block; splitting it from the locator block has
        // no effect on the output because TreeMap ordering ignores insertion order.
        if (params.isChange()) {
            searchParams.put("ticket", Integer.toString(params.getTicket()));
        }
        //Express Counter
        if (params.isExpressCounter()) {
            searchParams.put("expressCounter", "true");
        }

        final NotificationCampaignModel model = params.getNotificationCampaign();

        if ( model != null && model.getCampaignId() != null && !model.getCampaignId().isEmpty() )
        {
            searchParams.put( "adsCampaignId", model.getCampaignId() );
        }
        if (params.isEmployee()) {
            searchParams.put("isEmployee", "true");
        }

        // Unlike the other flags, isUniqueTicket is always present, as "true" or "false".
        if (params.isUniqueTicket()) {
            searchParams.put("isUniqueTicket", "true");
        } else {
            searchParams.put("isUniqueTicket", "false");
        }

        return searchParams;
    }
}
