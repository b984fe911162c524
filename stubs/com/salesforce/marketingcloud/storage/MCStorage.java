// Stand-in for the Salesforce Marketing Cloud SDK's storage (not served by any registry); only the
// part its callers in the tree use.
package com.salesforce.marketingcloud.storage;

import java.io.File;

public interface MCStorage {
    /** Directory for cached files of the current business unit. */
    File cacheDirForBu();
}
