// Stand-in for the Salesforce Marketing Cloud SDK's network image source (not served by any
// registry); written from its callers in the tree.
package com.salesforce.marketingcloud.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.salesforce.marketingcloud.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads http(s) images, keeping the downloaded bytes in the disk cache. */
class NetworkRequestHandler extends RequestHandler {
    private static final int TIMEOUT_MS = 15_000;

    private final NetworkResponseCache cache;

    NetworkRequestHandler(NetworkResponseCache cache) {
        this.cache = cache;
    }

    @Override
    public boolean canHandleRequest(Request request) {
        String scheme = request.uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void load(ImageHandler imageHandler, Request request, Callback callback) throws IOException {
        String url = request.uri.toString();
        ImageHandler.LoadedFrom from = ImageHandler.LoadedFrom.DISK;
        InputStream cached = cache.get(url);
        if (cached == null) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try {
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    callback.onError(new IOException("HTTP " + code + " for " + url));
                    return;
                }
                cache.put(url, connection.getInputStream());
            } finally {
                connection.disconnect();
            }
            cached = cache.get(url);
            from = ImageHandler.LoadedFrom.NETWORK;
        }
        if (cached == null) {
            callback.onError(new IOException("Image not cached: " + url));
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(cached);
        } finally {
            IoUtils.closeQuietly(cached);
        }
        if (bitmap == null) {
            callback.onError(new IOException("Unable to decode image: " + url));
        } else {
            callback.onSuccess(new Result(bitmap, from));
        }
    }
}
