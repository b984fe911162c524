package pets.adapters;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * Adds nothing to VisitableAdapter; all behavior comes from the given contract.
 */
public class PetDelegationAdapter extends VisitableAdapter {
    public PetDelegationAdapter(AdapterContract adapterContract) {
        super(adapterContract);
    }
}
