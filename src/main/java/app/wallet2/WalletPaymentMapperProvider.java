/*
 * Supplies WalletPaymentMapper instances for injection: get and newInstance build a new mapper on
 * each call, while getInstance returns one provider created on first use through InstanceHolder.
 */
package app.wallet2;

import dagger.internal.Factory;

public final class WalletPaymentMapperProvider implements Factory<WalletPaymentMapper> {
	@Override
	public WalletPaymentMapper get() {
		return newInstance();
	}

	public static WalletPaymentMapperProvider getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static WalletPaymentMapper newInstance() {
		return new WalletPaymentMapper();
	}

	private static final class InstanceHolder {
		static final WalletPaymentMapperProvider INSTANCE = new WalletPaymentMapperProvider();
	}
}
