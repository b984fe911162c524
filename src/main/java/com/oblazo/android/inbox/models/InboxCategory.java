/*
 * Inbox category built from a JSON object. The id and code are read from uppercase keys and the
 * name from a lowercase key, each only when present, so missing keys or a null object leave the
 * public fields null.
 */
package com.oblazo.android.inbox.models;

import org.json.JSONException;
import org.json.JSONObject;

public final class InboxCategory {

    public Integer id;
    public String code;
    public String name;

   private final String ID = "ID";
   private final String CODE = "CODE";
   private final String NAME = "name";

   public InboxCategory(JSONObject json) throws JSONException {
       if (json != null) {
           if (json.has(this.ID)) {
               this.id = json.getInt(this.ID);
           }
           if (json.has(this.CODE)) {
               this.code = json.getString(this.CODE);
           }
           if (json.has(this.NAME)) {
               this.name = json.getString(this.NAME);
           }
       }
   }

}
