/*
 * Readable inbox error texts, one per constant. The names match InboxErrorCode's six constants one
 * to one, so looking up a code's name here gives its text; for example, INBOX_GET_PAGE_ERROR pairs
 * 3011 with the no-more-messages text.
 */
package com.oblazo.android.inbox.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InboxErrorMessage {
   INBOX_GET_ERROR("get Inbox error"),
   INBOX_EXTERNAL_ID_NO_REGISTERED("External Id not registered"),
   INBOX_IS_REQUESTING_PAGE("Wait. Is Requesting new page"),
   INBOX_GET_PAGE_ERROR("There are no more messages on Inbox"),
   INBOX_GENERAL_ERROR("inbox general error"),
   INBOX_BAD_REQUEST("AppKey or deviceId null or empty");

   private final String errorMessage;

   public final String getErrorMessage() {
       return errorMessage;
   }

   private final static EnumEntries<InboxErrorMessage> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<InboxErrorMessage> getEntries() {
       return entries;
   }

   InboxErrorMessage(String errorMessage) {
       this.errorMessage = errorMessage;
   }
}
