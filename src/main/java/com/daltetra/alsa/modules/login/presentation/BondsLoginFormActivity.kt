/*
 * Login form screen built on the shared login form activity, with its own toolbar title. Once
 * created, it prepares the form and sets up bottom navigation. Its companion builds a plain launch
 * intent with no extras.
 */
package com.daltetra.alsa.modules.login.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltetra.alsa.R

class BondsLoginFormActivity : LoginFormActivity() {

    override fun getToolbarTitle() = getString(R.string.login_bonds_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareLoginForm()
        setupBottomNavigation(bottomNavigation, 2131362952)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, BondsLoginFormActivity::class.java)
        }
    }
}
