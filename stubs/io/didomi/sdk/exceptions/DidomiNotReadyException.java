// Stand-in for the Didomi consent SDK (not served by any registry): a small local consent store.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {
    public DidomiNotReadyException() {
        super("Didomi SDK is not ready. Call initialize first and wait for onReady.");
    }
}
