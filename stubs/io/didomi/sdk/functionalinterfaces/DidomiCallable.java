// Stand-in for the Didomi consent SDK (not served by any registry): a small local consent store.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call() throws Exception;
}
