package pets.adapters;

import adapter.AdapterContract;
import adapter.DelegationAdapter;

/**
 * Adds nothing to DelegationAdapter; all behavior comes from the given contract.
 */
public class PetDelegationAdapter extends DelegationAdapter {
    public PetDelegationAdapter(AdapterContract adapterContract) {
        super(adapterContract);
    }
}
