package errors;

import jobevents.JobError;

/**
 * A job failure of the user profile flow.
 */
public interface AppError extends JobError {
}
