package app.changeseat.adapters;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * Adds no behaviour; all list handling comes from VisitableAdapter through the given contract.
 */
public class ChangeSeatBaseAdapter extends VisitableAdapter {

  public ChangeSeatBaseAdapter(AdapterContract contract) {
    super(contract);
  }
}
