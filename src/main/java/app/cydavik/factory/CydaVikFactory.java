package app.cydavik.factory;

import adapter.AdapterContract;

/**
 * Adds nothing beyond CydaVikFactoryBase; the listener is passed straight up.
 */
public class CydaVikFactory extends CydaVikFactoryBase {

  public CydaVikFactory(AdapterContract interactionListener) {
    super(interactionListener);
  }
}
