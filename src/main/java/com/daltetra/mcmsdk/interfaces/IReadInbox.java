/*
 * One-method callback reporting the inbox read result as a success flag.
 */
package com.daltetra.mcmsdk.interfaces;

public interface IReadInbox {

    void readInboxNotification(boolean success);
}
