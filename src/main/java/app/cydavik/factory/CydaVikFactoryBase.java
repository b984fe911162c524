package app.cydavik.factory;

import adapter.AdapterContract;
import adapters.VisitableAdapter;

/**
 * Adds nothing to VisitableAdapter but being abstract; subclasses only forward the listener.
 */
public abstract class CydaVikFactoryBase extends VisitableAdapter {

  public CydaVikFactoryBase(AdapterContract interactionListener) {
    super(interactionListener);
  }
}
