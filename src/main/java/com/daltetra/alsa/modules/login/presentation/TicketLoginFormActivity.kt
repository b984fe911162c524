/*
 * Login form screen whose toolbar title and prefilled passenger identifier both come from intent
 * extras set by createIntent. It opens straight into email login.
 */
package com.daltetra.alsa.modules.login.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

class TicketLoginFormActivity : LoginFormActivity() {

    /**
     * Falls back to an empty title when the extras or the key are missing.
     */
    override fun getToolbarTitle() = intent.extras?.getString("key_toolbar_ticket", "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showEmailLogin(intent.extras?.getString("key_passenger_dni", "") ?: "")
    }

    companion object {
        fun createIntent(context: Context?, toolbarTitle: String, passengerDni: String): Intent {
            val intent = Intent(context, TicketLoginFormActivity::class.java)
            intent.putExtra("key_toolbar_ticket", toolbarTitle)
            intent.putExtra("key_passenger_dni", passengerDni)
            return intent
        }
    }
}
