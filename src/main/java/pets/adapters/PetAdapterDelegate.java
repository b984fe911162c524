/*
 * Adds to the adapter contract a layout id chosen per dated item.
 */
package pets.adapters;

import adapter.AdapterContract;
import app.models.DatedItem;

public interface PetAdapterDelegate extends AdapterContract {
    int getLayoutId(DatedItem datedItem);
}
