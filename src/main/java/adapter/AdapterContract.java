package adapter;

import android.view.View;

import adapters.BaseViewHolder;

/**
 * Builds the view holder for an inflated row. The implementations also give each Visitable item
 * its layout id, which VisitableAdapter uses as the view type.
 */
public interface AdapterContract {

    BaseViewHolder<?> createViewHolder(View view, int viewType);
}
