// Stand-in for the Salesforce Marketing Cloud SDK's image load callback (not served by any registry);
// written from its callers in the tree.
package com.salesforce.marketingcloud.media;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
