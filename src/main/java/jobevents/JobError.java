package jobevents;

/**
 * Failure a job reports in its Result; the UI reads it through an ItemVisitor.
 */
public interface JobError {

    void accept(ItemVisitor visitor);
}
