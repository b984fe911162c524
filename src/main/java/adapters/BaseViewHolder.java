package adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a BaseAdapter2 list; subclasses fill the row in bind.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Fills the row with the item; rows without content keep this no-op. */
    public void bind(T item) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The context of the row, or null while the holder has no view. */
    public Context getContextOrNull() {
        return itemView == null ? null : itemView.getContext();
    }
}
