/*
 * Job error that can only be built through create and dispatches to visitFooter.
 */
package jobevents;

public class Footer implements JobError {

    private Footer() {

    }

    public static Footer create() {
        return new Footer();
    }

    @Override
    public void accept(ItemVisitor visitor) {
        visitor.visitFooter(this);
    }
}
