package jobevents;

/**
 * Unlike Header, also has the default public constructor.
 */
public class NoOp implements JobError {

    /**
     * Creates a {@link NoOp} event.
     */
    public static NoOp create() {
        return new NoOp();
    }

    /**
     * Intentionally calls no visitor method.
     */
    @Override
    public void accept(ItemVisitor visitor) {}
}
