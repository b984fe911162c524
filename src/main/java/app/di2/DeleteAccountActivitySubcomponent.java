/*
 * Declares the members injector for DeleteAccountActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.userProfile.deleteAccount.presentation.DeleteAccountActivity;

import dagger.android.AndroidInjector;

public interface DeleteAccountActivitySubcomponent extends AndroidInjector<DeleteAccountActivity> {

    interface Builder extends AndroidInjector.Factory<DeleteAccountActivity> {}
}
