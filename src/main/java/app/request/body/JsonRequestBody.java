/*
 * Request body whose content string is fixed once, in the constructor, from a Builder. When the
 * builder's format is 1, content is an ampersand-joined key=value string; otherwise it is JSON
 * object text. Callers chain addField, then call build, or buildWithJson to swap in their own
 * JSONObject first.
 */
package app.request.body;

import request.RequestBody;

import logging.Logger2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {
    private String content;

    public static final class Builder {
        private int format;
        private JSONObject json = new JSONObject();
        private StringBuilder form;

        public Builder addField(String key, String value) {
            // A null or empty key or value is skipped silently, so addField("a", "") adds nothing.
            if (!TextUtils.isEmpty(key)) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Format 1 collects "key=value&" pairs instead of JSON fields
                        if (this.format == 1) {
                            this.form.append(key).append("=").append(value).append("&");
                        } else {
                            // Values are stored as strings, for example {"n":"1"}.
                            this.json.put(key, value);
                        }
                    } catch (JSONException e) {
                        Logger2.error("RequestJsonBody", "add: failed");
                    }
                }
            }
            return this;
        }

        public JsonRequestBody build() {
            return new JsonRequestBody(this);
        }

        public JsonRequestBody buildWithJson(JSONObject jsonObject) {
            // The given object replaces every field added so far. In format 1 the constructor
            // reads form instead.
            this.json = jsonObject;
            return new JsonRequestBody(this);
        }
    }

    public JsonRequestBody(Builder builder) {
        String body;
        if (builder.format == 1) {
            // With no fields in format 1 the constructor returns early and content stays null.
            if (TextUtils.isEmpty(builder.form)) {
                return;
            }
            // Drop the trailing '&'
            body = builder.form.substring(0, builder.form.length() - 1);
        } else {
            body = builder.json.toString();
        }
        // Fields a=1 then b=2 leave the buffer holding "a=1&b=2&", so content becomes "a=1&b=2".
        this.content = body;
    }

    public String contentType() {
        // The same JSON type is reported in both formats.
        return "application/json; charset=utf-8";
    }

    public String getContent() {
        return this.content;
    }
}
