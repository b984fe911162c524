/*
 * View holder for RouteElement rows in a BaseViewHolder-based adapter, passing its item view up to
 * the base class.
 */
package holders;

import android.view.View;

import visitor.elements.RouteElement;

import adapters.BaseViewHolder;

public class SimpleViewHolder extends BaseViewHolder<RouteElement> {


    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(RouteElement item) {
    }
}
