/*
 * Numeric inbox error identifiers. Each constant has a same-named counterpart in
 * InboxErrorMessage, so the two can be paired by name; for example, INBOX_BAD_REQUEST carries 3604
 * here.
 */
package com.oblazo.android.inbox.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InboxErrorCode {
   INBOX_GET_ERROR(3001),
   INBOX_EXTERNAL_ID_NO_REGISTERED(3003),
   INBOX_IS_REQUESTING_PAGE(3006),
   INBOX_GET_PAGE_ERROR(3011),
   INBOX_GENERAL_ERROR(3600),
   INBOX_BAD_REQUEST(3604);

   private final Integer errorId;

   public final Integer getErrorId() {
       return errorId;
   }

   private final static EnumEntries<InboxErrorCode> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<InboxErrorCode> getEntries() {
       return entries;
   }

   InboxErrorCode(Integer errorId) {
       this.errorId = errorId;
   }
}
