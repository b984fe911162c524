package errors;

import jobevents.JobError;

/**
 * A job failure of the booking payment flow.
 */
public interface Failure extends JobError {
}
