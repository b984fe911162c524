// Stand-in for the Salesforce Marketing Cloud SDK's in-app message helper (not served by any
// registry); written from its callers in the tree.
package com.salesforce.marketingcloud.internal;

import com.salesforce.marketingcloud.messages.iam.InAppMessage;

import org.json.JSONObject;

public final class InAppMessageAccessor {
    private InAppMessageAccessor() {
    }

    /** The close button shown when a message must stay closable but defines none. */
    public static InAppMessage.CloseButton defaultCloseButton() {
        return new InAppMessage.CloseButton(new JSONObject());
    }
}
