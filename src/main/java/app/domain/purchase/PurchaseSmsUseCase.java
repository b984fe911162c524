/*
 * Declares one operation that maps ItineraryCacheParams to a CheckoutResult; implementations may
 * throw payment, validation, connection or session exceptions.
 */
package app.domain.purchase;

import app.cache.itinerary.ItineraryCacheParams;
import app.checkout.CheckoutResult;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;

public interface PurchaseSmsUseCase {

	CheckoutResult execute(ItineraryCacheParams params) throws PaymentException,
			ValidationFailedException, ConnectionException, SessionException;

}
