package errors;

import java.util.List;

import jobevents.Item;
import jobevents.JobError;

/**
 * A job failure carrying the error items the server returned.
 */
public interface ApiError extends JobError {

    List<Item> getItems();
}
