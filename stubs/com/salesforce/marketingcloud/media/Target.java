// Stand-in for the Salesforce Marketing Cloud SDK's image target holder (not served by any registry);
// written from its callers in the tree.
package com.salesforce.marketingcloud.media;

/** Holds the target until an Action takes it over as a weak reference. */
public class Target<T> {
    T target;

    public Target(T target) {
        this.target = target;
    }
}
