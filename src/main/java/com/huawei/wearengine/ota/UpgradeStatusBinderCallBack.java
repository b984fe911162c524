/*
 * Defines a Binder interface that carries an upgrade status string for a Device between processes.
 * The stub side decodes an incoming transaction and calls onStatus. asInterface returns the local
 * object when the binder lives in this process, and otherwise wraps it in a proxy that marshals
 * the call. Both sides share one wire layout: the interface token, a 0/1 presence flag, the Device
 * parcel when the flag is 1, then the status string. The reply carries the no-exception marker,
 * then the same flag and Device, so the caller's Device object is refreshed after the call.
 */
package com.huawei.wearengine.ota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.device.Device;

public interface UpgradeStatusBinderCallBack extends IInterface {
    /**
     * This is the only remote method and is dispatched as FIRST_CALL_TRANSACTION; a null device
     * travels as flag 0 with no parcel after it.
     */
    void onStatus(Device device, String status) throws RemoteException;

    abstract class UpgradeStatusBinderCallBackStub extends Binder implements UpgradeStatusBinderCallBack {
        public UpgradeStatusBinderCallBackStub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, so asInterface skips the proxy for callers in the same process.
            attachInterface(this, "com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
        }

        /**
         * Returns the proxy's static fallback, which stays null unless something assigns it; the
         * proxy uses it only when transact returns false.
         */
        public static UpgradeStatusBinderCallBack getDefaultImpl() {
            return UpgradeStatusBinderCallBackProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Device device;
            // Codes other than the single method call and the descriptor query go to Binder's
            // default handling.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
                return true;
            }
            // Rejects a parcel whose token differs from this descriptor before anything else is
            // read.
            data.enforceInterface("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
            // Reads must follow the proxy's write order: flag, Device, then the status string.
            if (data.readInt() != 0) {
                device = Device.CREATOR.createFromParcel(data);
            } else {
                device = null;
            }
            onStatus(device, data.readString());
            reply.writeNoException();
            // Writes the Device back after onStatus, using PARCELABLE_WRITE_RETURN_VALUE, so
            // changes made by the callee reach the proxy.
            if (device != null) {
                reply.writeInt(1);
                device.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        /**
         * Returns null for a null binder, the same object when the binder is local and implements
         * this interface, and a new proxy otherwise.
         */
        public static UpgradeStatusBinderCallBack asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UpgradeStatusBinderCallBack)) {
                return new UpgradeStatusBinderCallBackProxy(iBinder);
            }
            return (UpgradeStatusBinderCallBack) queryLocalInterface;
        }

        private static class UpgradeStatusBinderCallBackProxy implements UpgradeStatusBinderCallBack {
            /**
             * Static fallback shared by every proxy instance.
             */
            public static UpgradeStatusBinderCallBack defaultImpl;
            private IBinder remote;

            UpgradeStatusBinderCallBackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.huawei.wearengine.ota.UpgradeStatusBinderCallBack
            public void onStatus(Device device, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Written first so that the stub's enforceInterface check passes.
                    obtain.writeInterfaceToken("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
                    if (device != null) {
                        obtain.writeInt(1);
                        device.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(str);
                    // Flag 0 makes a synchronous call that waits for the reply. When transact
                    // returns false and a fallback is set, the call runs locally and the reply
                    // parcel is never read.
                    if (!this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, obtain, obtain2, 0) && UpgradeStatusBinderCallBackStub.getDefaultImpl() != null) {
                        UpgradeStatusBinderCallBackStub.getDefaultImpl().onStatus(device, str);
                        return;
                    }
                    obtain2.readException();
                    // When the reply flag is 1, the echoed Device is read into the caller's object
                    // in place.
                    if (obtain2.readInt() != 0) {
                        device.readFromParcel(obtain2);
                    }
                } finally {
                    // Both parcels come from Parcel's pool and are returned on every path,
                    // including the early return and exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
