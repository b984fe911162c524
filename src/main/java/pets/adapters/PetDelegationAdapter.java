package pets.adapters;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * Adds nothing to BaseAdapter2; all behavior comes from the given contract.
 */
public class PetDelegationAdapter extends BaseAdapter2 {
    public PetDelegationAdapter(AdapterContract adapterContract) {
        super(adapterContract);
    }
}
