package paymentitem;

import app.ui.list.ListItem;

/**
 * Row of a payment selector: the chosen payment option under its position id.
 */
public class PaymentOptionItem implements ListItem {

    private final String id;
    private final String title;

    public PaymentOptionItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return null;
    }
}
