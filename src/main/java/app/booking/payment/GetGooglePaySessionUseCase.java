/*
 * Calls loadPaymentForm on the injected PaymentGatewayService and wraps the
 * GooglePaySessionResponse in a Result, so callers get either the response or an error object
 * instead of an exception. The use case keeps no state besides the service, and each call() sends
 * the request again.
 */
package app.booking.payment;

import usecase.UseCase;
import app.bookingpayment.gateway.PaymentGatewayService;
import app.googlepay.response.GooglePaySessionResponse;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

/**
 * Opens a Google Pay session with the backend. Payment, validation and connection failures become
 * Header, ItemGroup and Footer results.
 */
public class GetGooglePaySessionUseCase implements UseCase<Result<GooglePaySessionResponse>> {
    private final PaymentGatewayService repository;

    public GetGooglePaySessionUseCase(PaymentGatewayService repository) {
        this.repository = repository;
    }

    @Override
    public Result<GooglePaySessionResponse> call() {
        try {
            // Only the three exception types below are caught; any runtime exception from
            // loadPaymentForm propagates out of call().
            return new Result<>(repository.loadPaymentForm());
        } catch (PaymentException e) {
            return new Result<>(Header.create());
        } catch (ValidationFailedException error) {
            // The validation error list is the only exception data kept in a result; the other two
            // branches drop their exception.
            return new Result<>(ItemGroup.of(error.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        }
    }
}
