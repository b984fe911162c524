package journeys;

import adapter.Visitable;

/**
 * A row of the journey list; the visitor gives its layout.
 */
public interface Journey extends Visitable<JourneyVisitor> {
}
