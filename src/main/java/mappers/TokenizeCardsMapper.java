package mappers;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;

import app.payment.card.CardModel;
import mapper.Mapper;

/**
 * Turns a saved card token into the card shown in the payment methods list; the card starts out of
 * edit mode.
 */
public class TokenizeCardsMapper implements Mapper<TokenServiceModel, CardModel> {

    @Override
    public CardModel map(TokenServiceModel token) {
        return new CardModel(token.getCardEncoded(), token.getSequence(), token.getCardType(),
                token.priority, token.getValue(), token.getExpDate(), token.getProvider(), false);
    }
}
