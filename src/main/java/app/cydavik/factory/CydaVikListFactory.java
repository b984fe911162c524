package app.cydavik.factory;

import adapter.AdapterContract;

/**
 * Adds nothing beyond CydaVikFactoryBase; the listener is passed straight up.
 */
public class CydaVikListFactory extends CydaVikFactoryBase {

  public CydaVikListFactory(AdapterContract interactionListener) {
    super(interactionListener);
  }
}
