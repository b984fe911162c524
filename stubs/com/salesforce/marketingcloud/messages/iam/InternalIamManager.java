// Stand-in for the Salesforce Marketing Cloud SDK's in-app message manager (not served by any
// registry); only the parts its callers in the tree use.
package com.salesforce.marketingcloud.messages.iam;

import android.graphics.Typeface;

import com.salesforce.marketingcloud.UrlHandler;
import com.salesforce.marketingcloud.media.ImageHandler;

public interface InternalIamManager extends InAppMessageManager {
    boolean canDisplay(InAppMessage message);

    ImageHandler imageHandler();

    void handleMessageFinished(InAppMessage message, MessageCompletedEvent event);

    UrlHandler urlHandler();

    int getStatusBarColor();

    Typeface getTypeface();
}
