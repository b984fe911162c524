/*
 * Converts a fare-packages API response into the domain PackagesModel. map walks the response's
 * fare packages and hands each one to mapFare together with the whole response, because mapFare
 * needs response-level values as well as the fare's own. Each nested observation and passenger is
 * copied into a new domain object, and every output list is a fresh ArrayList.
 */
package app.di.singletons;

import com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model.ApiFaresPackagesModel;
import com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model.ApiPackageObservation;
import com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model.ApiPackagePassenger;
import com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model.ApiPackagesModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.PackageObservationModel;
import com.daltetra.alsa.modules.journeys.domain.model.PackagePassengerModel;
import com.daltetra.alsa.modules.journeys.domain.model.PackagesModel;

import java.util.ArrayList;
import java.util.List;

import mapper.Mapper;

/**
 * Maps the fare packages response field by field. The response-wide cancelable and change flags
 * are copied into every package; null lists stay null.
 */
public class PackagesMapper implements Mapper<ApiPackagesModel, PackagesModel> {

    @Override
    public PackagesModel map(ApiPackagesModel from) {
        // An empty input list yields an empty list, not null. Only a missing list maps to null, so
        // callers can tell the two apart.
        List<FarePackageModel> packages = null;
        if (from.getFaresPackages() != null) {
            packages = new ArrayList<>();
            // Order is kept: the nth fare package becomes the nth FarePackageModel.
            for (ApiFaresPackagesModel fare : from.getFaresPackages()) {
                packages.add(mapFare(fare, from));
            }
        }
        return new PackagesModel(packages);
    }

    private FarePackageModel mapFare(ApiFaresPackagesModel fare, ApiPackagesModel from) {
        List<PackageObservationModel> observations = null;
        if (fare.getPackageObservations() != null) {
            observations = new ArrayList<>();
            for (ApiPackageObservation observation : fare.getPackageObservations()) {
                // Only description, type and icon are read from each observation.
                observations.add(new PackageObservationModel(observation.getDescription(), observation.getType(), observation.getIcon()));
            }
        }
        List<PackagePassengerModel> passengers = null;
        // Same null-versus-empty rule as for observations and for the top-level list.
        if (fare.getPackagePassengers() != null) {
            passengers = new ArrayList<>();
            for (ApiPackagePassenger passenger : fare.getPackagePassengers()) {
                // Five fields are copied per passenger, keeping both the generic and the actual
                // package price.
                passengers.add(new PackagePassengerModel(passenger.getId(), passenger.getType(), passenger.getPromotionCode(),
                        passenger.getGenericPackagePrice(), passenger.getPackagePrice()));
            }
        }
        return new FarePackageModel(fare.getEnabled(), fare.getFarePackageId(), fare.getPackageName(),
                fare.getGenericPackagePrice(), fare.getPackagePrice(), fare.getTotalGenericPackagePrice(),
                fare.getTotalPackagePrice(), fare.getRecommended(), fare.getPackageDescription(), observations,
                passengers, from.getCancelablePackage(), from.getInvolvedChangePackage());
    }
}
