package app.walletpayment;

/**
 * Result of a booking paid with the wallet: the locator of the paid booking.
 */
public class PaymentCard {

    private final String locator;

    public PaymentCard(String locator) {
        this.locator = locator;
    }

    public String getLocator() {
        return locator;
    }
}
