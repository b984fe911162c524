package com.salesforce.marketingcloud.media;

import com.salesforce.marketingcloud.media.Request;

/** Thrown when no {@link RequestHandler} is found to handle the URI. */
public class HandlerNotFoundException extends IllegalStateException {

  /**
   * Kept so that catchers can see which request failed.
   */
  final Request request;

  HandlerNotFoundException(Request request) {
    super("Cannot handle request: " + request);
    this.request = request;
  }
}
