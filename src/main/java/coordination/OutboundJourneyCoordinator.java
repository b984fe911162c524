package coordination;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;
import com.daltetra.alsa.modules.journeys.presentation.adapter.holders.NormalJourneyViewHolder;

import adapters.BaseViewHolder;
import app.format.DateFormatter;
import app.journey.JourneyItem;
import journeys.JourneyVisitor;
import journeys.presentation.JourneyViewModel;

/**
 * Rows of a journey results list (outbound, return or open return): every journey uses the
 * journey card, whose actions go to the screen's presenter.
 */
public class OutboundJourneyCoordinator implements JourneyVisitor {

    private final JourneyPresenter presenter;
    private final DateFormatter dateFormatter;

    public OutboundJourneyCoordinator(JourneyPresenter presenter, DateFormatter dateFormatter) {
        this.presenter = presenter;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public int visit(JourneyItem journey) {
        return R.layout.item_journey;
    }

    @Override
    public int visitJourney(JourneyViewModel journey) {
        return R.layout.item_journey;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        return new NormalJourneyViewHolder(view, presenter, dateFormatter);
    }
}
