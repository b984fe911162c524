/*
 * Holds either a JobError or a value; hasError checks the error for null, so a default-constructed
 * result counts as success with a null value.
 */
package app.result;

import jobevents.JobError;

public class Result<T> {

    private JobError error;

    private T value;

    public Result() {
    }

    public JobError error() {
        return error;
    }

    public T value() {
        return value;
    }

    public boolean hasError() {
        return error != null;
    }

    /** Failed result carrying an error. */
    public Result(JobError error) {
        this.error = error;
    }

    /** Successful result carrying a value. */
    public Result(T value) {
        this.value = value;
    }
}
