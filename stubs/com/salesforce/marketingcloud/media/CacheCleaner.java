// Stand-in for the Salesforce Marketing Cloud SDK's disk cache purge task (not served by any
// registry); written from its callers in the tree.
package com.salesforce.marketingcloud.media;

import java.io.IOException;

/** Removes the action's urls from its disk cache, then reports back through the dispatcher. */
public class CacheCleaner implements Runnable {
    final ImageHandler handler;
    final CacheAction action;
    private final Dispatcher dispatcher;
    private Exception exception;

    CacheCleaner(Dispatcher dispatcher, CacheAction action) {
        this.dispatcher = dispatcher;
        this.action = action;
        this.handler = action.getHandler();
    }

    @Override
    public void run() {
        try {
            for (String url : action.getUrls()) {
                action.getCache().remove(url);
            }
        } catch (IOException e) {
            exception = e;
        }
        dispatcher.dispatchComplete(this);
    }

    boolean hasException() {
        return exception != null;
    }

    Exception getException() {
        return exception;
    }
}
