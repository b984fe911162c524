/*
 * Job error whose visitor hook does nothing, so visitors never see it.
 */
package jobevents;

public class Empty implements JobError {

    @Override
    public void accept(ItemVisitor visitor) {

    }
}
