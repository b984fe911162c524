/*
 * Models a tap action carried in a push payload, built from a JSON object or JSON string and
 * turned either into an Android Intent or back into JSON. The constructor normalises loosely typed
 * fields (destroy flag, topics, type) and copies every payload field it finds. getIntent then
 * picks one of those fields by type, uses the activity name from stored preferences or manifest
 * meta-data where a local screen is needed, and asks IntentUtils to build the intent. toJson
 * writes the flag, topics, clicked button, type name and only the field that matches the type.
 */
package com.oblazo.android.commons.models

import android.content.Context
import android.content.Intent

import com.oblazo.android.commons.utils.AppUtils
import com.oblazo.android.commons.utils.CorePreferenceUtils
import com.oblazo.android.commons.utils.IntentUtils
import com.oblazo.android.commons.utils.URLUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * obj may be null, a JSON string or a JSONObject; any other type fails the cast with
 * ClassCastException, and a malformed string throws JSONException from the constructor.
 */
open class CoreAction(obj: Any?) {

    /**
     * Starts true and only the constructor can clear it, from the "destroy" field.
     */
    var isDestroy: Boolean = true
        private set
    /**
     * -1 means no button is recorded; toJson writes the value only when it is zero or more.
     */
    private var clickedButton: Int = -1
    var topics: Array<String?>? = null
        private set
    var type: Type? = null
        private set
    private var app: String? = null
    var url: String? = null
        private set
    private var webview: String? = null
    private var call: String? = null
    private var market: String? = null
    private var share: String? = null
    private var no_action: String? = null
    private var wallet: String? = null

    init {
        if (obj != null) {
            val json = if(obj is String){
                JSONObject(obj)
            }else{
                obj as JSONObject
            }
            val hasDestroy = json.has(DESTROY)
            // destroy is cleared for boolean false, integer 0 or any string other than "true" in
            // any case, so "destroy":"no" gives false while "destroy":1 and a missing key keep
            // true.
            if (hasDestroy && (((json[DESTROY] is Boolean) && !json.getBoolean(DESTROY)) || ((json[DESTROY] is String) && (!json.getString(DESTROY).toBoolean())) || (json[DESTROY] is Int) && json.getInt(DESTROY) == 0)) {
                this.isDestroy = false
            }
            if (json.has("clickedButton")) {
                clickedButton = json.getInt("clickedButton")
            }
            if (json.has(TOPICS)) {
                var topicsJson :JSONArray
                val topicsObj = json.get(TOPICS)
                topicsJson =
                        if(topicsObj is String){
                            val string = topicsObj
                            // A string holding "[" is parsed as a JSON array, while any other
                            // string becomes a one-element array, so "news" gives ["news"].
                            if(string.contains("[")){
                                JSONArray(string)
                            }else{
                                JSONArray("[\""+string+"\"]")
                            }

                        }else{
                            topicsObj as JSONArray
                        }
                // An empty array leaves topics null, so toJson then omits the key.
                if (topicsJson.length() > 0) {
                    topics = arrayOfNulls(topicsJson.length())
                    for (i in 0 until topicsJson.length()) {
                        topics!![i] = topicsJson.getString(i)
                    }
                }
            }
            if (json.has(TYPE)) {
                // Any unrecognised type string maps to APP; when the key is absent with a non-null
                // obj, type stays null and getIntent returns null.
                type = when {
                    json.getString(TYPE) == TYPE_URL -> {
                        Type.URL
                    }
                    json.getString(TYPE) == TYPE_WEBVIEW -> {
                        Type.WEBVIEW
                    }
                    json.getString(TYPE) == TYPE_CALL -> {
                        Type.CALL
                    }
                    json.getString(TYPE) == TYPE_MARKET -> {
                        Type.MARKET
                    }
                    json.getString(TYPE) == TYPE_SHARE -> {
                        Type.SHARE
                    }
                    json.getString(TYPE) == TYPE_NO_ACTION -> {
                        Type.NOACTION
                    }
                    json.getString(TYPE) == TYPE_WALLET -> {
                        Type.WALLET
                    }
                    else -> {
                        Type.APP
                    }
                }
            }
            // Every known payload field is copied whatever the type, but getIntent and toJson only
            // use the one that matches type.
            if (json.has(TYPE_APP))
                app = json.getString(TYPE_APP)
            if (json.has(TYPE_URL))
                url = json.getString(TYPE_URL)
            if (json.has(TYPE_WEBVIEW))
                webview = json.getString(TYPE_WEBVIEW)
            if (json.has(TYPE_CALL))
                call = json.getString(TYPE_CALL)
            if (json.has(TYPE_MARKET))
                market = json.getString(TYPE_MARKET)
            if (json.has(TYPE_SHARE))
                share = json.getString(TYPE_SHARE)
            if (json.has(TYPE_NO_ACTION))
                no_action = json.getString(TYPE_NO_ACTION)
            if (json.has(TYPE_WALLET))
                wallet = json.getString(TYPE_WALLET)
        } else {
            // Without a payload the action defaults to opening the app.
            type = Type.APP
        }
    }

