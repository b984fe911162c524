package summarymappers;

import bookingsummary.BookingSummaryModel;

import com.daltetra.alsa.app.domain.models.PriceModel;

import javax.inject.Inject;

import summarymodels.BookingSummaryViewModel;

/**
 * Turns the summary of a ticket change into the payment form's change panel: the amount to pay is
 * the luggage price (the price the change stores as the booking's total), free when it is missing.
 */
public class BookingSummaryMapper {

    @Inject
    public BookingSummaryMapper() {
    }

    public BookingSummaryViewModel map(BookingSummaryModel from) {
        PriceModel amount = from.getLuggagePrice() != null ? from.getLuggagePrice() : new PriceModel(0);
        return new BookingSummaryViewModel(amount.toPriceString(), from.isChanged());
    }
}
