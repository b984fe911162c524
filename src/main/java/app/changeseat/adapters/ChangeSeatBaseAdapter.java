package app.changeseat.adapters;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * Adds no behaviour; all list handling comes from BaseAdapter2 through the given contract.
 */
public class ChangeSeatBaseAdapter extends BaseAdapter2 {

  public ChangeSeatBaseAdapter(AdapterContract contract) {
    super(contract);
  }
}
