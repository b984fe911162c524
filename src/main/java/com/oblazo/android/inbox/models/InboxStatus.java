/*
 * Inbox message states sent, click and deleted, each carrying the lowercase string returned by
 * getStatus; getEntries returns the constant list built once from values().
 */
package com.oblazo.android.inbox.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InboxStatus {
   SENT("sent"),
   CLICK("click"),
   DELETED("deleted");

   private final String status;

   private final static EnumEntries<InboxStatus> entries = EnumEntriesKt.enumEntries(values());
   public static EnumEntries<InboxStatus> getEntries() {
       return entries;
   }

   public final String getStatus() {
       return status;
   }

   InboxStatus(String status) {
       this.status = status;
   }
}
