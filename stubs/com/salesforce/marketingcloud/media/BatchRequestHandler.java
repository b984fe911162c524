// Stand-in for the Salesforce Marketing Cloud SDK's batch image request (not served by any
// registry); the tree only creates it.
package com.salesforce.marketingcloud.media;

import java.util.List;

/** A group of image urls to load through one ImageHandler. */
public class BatchRequestHandler {
    private final ImageHandler handler;
    private final List<String> urls;

    BatchRequestHandler(ImageHandler handler, List<String> urls) {
        this.handler = handler;
        this.urls = urls;
    }
}
