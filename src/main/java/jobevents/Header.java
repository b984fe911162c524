/*
 * Job error that can only be built through create and dispatches to visitHeader.
 */
package jobevents;

public class Header implements JobError {

    private Header() {

    }

    public static Header create() {
        return new Header();
    }

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visitHeader(this);
    }
}
