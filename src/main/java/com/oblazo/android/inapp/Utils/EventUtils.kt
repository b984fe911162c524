package com.oblazo.android.inapp.Utils

import android.content.Context
import android.content.Intent
import com.oblazo.android.inapp.api.InAppClient
import com.oblazo.android.inapp.api.request.EventInAppRequest
import com.oblazo.android.inapp.api.request.InAppFormRequest
import com.oblazo.android.inapp.models.InApp
import org.json.JSONObject
import java.util.UUID

/**
 * Events of the in-app module: prints, clicks and submitted forms.
 */
class EventUtils {

    companion object {

        const val ACTION_FORM_TO_CUSTOMER = ".ACTION_INAPP_FORM_TO_CUSTOMER"

        /** A new random id for the in-app device. */
        @JvmStatic
        fun generateId(): String = UUID.randomUUID().toString()

        @JvmStatic
        fun sendEventPrint(context: Context, inApp: InApp) {
            InAppClient.postEventPrintRequest(eventRequest(context, inApp))
        }

        /** The click carries the clicked button of the in-app's action, when there is one. */
        @JvmStatic
        fun sendEventClick(context: Context, inApp: InApp) {
            val request = eventRequest(context, inApp)
            inApp.properties?.action?.let { request.setActionId(it.toJson().optInt("clickedButton", -1)) }
            InAppClient.postEventClickRequest(request)
        }

        @JvmStatic
        fun sendEventForm(context: Context, inApp: InApp, form: JSONObject) {
            InAppClient.postEventForm(InAppFormRequest(context, inApp, form))
        }

        /**
         * The form fields meant for the app itself go to it in a broadcast limited to this package
         * (action: package name + [ACTION_FORM_TO_CUSTOMER], the fields as JSON in EXTRA_TEXT).
         */
        @JvmStatic
        fun sendEventFormToCustomer(context: Context, form: JSONObject) {
            val intent = Intent(context.packageName + ACTION_FORM_TO_CUSTOMER)
            intent.setPackage(context.packageName)
            intent.putExtra(Intent.EXTRA_TEXT, form.toString())
            context.sendBroadcast(intent)
        }

        private fun eventRequest(context: Context, inApp: InApp): EventInAppRequest {
            val request = EventInAppRequest(context)
            request.setInAppId(inApp.inAppId)
            request.setVersion(inApp.version)
            return request
        }
    }
}
