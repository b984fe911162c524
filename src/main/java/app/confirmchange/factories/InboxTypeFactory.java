/*
 * Supplies the inbox adapter's row holders. Each inflated view becomes a message view holder that
 * shares the one click listener and the one date formatter given at construction. visit ignores
 * its notification, so createViewHolder does not check viewType.
 */
package app.confirmchange.factories;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.inbox.presentation.adapters.holders.InboxMessagesViewHolder;

import adapters.BaseViewHolder;
import app.format.DateFormatter;
import app.notifications.NotificationModel;

/**
 * Row layouts of the inbox: every notification is shown with the message row.
 */
public class InboxTypeFactory implements ConfirmChangeFactory {

    private final InboxActionListener listener;
    private final DateFormatter dateFormatter;

    public InboxTypeFactory(InboxActionListener listener, DateFormatter dateFormatter) {
        this.listener = listener;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public int visit(NotificationModel notification) {
        // The returned id doubles as the adapter's view type.
        return R.layout.item_inbox_message;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        return new InboxMessagesViewHolder<>(view, listener, dateFormatter);
    }
}
