/*
 * Declares one callback that receives an ActivityResult for processing.
 */
package app.events;

import app.result2.ActivityResult;

public interface EventHandler {

    /**
     * Handle a result
     */
    void handle(ActivityResult activityResult);
}
