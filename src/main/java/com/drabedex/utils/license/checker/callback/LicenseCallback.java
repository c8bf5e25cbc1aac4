package com.drabedex.utils.license.checker.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the licensing service answers a LicenseService.checkLicense
 * call: one one-way call with the response code, the signed response data and its signature.
 */
public interface LicenseCallback extends IInterface
{
    void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;

    abstract class LicenseCallbackStub extends Binder implements LicenseCallback
    {
        private static final String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";

        public LicenseCallbackStub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            if (code == 1)
            {
                data.enforceInterface(DESCRIPTOR);
                verifyLicense(data.readInt(), data.readString(), data.readString());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static final class LicenseCallbackProxy implements LicenseCallback
        {
            private final IBinder remote;

            public LicenseCallbackProxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(responseCode);
                    data.writeString(signedData);
                    data.writeString(signature);
                    // Flag 1 is FLAG_ONEWAY: nothing is read back.
                    remote.transact(1, data, null, 1);
                }
                finally
                {
                    data.recycle();
                }
            }
        }
    }
}
