/*
 * Binds inbox items to rows. A row's view type is what its item returns from accept with the
 * factory. That value is inflated as a layout resource, and the factory wraps the view in a
 * holder. DiffUtil compares old and new lists only with equals.
 */
package app.confirmchange.factories;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import adapter.AdapterContract;
import adapter.Visitable;
import adapters.BaseViewHolder;

/**
 * Inbox list: each notification gives its row layout through the factory, and a new list only
 * redraws the rows that changed.
 */
public class InboxMessagesAdapter extends ListAdapter<Visitable, BaseViewHolder> {

    private static final DiffUtil.ItemCallback<Visitable> SAME_ITEM = new DiffUtil.ItemCallback<Visitable>() {
        @Override
        public boolean areItemsTheSame(@NonNull Visitable oldItem, @NonNull Visitable newItem) {
            // Identity and content both rest on equals, so an item whose equals result changes is
            // removed and inserted again rather than redrawn in place.
            return oldItem.equals(newItem);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull Visitable oldItem, @NonNull Visitable newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final AdapterContract factory;

    public InboxMessagesAdapter(AdapterContract factory) {
        super(SAME_ITEM);
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        return getItem(position).accept(factory);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated as is; attaching is left to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return factory.createViewHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
