package app.mapping;

import adapters.BaseAdapter2;
import adapter.AdapterContract;

/**
 * Adds nothing to BaseAdapter2 and only passes the contract up.
 */
public class ConverterWrapper extends BaseAdapter2 {

  public ConverterWrapper(final AdapterContract contract) {
    super(contract);
  }

}
