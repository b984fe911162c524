package mapping;

import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiOtpRequestModel;

import recovery.models.RecoveryResponse;

/**
 * The answer to a one-time-code request: its code, message, recovery token and session token.
 */
public class OtpRequestMapper {

    public RecoveryResponse map(ApiOtpRequestModel response) {
        return new RecoveryResponse(response.getCode(), response.getMessage(), response.getToken(), null,
                response.getJwtToken());
    }
}
