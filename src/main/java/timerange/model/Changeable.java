/*
 * Contract for values that can report whether they have been changed.
 */
package timerange.model;

public interface Changeable {
    boolean isModified();
}
