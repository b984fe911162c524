// Stand-in for the Salesforce Marketing Cloud SDK's region message type (not served by any registry);
// the tree only names it in its storage interface.
package com.salesforce.marketingcloud.messages;

public final class Message {
}
