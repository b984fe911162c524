/*
 * Login form screen that, once created, passes any deep-link data to the presenter as an
 * activation link. It also tells the presenter whether it was opened from a booking. The
 * companion's intent stores that flag under the same key that onCreate reads back, so the two must
 * stay in step.
 */
package com.daltetra.alsa.modules.login.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltetra.alsa.R

class JalraVikLoginFormActivity : LoginFormActivity() {

    override fun getToolbarTitle() = getString(R.string.jalravik_login_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null or empty data string skips activation, so a plain launch only sets the linked
        // flag.
        if (intent.dataString?.isNotEmpty() == true)
            presenter.onActivationLink(intent.dataString)

        if (intent.extras != null) {
            val extras = intent.extras
            // getBoolean returns false when the key is absent, so an intent not built by
            // createIntent counts as not linked.
            presenter.setLinked(extras?.getBoolean("key_from_booking") ?: false)
        } else {
            presenter.setLinked(false)
        }

        setupBottomNavigation(bottomNavigation, R.id.content)
    }

    companion object {
        fun createIntent(context: Context, fromBooking: Boolean): Intent {
            val intent = Intent(context, JalraVikLoginFormActivity::class.java)
            intent.putExtra("key_from_booking", fromBooking)
            return intent
        }
    }
}
