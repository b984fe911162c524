// Stand-in for Google Pay (play-services-wallet, not served by any registry): a payment service,
// so it answers not ready to pay and loads no payment data; only a test may set it ready.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
