/*
 * Turns an OwnerDataModelRequest into an ApiRequestUpdateUserData and sends it with the patchUser
 * call of the API service. The call runs through execute of BaseNetService, using the error mapper
 * given at construction. update returns nothing and declares payment, validation and connection
 * exceptions.
 */
package app.userdata;

import app.apierror.ApiErrorMapper;
import app.login.UpdateUserRepository;
import app.model.gender.OwnerDataModelRequest;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.userProfile.ownerData.data.api.models.ApiRequestUpdateUserData;

/**
 * Sends the user's profile changes to the backend (PATCH users). Only the values the screen set are
 * filled; fields the request has no value for stay null.
 */
public class UserDataStore extends BaseNetService implements UpdateUserRepository {

    private final AlsaApiService api;

    public UserDataStore(ApiErrorMapper apiErrorMapper, AlsaApiService api) {
        super(apiErrorMapper);
        this.api = api;
    }

    @Override
    public void update(OwnerDataModelRequest request)
            throws PaymentException, ValidationFailedException, ConnectionException {
        // The arguments are positional, so their order must match the constructor of
        // ApiRequestUpdateUserData. Inserting or moving one value shifts every later one. The null
        // slots and the fixed false are sent as they are, whatever the request holds.
        execute(api.patchUser(new ApiRequestUpdateUserData(request.name, request.lastName, null,
                request.documentNumber, request.birthDate, request.getEmail(), request.gender,
                request.getPassword(), request.province, request.location, null, request.roadName, request.viaNumber,
                request.postalCode, request.getMobileNumber(), null,
                request.nationality, request.travelReason, false, request.occupationCode, request.peopleHome,
                request.getChildren(), request.ownVehicle,
                request.getOtherTransportCards(), request.getHobbies(), request.favouriteTravellingOrigin, request.getTravelTime(),
                request.getPaxType(), request.getAisleOrWindow(), request.getSeatPreference(), request.getAlertLanguage(), null, null,
                request.getGiveData(), request.getGiveDataThird())));
    }
}
