/*
 * Callback that reports whether deleting an inbox notification succeeded.
 */
package com.daltetra.mcmsdk.interfaces;

public interface IDeleteInbox {
    public void deleteInboxNotification(boolean success);
}
