/*
 * Fetches the payment types offered for a session and merges in the user's saved card tokens.
 * setParams must run before call(). call() reads a session id from the login repository, requests
 * the types with the stored user, session, language, channel and market values, and passes the
 * list through addTokenPayments. Card tokens are placed ahead of the fetched types. A prioritised
 * Google Pay token flags the GooglePayModel entries instead of adding a row.
 */
package app.booking.payment;

import usecase.UseCase;
import app.additionalservices.TokenServicesList;
import app.bookingpayment.gateway.PaymentTypeRepository;
import app.googlepay.response.PaymentTypeList;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.GooglePayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.ModeModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.TokenModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import login.repository.LoginRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

public class GetPaymentTypesTask implements UseCase<Result<PaymentTypeList>> {
    private String userId;
    private String sessionId;
    private String language;
    private String channel;
    private String market;
    private TokenServicesList tokenServices;
    private final PaymentTypeRepository repository;
    private final LoginRepositoryImpl sessionProvider;

    public GetPaymentTypesTask(PaymentTypeRepository repository, LoginRepositoryImpl sessionProvider) {
        this.repository = repository;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only the encoded card, the card type and the priority flag are carried over into the
     * TokenModel.
     */
    private PaymentType toPaymentType(TokenServiceModel model) {
        TokenModel token = new TokenModel(model.getCardEncoded());
        token.setCardType(model.getCardType());
        token.setPriority(model.isPriority());
        return token;
    }

    private List<PaymentType> addTokenPayments(List<PaymentType> types) {
        // Tokens are merged only when the token list is non-null and non-empty and some type with
        // payment code 8 offers a mode named token; otherwise the fetched list comes back
        // unchanged. Example: a prioritised googlePay token, one card token and five types give a
        // six-item list, with the card first and every GooglePayModel flagged as priority.
        if (this.tokenServices != null && this.tokenServices.getTokens() != null && !this.tokenServices.getTokens().isEmpty() && hasTokenMode(types)) {
            List<PaymentType> actualTypes = new ArrayList<>();
            for (TokenServiceModel model : this.tokenServices.getTokens()) {
                // Google Pay tokens are not listed; a prioritised one raises the Google Pay option instead
                if (model.cardType.equals("googlePay")) {
                    if (model.isPriority()) prioritizeGooglePay(types);
                } else {
                    actualTypes.add(toPaymentType(model));
                }
            }
            // The fetched types follow the tokens, so the priority flag set on a GooglePayModel
            // inside the loop is kept in this list.
            actualTypes.addAll(types);
            return actualTypes;
        } else {
            return types;
        }
    }

    private boolean hasTokenMode(List<PaymentType> types) {
        // Returns true at the first mode named token under a code-8 type; the modes of types with
        // any other code are never checked.
        for (PaymentType type : types)
            if (type.getPaymentCode() == 8)
                for (ModeModel mode : type.getModes())
                    if (mode.getName().equals("token"))
                        return true;
        return false;
    }

    private void prioritizeGooglePay(List<PaymentType> types) {
        for (PaymentType type : types) {
            if (type instanceof GooglePayModel) {
                ((GooglePayModel) type).setPriority(true);
            }
        }
    }

    public void setParams(TokenServicesList tokenServices, String userId, String sessionId, String language,
                          String channel, String market) {
        this.tokenServices = tokenServices;
        this.userId = userId;
        this.sessionId = sessionId;
        this.language = language;
        this.channel = channel;
        this.market = market;
    }

    @Override
    public Result<PaymentTypeList> call() {
        try {
            // The value from getSessionId is passed as the first argument, the jwt, which is
            // separate from the sessionId given to setParams.
            String jwt = sessionProvider.getSessionId();
            List<PaymentType> list = repository.getPaymentTypes(
                    jwt, userId, sessionId, language, channel, market, Boolean.FALSE);

            list = addTokenPayments(list);

            return new Result<>(new PaymentTypeList(list));
        } catch (PaymentException e) {
            return new Result<>(Header.create());
        } catch (ValidationFailedException error) {
            return new Result<>(ItemGroup.of(error.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        }
    }
}
