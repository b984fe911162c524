/*
 * Declares a dependency module for WalletInfoActivity with no provide methods of its own.
 */
package app.wallet.di

import app.di2.ActivityModule
import com.daltetra.alsa.modules.wallet.info.WalletInfoActivity

class WalletInfoModule : ActivityModule<WalletInfoActivity>()
