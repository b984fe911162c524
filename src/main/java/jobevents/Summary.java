/*
 * Job error that can only be built through create and dispatches to visitSummary.
 */
package jobevents;

public class Summary implements JobError {
    private Summary() {

    }

    public static Summary create() {
        return new Summary();
    }

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visitSummary(this);
    }
}
