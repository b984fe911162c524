/*
 * Converts payment-token data from the API model to the domain model, copying eight fields through
 * the constructor. It does this only for card types other than the single excluded one.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiTokenServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;

import mapper.ReversibleMapper;

public class TokenServiceMapper implements ReversibleMapper<ApiTokenServiceModel, TokenServiceModel> {
    @Override
    public ApiTokenServiceModel toApi(TokenServiceModel domain) {
        return new ApiTokenServiceModel();
    }

    // Apple Pay tokens are not mapped and yield null.
    @Override
    public TokenServiceModel map(ApiTokenServiceModel model) {
        TokenServiceModel tokenService = null;
        // String.equals is case-sensitive, so only that exact card type string is excluded. A
        // value with different casing is copied like any other.
        if (!model.getCardType().equals("applePay")){
            tokenService = new TokenServiceModel(model.getCardEncoded(), model.getProvider(), model.getValue(),
            model.getEmail(), model.getSequence(), model.getCardType(), model.isPriority(), model.getExpDate());
        }
        return tokenService;
    }
}
