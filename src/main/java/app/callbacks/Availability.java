/*
 * Interface with two boolean queries: one for availability, one for enablement.
 */
package app.callbacks;

public interface Availability {
  boolean isAvailable();

  boolean isEnabled();
}
