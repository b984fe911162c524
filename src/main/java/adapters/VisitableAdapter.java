package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.AdapterContract;
import adapter.Visitable;

/**
 * List adapter for Visitable items: each item's accept gives the layout id, which is the view
 * type, and the contract builds the holder for the inflated layout.
 */
public class VisitableAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final AdapterContract contract;

    private final List<Object> items = new ArrayList<>();

    public VisitableAdapter(AdapterContract contract) {
        this.contract = contract;
    }

    /** Replaces the items and redraws the list. */
    public void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Same as setItems: the list is replaced by the given items. */
    public void updateItems(List<?> newItems) {
        setItems(newItems);
    }

    /** Appends the items after the current ones. */
    public void addItems(List<?> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        return ((Visitable<AdapterContract>) items.get(position)).accept(contract);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return contract.createViewHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
