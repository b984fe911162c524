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
            // Nothing is sent when userWifi equals the last stored SSID, so repeated callbacks for
            // the same network are ignored.
            val networkSSID = PushPreferenceUtils.getNetworkSSID(context)
            if (networkSSID?.let { userWifi == it } == true) {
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
            // The SSID is saved for disconnects too, so a following callback with the same
            // userWifi, connected or not, sends nothing.
            PushPreferenceUtils.setNetworkSSID(context, userWifi)
            Client.postSendNetworkEvent(eventRequest, null)
        }
    }
}
