/*
 * Dagger factory that builds an AuthHeaderInterceptor from four providers. Each call to get() asks
 * every provider again and returns a new interceptor built from the current values. create wraps
 * the providers, while newInstance builds directly from plain values without providers.
 */
package app.network.auth;

import dagger.internal.Provider;

import android.content.pm.PackageInfo;

import app.delegate.Delegate;

import device.DeviceInfo;

import dagger.internal.Factory;

public final class HeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<PackageInfo> packageInfoProvider;
    private final Provider<Integer> osVersionProvider;
    private final Provider<Delegate> tokenStoreProvider;

    /**
     * The constructor is private, so create is the only way to get a factory. Arguments go in
     * constructor order, not field order.
     */
    private HeaderInterceptorFactory(Provider<PackageInfo> packageInfoProvider, Provider<Delegate> tokenStoreProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<Integer> osVersionProvider) {
        this.packageInfoProvider = packageInfoProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.osVersionProvider = osVersionProvider;
    }

    public static HeaderInterceptorFactory create(Provider<PackageInfo> packageInfoProvider, Provider<Delegate> tokenStoreProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<Integer> osVersionProvider) {
        return new HeaderInterceptorFactory(packageInfoProvider, tokenStoreProvider, deviceInfoProvider, osVersionProvider);
    }

    public static AuthHeaderInterceptor newInstance(PackageInfo packageInfo, Delegate delegate, DeviceInfo deviceInfo, int osVersion) {
        return new AuthHeaderInterceptor(packageInfo, delegate, deviceInfo, osVersion);
    }

    @Override // dagger.internal.Provider
    public AuthHeaderInterceptor get() {
        // intValue() unboxes the provider's Integer, so a null OS version throws
        // NullPointerException here.
        return newInstance(this.packageInfoProvider.get(), this.tokenStoreProvider.get(), this.deviceInfoProvider.get(), this.osVersionProvider.get().intValue());
    }
}
