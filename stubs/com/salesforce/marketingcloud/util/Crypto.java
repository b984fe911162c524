// Stand-in for the Salesforce Marketing Cloud SDK's storage cipher type (not served by any registry);
// the tree only passes it to its storage interfaces.
package com.salesforce.marketingcloud.util;

public interface Crypto {
}
