package app.mapping;

import app.adapter.AdapterBase;
import app.adapter.AdapterContract;

/**
 * Adds nothing to AdapterBase and only passes the contract up.
 */
public class ConverterWrapper extends AdapterBase {

  public ConverterWrapper(final AdapterContract contract) {
    super(contract);
  }

}
