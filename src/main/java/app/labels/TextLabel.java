/*
 * Base type for labels that supply their display text as a CharSequence.
 */
package app.labels;

public abstract class TextLabel {

    public abstract CharSequence getText();
}
