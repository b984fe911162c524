/*
 * Holds what a cache cleanse needs in final fields: the ImageHandler, the URLs, the
 * NetworkResponseCache and a Callback. Dispatcher hands it to a new CacheCleaner that runs on its
 * executor.
 */
package com.salesforce.marketingcloud.media;

import java.util.Collection;

class CacheAction {
  private final ImageHandler handler;
  private final Collection<String> urls;
  private final NetworkResponseCache cache;
  private final Callback callback;

  CacheAction(ImageHandler handler, Collection<String> urls, NetworkResponseCache cache,
      Callback callback) {
    this.handler = handler;
    this.urls = urls;
    this.cache = cache;
    this.callback = callback;
  }

  NetworkResponseCache getCache() {
    return cache;
  }

  Callback getCallback() {
    return callback;
  }

  ImageHandler getHandler() {
    return handler;
  }

  Collection<String> getUrls() {
    return urls;
  }
}
