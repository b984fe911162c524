package app.mapping;

import adapters.VisitableAdapter;
import adapter.AdapterContract;

/**
 * Adds nothing to VisitableAdapter and only passes the contract up.
 */
public class ConverterWrapper extends VisitableAdapter {

  public ConverterWrapper(final AdapterContract contract) {
    super(contract);
  }

}
