package com.oblazo.android.push.utils

import android.content.Context
import android.net.wifi.SupplicantState

import com.oblazo.android.push.api.Client
import com.oblazo.android.push.api.requests.EventRequest

/**
 * Clase que contiene todos los métodos de configuración referente a conexiones por WiFi.
 */
internal class WifiUtils {
    companion object {
        /**
         * Método encargado de enviar una solicitud de sincronización cuando se detecta una nueva red WiFi conectada por el
         * dispositivo.
         */
        fun setWifiRequest(context: Context, userWifi: String, supplicantState: SupplicantState){
            // Nothing is sent when the state and network equal the last ones stored, so repeated
            // callbacks are ignored. A disconnect is stored as an empty SSID.
            val networkSSID = PushPreferenceUtils.getNetworkSSID(context)
            val stateSSID = if (supplicantState != SupplicantState.DISCONNECTED) userWifi else ""
            if (networkSSID == stateSSID) {
                return
            }

            val eventRequest = EventRequest(context)
            eventRequest.setEventType("update")
            if(supplicantState != SupplicantState.DISCONNECTED) {
                eventRequest.setNetworkConnected(true)
                eventRequest.setNetworkSSID(userWifi)
            }else{
                eventRequest.setNetworkConnected(false)
                eventRequest.setNetworkSSID(null)
            }
            PushPreferenceUtils.setNetworkSSID(context, stateSSID)
            Client.postSendNetworkEvent(eventRequest, null)
        }
    }
}
