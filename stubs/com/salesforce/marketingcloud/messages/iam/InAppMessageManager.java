// Stand-in for the Salesforce Marketing Cloud SDK's in-app message manager type (not served by any
// registry); the tree only casts it to its internal manager.
package com.salesforce.marketingcloud.messages.iam;

public interface InAppMessageManager {
}
