/*
 * Adds to the adapter contract a view-type lookup per ItemBatch.
 */
package pets.adapters;

import adapter.AdapterContract;
import app.models.ItemBatch;

public interface PetViewTypeDelegate extends AdapterContract {
    int resolveViewType(ItemBatch itemBatch);
}
