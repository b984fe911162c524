package summarymodels;

/**
 * What the payment form shows of a ticket change: the amount the change costs, and whether the
 * summary reports that the tickets are changed (then the form adds a notice).
 */
public class BookingSummaryViewModel {

    private final String amount;
    private final boolean notice;

    public BookingSummaryViewModel(String amount, boolean notice) {
        this.amount = amount;
        this.notice = notice;
    }

    public String getAmount() {
        return amount;
    }

    public boolean hasNotice() {
        return notice;
    }
}
