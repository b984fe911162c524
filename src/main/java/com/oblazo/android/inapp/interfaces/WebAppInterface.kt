/*
 * Bridges JavaScript running in an in-app web page to native handling through methods marked
 * @JavascriptInterface. onClick parses an action payload, stores it on the in-app, builds an
 * intent and reports either the click or a failure through the optional ShowInAppCallback. submit
 * parses a form, checks the anonymous field values, sends the form event and forwards any
 * non-empty custom data. Every failure path reports through onFail with the in-app id.
 */
package com.oblazo.android.inapp.interfaces

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface

import com.oblazo.android.commons.models.CoreAction
import com.oblazo.android.inapp.Utils.EventUtils
import com.oblazo.android.inapp.Utils.InAppFormUtils
import com.oblazo.android.inapp.Utils.InAppUtils
import com.oblazo.android.inapp.callbacks.ShowInAppCallback
import com.oblazo.android.inapp.models.InApp
import com.oblazo.android.inapp.models.InAppAction
import com.oblazo.android.inapp.models.InAppForm

import org.json.JSONException
import org.json.JSONObject

class WebAppInterface internal constructor(private val context: Context, private val inApp: InApp, private val show: ShowInAppCallback?) {

    /**
     * Action received from JavaScript.
     */
    @JavascriptInterface
    fun onClick(jsonAction: String?) {
        // A null payload skips parsing and goes straight to the "no action" failure.
        if (jsonAction != null) {
            val action = try {
                // Only the "action" key of the payload reaches InAppAction; a malformed string or
                // a missing key throws JSONException.
                InAppAction(JSONObject(jsonAction)["action"])
            } catch (e: JSONException) {
                show?.onFail(inApp.inAppId.toString(), null, "WebAppInterface invalid action")
                // Returning here skips storing the action and building the intent.
                return
            }
            inApp.properties.setAction(action)
            val intent = action.getIntent(context)
            // Only APP-type actions pass true for launching the parent; every other type passes
            // false.
            val launchParent = action.type == CoreAction.Type.APP
            // Both click callbacks fire only when inAppWasClicked returns true; otherwise a single
            // onFail is reported.
            if (InAppUtils.inAppWasClicked(context, inApp, action, intent, launchParent)) {
                show?.didClicked()
                show?.didClicked(inApp, action)
            } else {
                show?.onFail(inApp.inAppId.toString(), null, "WebAppInterface inAppWasClicked error")
            }
        } else {
            show?.onFail(inApp.inAppId.toString(), null, "WebAppInterface no action")
        }
    }

    /**
     * JS Toast
     */
    @JavascriptInterface
    fun showToast(toast: String) {
        Log.e("test oblazo", toast)
    }

    /**
     * Submit of form.
     */
    @JavascriptInterface
    fun submit(form: String?, anonymous: String?, custom: String?) {
        // A null form does nothing and fires no callback.
        form?.let {
            try {
                val mForm = InAppForm(JSONObject(form))

                // Any validation error reports didFormError and returns before custom data is
                // handled; with a null anonymous string there is no validation and no form event,
                // and only custom data is processed.
                anonymous?.let {
                    val listErrors = InAppFormUtils.checkFieldsForm(mForm, JSONObject(it))
                    if (listErrors.isNotEmpty()) {
                        show?.didFormError(inApp, listErrors)
                        return
                    } else {
                        EventUtils.sendEventForm(context, inApp, JSONObject(it))
                        show?.didFormSubmit(inApp)
                    }
                }

                custom?.let {
                    // An empty custom object such as {} sends nothing.
                    if (JSONObject(custom).length() > 0) {
                        EventUtils.sendEventFormToCustomer(context, JSONObject(custom))
                    }
                }
            } catch (e: JSONException) {
                // A parse error in the custom string lands here even after didFormSubmit has
                // fired, so both callbacks can be reported for one submit.
                e.printStackTrace()
                show?.onFail(inApp.inAppId.toString(), null, "WebAppInterface invalid form")
            }
        }
    }
}
