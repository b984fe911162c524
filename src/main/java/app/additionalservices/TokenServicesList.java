/*
 * Serializable holder for a list of token service models, stored as given and returned by the
 * getter without copying.
 */
package app.additionalservices;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;

import java.io.Serializable;
import java.util.List;

public class TokenServicesList implements Serializable {

    private final List<TokenServiceModel> tokens;

    public TokenServicesList(List<TokenServiceModel> tokens) {
        this.tokens = tokens;
    }

    public List<TokenServiceModel> getTokens() {
        return tokens;
    }
}
