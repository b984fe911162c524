package adapters.bustravel;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * All behaviour comes from VisitableAdapter. The contract is passed on unchanged.
 */
public class BusTravelAdapter extends VisitableAdapter
{
    public BusTravelAdapter(AdapterContract contract)
    {
        super(contract);
    }
}
