package errors;

import jobevents.JobError;

/**
 * A job failure of the cash payment flow.
 */
public interface ErrorInfo extends JobError {
}
