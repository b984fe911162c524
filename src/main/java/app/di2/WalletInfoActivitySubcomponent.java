/*
 * Declares the injector for WalletInfoActivity; its Builder makes one injector per activity
 * instance.
 */
package app.di2;

import com.daltetra.alsa.modules.wallet.info.WalletInfoActivity;

import dagger.android.AndroidInjector;

public interface WalletInfoActivitySubcomponent extends AndroidInjector<WalletInfoActivity> {

    interface Builder extends AndroidInjector.Factory<WalletInfoActivity> { }
}
