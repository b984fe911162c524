/*
 * Gives each journey row a view type and builds its holder. Both visit methods return the same
 * layout, so every row, whatever its item type, gets a QuickJourneysViewHolder with the shared
 * presenter and date formatter.
 */
package quickbuy;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;
import com.daltetra.alsa.modules.booking.presentation.adapters.quickJourneys.holders.QuickJourneysViewHolder;

import adapters.BaseViewHolder;
import app.format.DateFormatter;
import app.journey.JourneyItem;
import journeys.JourneyVisitor;
import journeys.presentation.JourneyViewModel;

/**
 * Rows of the home's quick-buy list: every journey uses the quick journey card, whose buy button
 * goes to the booking presenter.
 */
public class QuickJourneyTypeFactory implements JourneyVisitor {

    private final BookingPresenter presenter;
    private final DateFormatter dateFormatter;

    public QuickJourneyTypeFactory(BookingPresenter presenter, DateFormatter dateFormatter) {
        this.presenter = presenter;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public int visit(JourneyItem journey) {
        return R.layout.item_quick_journey;
    }

    @Override
    public int visitJourney(JourneyViewModel journey) {
        return R.layout.item_quick_journey;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        return new QuickJourneysViewHolder<>(view, presenter, dateFormatter);
    }
}
