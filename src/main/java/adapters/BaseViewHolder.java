package adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holder of one row of a VisitableAdapter list; subclasses fill the row in bind.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Binds the subclass's @BindView fields and @OnClick handlers to the row's views.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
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
