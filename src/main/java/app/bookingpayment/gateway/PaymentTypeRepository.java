package app.bookingpayment.gateway;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType;

import java.util.List;

/**
 * Repository for payment information.
 */
public interface PaymentTypeRepository {
    /**
     * Gets a list of payment ways.
     *
     * @return Returns the list of payment ways that matches the requested filters.
     */
    List<PaymentType> getPaymentTypes(String corporativeCode,
                                     String name,
                                     String priceType,
                                     String country,
                                     String language,
                                     String provenance,
                                     Boolean isInstallmentAvailable) throws PaymentException, ValidationFailedException, ConnectionException;

    /**
     * Looks up by a single code instead of the filter set of getPaymentTypes, with the same three
     * checked exceptions.
     */
    List<PaymentType> getPaymentTypesByCode(String code) throws PaymentException, ValidationFailedException, ConnectionException;
}
