/*
 * Lists the inbox authentication modes, each tied to the lowercase string from getMode; getEntries
 * returns the constant list built once from values() with Kotlin's enum entries helper.
 */
package com.oblazo.android.inbox.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InboxAuthMode {
   NONE("none"),
   WEBHOOK("webhook"),
   DEFAULT("default");

   private final String mode;

   public final String getMode() {
       return mode;
   }

   private final static EnumEntries<InboxAuthMode> entries = EnumEntriesKt.enumEntries(values());
   public static EnumEntries<InboxAuthMode> getEntries() {
       return entries;
   }

   InboxAuthMode(String mode) {
       this.mode = mode;
   }
}
