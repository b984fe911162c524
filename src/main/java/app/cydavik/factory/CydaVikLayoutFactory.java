package app.cydavik.factory;

import adapter.AdapterContract;
import itinerary.Item;

/**
 * Factory for sport material.
 */
public interface CydaVikLayoutFactory extends AdapterContract {
  /**
   * Returns the layout resource id to inflate for the given item.
   */
  int getLayoutId(Item item);
}
