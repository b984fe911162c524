package adapters.bustravel;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * All behaviour comes from BaseAdapter2. The contract is passed on unchanged.
 */
public class BusTravelAdapter extends BaseAdapter2
{
    public BusTravelAdapter(AdapterContract contract)
    {
        super(contract);
    }
}
