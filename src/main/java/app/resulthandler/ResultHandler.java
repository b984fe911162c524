package app.resulthandler;

import app.result2.ActivityResult;

/**
 * Takes the result of a screen that was opened for a result. Handlers are chained: one that does
 * not own the request passes the result to the next one.
 */
public interface ResultHandler {

    void handleResult(ActivityResult result);
}
