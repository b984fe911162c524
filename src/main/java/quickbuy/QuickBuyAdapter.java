package quickbuy;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterContract;
import adapter.Visitable;
import adapters.VisitableAdapter;

/**
 * Adapter of the home's quick-buy list. It also keeps the items it shows, so the screen can check
 * whether a journey is already listed before appending it.
 */
public class QuickBuyAdapter extends VisitableAdapter {

    private final List<Visitable> items = new ArrayList<>();

    public QuickBuyAdapter(AdapterContract contract) {
        super(contract);
    }

    @Override
    public void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            for (Object item : newItems) {
                items.add((Visitable) item);
            }
        }
        super.setItems(newItems);
    }

    @Override
    public void addItems(List<?> newItems) {
        if (newItems != null) {
            for (Object item : newItems) {
                items.add((Visitable) item);
            }
        }
        super.addItems(newItems);
    }

    public List<Visitable> getItems() {
        return items;
    }
}