    fun setClickedButton(clickedButton: Int) {
        this.clickedButton = clickedButton
    }

    /**
     * Returns the stored default activity if there is one, otherwise the "oblazo.activity"
     * meta-data, and null when the meta-data lookup throws NullPointerException.
     */
    private fun createActivityName(context: Context) : String?{
        // A stored default activity wins over the manifest meta-data "oblazo.activity".
        return if(CorePreferenceUtils.getDefaultActivity(context) != null){
            CorePreferenceUtils.getDefaultActivity(context)
        }else{
            try {
                AppUtils.getAppMetada(context)?.getString("oblazo.activity")
            }catch (e:NullPointerException){
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Returns null for NOACTION, a null type, a URL that fails validation or a missing webview
     * value; the activity name is looked up on every call even when the branch ignores it.
     */
    fun getIntent(context: Context): Intent? {
        var intent: Intent? = null
        val activity = createActivityName(context)
        when (type) {
            Type.URL -> {
                if (URLUtils.isValidURL(url)) {
                    intent = IntentUtils.getOpenURLIntent(url)
                }
            }
            Type.WEBVIEW -> {
                webview?.let {
                    if (Regex("^[A-Za-z0-9\\-\\_]*+\\:\\/\\/.*").matches(it)) {
                        intent = IntentUtils.getOpenURLIntent(it)
                    } else {
                        intent = IntentUtils.getAppIntent(context, activity)
                    }
                }
            }
            Type.CALL -> {
                intent = IntentUtils.getCallIntent(call)
            }
            Type.MARKET -> {
                // The market intent is replaced by a plain URL intent when the market value is
                // itself a valid URL.
                intent = IntentUtils.getMarketIntent(context, market)
                if (URLUtils.isValidURL(market)) {
                    intent = IntentUtils.getOpenURLIntent(market)
                }
            }
            Type.SHARE -> {
                intent = IntentUtils.getShareIntent(context, share)
            }
            Type.APP -> {
                if (app != null && (app?.matches(Regex("^[A-Za-z0-9\\-\\_]*+\\:\\/\\/.*")) == true)){
                    intent = IntentUtils.getOpenURLIntent(app)
                }else {
                    intent = IntentUtils.getAppIntent(context, activity)
                }
            }
            Type.WALLET-> {
                intent = IntentUtils.getWalletIntent(context,wallet)
            }
            else -> {
            }
        }
        return intent
    }

    /**
     * Because JSONObject.put with a null value removes the key, a missing field for the current
     * type leaves no key in the output.
     */
    open fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put(DESTROY, isDestroy)
            if (topics != null) {
                // Topics are stored as the string form of a JSON array, which the constructor
                // parses back because it contains "[".
                json.put(TOPICS, topicsToString())
            }
            if (clickedButton >= 0) {
                json.put("clickedButton", clickedButton)
            }
            // A null type is written as the string "null", which the constructor would later read
            // as APP.
            json.put(TYPE, type.toString())
            when (type) {
                Type.APP -> {
                    json.put(TYPE_APP, app)
                }
                Type.CALL -> {
                    json.put(TYPE_CALL, call)
                }
                Type.MARKET -> {
                    json.put(TYPE_MARKET, market)
                }
                Type.SHARE -> {
                    json.put(TYPE_SHARE, share)
                }
                Type.URL -> {
                    json.put(TYPE_URL, url)
                }
                Type.WEBVIEW -> {
                    json.put(TYPE_WEBVIEW, webview)
                }
                Type.NOACTION -> {
                    json.put(TYPE_NO_ACTION, no_action)
                }
                Type.WALLET->{
                    json.put(TYPE_WALLET, wallet)
                }
                else -> {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    override fun toString(): String {
        val json = this.toJson()
        return json.toString()
    }

    /**
     * Requires topics to be non-null; toJson checks this before calling.
     */
    fun topicsToString(): String {
        val jsonArray = JSONArray()
        for (topic in topics!!) {
            jsonArray.put(topic)
        }
        return jsonArray.toString()
    }

    /**
     * toString gives the wire name, so the value toJson writes matches the constants the
     * constructor compares against.
     */
    enum class Type(private val type: String) {
        APP(TYPE_APP),
        URL(TYPE_URL),
        WEBVIEW(TYPE_WEBVIEW),
        CALL(TYPE_CALL),
        MARKET(TYPE_MARKET),
        SHARE(TYPE_SHARE),
        NOACTION(TYPE_NO_ACTION),
        WALLET(TYPE_WALLET);

        override fun toString(): String {
            return type
        }

    }

    /**
     * Each type name doubles as the JSON key holding that type's value, e.g. "url" is both a type
     * and the field with the address.
     */
    companion object {
        val TYPE_APP = "app"
        val TYPE_URL = "url"
        val TYPE_WEBVIEW = "webview"
        val TYPE_CALL = "call"
        val TYPE_MARKET = "market"
        val TYPE_SHARE = "share"
        val TYPE_NO_ACTION = "no_action"
        val TYPE_WALLET = "wallet"
        private val DESTROY = "destroy"
        private val TYPE = "type"
        private val TOPICS = "topics"
    }
}
