/*
 * Immutable wrapper around one boolean fixed at construction.
 */
package app.additionalservices;

public class FlagModel {

  private final boolean value;

  public FlagModel(boolean value) {
    this.value = value;
  }
}
