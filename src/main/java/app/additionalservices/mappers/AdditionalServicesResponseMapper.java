/*
 * Turns the additional-services API response into the domain model, separately for the departure
 * trip and the return trip. Each trip holds a list of passenger types, and each passenger type
 * holds its own list of services. Those services are converted one by one through
 * AdditionalServiceMapper wrapped in a ListMapper. A missing passenger list becomes an empty list
 * rather than null.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiResponseAdditionalServicesModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiResponseAdditionalServicesPassenger;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TypePassengerAdditionalServicesModel;

import java.util.ArrayList;
import java.util.List;

import mappers.ListMapper;

public class AdditionalServicesResponseMapper {

    private final ListMapper<ApiAdditionalServiceModel, AdditionalServiceModel> serviceMapper;

    public AdditionalServicesResponseMapper(AdditionalServiceMapper serviceMapper) {
        this.serviceMapper = new ListMapper<>(serviceMapper);
    }

    private List<AdditionalServiceModel> toModels(List<ApiAdditionalServiceModel> additionalServiceModels) {
        return this.serviceMapper.map(additionalServiceModels);
    }

    /**
     * A null input yields an empty, mutable ArrayList, so this method never returns null.
     * Passenger order is kept: two passengers with type codes 1 and 2 become models keyed 1 and 2,
     * in that order, each carrying its own converted services.
     */
    private List<TypePassengerAdditionalServicesModel> toPassengers(List<ApiResponseAdditionalServicesPassenger> passengerList) {
        List<TypePassengerAdditionalServicesModel> passengerModels = new ArrayList<>();

        if(passengerList != null) {
            for (ApiResponseAdditionalServicesPassenger passenger : passengerList) {
                TypePassengerAdditionalServicesModel model = new TypePassengerAdditionalServicesModel(new IntegerUniqueKey(passenger.typePassenger));
                model.setAdditionalServices(toModels(passenger.additionalServices));
                passengerModels.add(model);
            }
        }
        return passengerModels;
    }

    /**
     * Converts departure first, then return, and both pass through the same null handling in
     * toPassengers.
     */
    public AdditionalServicesModel toModel(ApiResponseAdditionalServicesModel model) {
        List<TypePassengerAdditionalServicesModel> departureAdditionalServices = toPassengers(model.departureAdditionalServices);
        List<TypePassengerAdditionalServicesModel> returnAdditionalServices = toPassengers(model.returnAdditionalServices);

        return new AdditionalServicesModel(departureAdditionalServices, returnAdditionalServices);
    }
}
