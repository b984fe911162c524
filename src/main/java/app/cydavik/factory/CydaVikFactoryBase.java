package app.cydavik.factory;

import adapter.AdapterContract;
import adapters.BaseAdapter2;

/**
 * Adds nothing to BaseAdapter2 but being abstract; subclasses only forward the listener.
 */
public abstract class CydaVikFactoryBase extends BaseAdapter2 {

  public CydaVikFactoryBase(AdapterContract interactionListener) {
    super(interactionListener);
  }
}
