/*
 * Writes the Navigator into OneButtonDialog's package-visible field; OneButtonDialogFactory calls
 * it after construction.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import com.daltetra.alsa.app.presentation.Navigator;

public final class OneButtonDialogInjector {
  public static void injectNavigator(OneButtonDialog instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
