package tickets.ui;

import app.format.DateFormatter;
import app.tracking.AnalyticsTracker;
import app.ticket.model.TravelerForm;

import adapter.AdapterContract;
import adapters.BaseViewHolder;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.tickets.presentation.TicketsPresenter;
import com.daltetra.alsa.modules.tickets.presentation.adapter.TicketViewHolder;

/**
 * Builds one kind of ticket row holder, passing the shared dependencies to each one.
 */
public class TicketViewHolderFactory implements AdapterContract {
    // region Dependencies

    /** Presenter for ticket-related actions. */
    TicketsPresenter presenter;

    /** Date formatter handed to each view holder. */
    private final DateFormatter ticketMapper;

    /** Analytics tracker for recording ticket interactions. */
    private final AnalyticsTracker analytics;

    // endregion

    // region Lifecycle
    /**
     * Constructs a new TicketViewHolderFactory.
     *
     * @param presenter presenter coordinating domain actions
     * @param mapper date formatter
     * @param analytics analytics tracker
     */
    public TicketViewHolderFactory(TicketsPresenter presenter, DateFormatter mapper, AnalyticsTracker analytics) {
        this.presenter = presenter;
        this.ticketMapper = mapper;
        this.analytics = analytics;
    }

    // endregion

    // region AdapterContract Implementation

    /**
     * Returns the layout resource id for the given ticket item.
     *
     * @param ticket domain model
     * @return layout resource id
     */
    public int getLayoutId(TravelerForm ticket) {
        // The same layout is used for every item, whatever the ticket.
        return R.layout.ticket_list_item;
    }

    /**
     * Creates a ViewHolder instance for the given item view.
     *
     * @param view inflated view
     * @param viewType viewType id
     * @return ViewHolder instance
     */
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // viewType is ignored. Every holder shares this factory's presenter, formatter and
        // analytics instances.
        return new TicketViewHolder(view, presenter, ticketMapper, analytics);
    }

    // endregion
}
