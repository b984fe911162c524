/*
 * View holder for FareElement rows in a BaseViewHolder-based adapter, passing its item view up to
 * the base class.
 */
package holders;

import android.view.View;

import visitor.elements.FareElement;

import adapters.BaseViewHolder;

public class DialogItemViewHolder extends BaseViewHolder<FareElement> {
    public DialogItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FareElement item) {

    }
}
