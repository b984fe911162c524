/*
 * Holds a view but shows no data: bind ignores its Void item.
 */
package viewholders;

import adapters.BaseViewHolder;

import android.view.View;

public class EmptyViewHolder extends BaseViewHolder<Void> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Void item) {

    }
}
