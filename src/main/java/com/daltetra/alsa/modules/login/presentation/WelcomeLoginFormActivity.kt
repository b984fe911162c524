/*
 * Login form screen with a fixed toolbar title and bottom navigation, started by an intent that
 * carries no extras.
 */
package com.daltetra.alsa.modules.login.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltetra.alsa.R

class WelcomeLoginFormActivity : LoginFormActivity() {

    override fun getToolbarTitle() = getString(R.string.login_bonds_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomNavigation(bottomNavigation, R.id.content)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, WelcomeLoginFormActivity::class.java)
        }
    }
}
