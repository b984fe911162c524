// Stand-in for the Salesforce Marketing Cloud SDK's image request (not served by any registry);
// written from its callers in the tree.
package com.salesforce.marketingcloud.media;

import android.net.Uri;

/** What to load and how to shape it; built by RequestCreator. */
public final class Request {
    final Uri uri;
    final String key;
    final ImageHandler.Priority priority;
    final int storagePolicy;
    final int targetWidth;
    final int targetHeight;
    final boolean centerCrop;
    final boolean centerInside;
    final float cornerRadius;
    final float borderWidth;
    final int borderColor;

    Request(Uri uri, ImageHandler.Priority priority, int storagePolicy, int targetWidth, int targetHeight,
            boolean centerCrop, boolean centerInside, float cornerRadius, float borderWidth, int borderColor) {
        this.uri = uri;
        this.priority = priority;
        this.storagePolicy = storagePolicy;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.centerCrop = centerCrop;
        this.centerInside = centerInside;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        // Each rendition of the same image is cached under its own key.
        this.key = uri + "|" + targetWidth + "x" + targetHeight + (centerCrop ? "|crop" : "")
                + (centerInside ? "|inside" : "") + "|" + cornerRadius + "|" + borderWidth + "|" + borderColor;
    }

    String getName() {
        String path = uri.getPath();
        return path != null ? path : uri.toString();
    }

    boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }

    boolean hasDecoration() {
        return cornerRadius > 0f || borderWidth > 0f;
    }

    boolean needsTransformation() {
        return hasSize() || hasDecoration();
    }

    @Override
    public String toString() {
        return "Request{" + key + "}";
    }

    /** Flags for the memory cache; 0 reads and stores. */
    public static final class StoragePolicy {
        public static final int NO_MEMORY_READ = 1;
        public static final int NO_MEMORY_STORE = 1 << 1;

        private StoragePolicy() {
        }

        static boolean shouldReadFromMemory(int policy) {
            return (policy & NO_MEMORY_READ) == 0;
        }

        static boolean shouldStoreInMemory(int policy) {
            return (policy & NO_MEMORY_STORE) == 0;
        }
    }
}
