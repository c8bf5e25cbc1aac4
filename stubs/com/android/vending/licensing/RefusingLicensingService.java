// Stand-in for the store's licensing host that AsyncChecker binds to. The real host is not
// rebuilt: this one answers every check with "not licensed" and signs nothing.
package com.android.vending.licensing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.drabedex.utils.license.checker.callback.LicenseCallback;
import com.drabedex.utils.licensing.LicenseService;

public final class RefusingLicensingService extends Service
{
    public static final int NOT_LICENSED = 1;

    private final LicenseService.LicenseServiceStub binder = new LicenseService.LicenseServiceStub()
    {
        @Override
        public void checkLicense(long id, String text, LicenseCallback callback) throws RemoteException
        {
            Parcel data = Parcel.obtain();
            try
            {
                data.writeInterfaceToken("com.android.vending.licensing.ILicenseResultListener");
                data.writeInt(NOT_LICENSED);
                data.writeString(null);
                data.writeString(null);
                // Transaction 1 is the answer; flag 1 (FLAG_ONEWAY) expects no reply.
                callback.asBinder().transact(1, data, null, 1);
            }
            finally
            {
                data.recycle();
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        // Hands itself out to callers in this process, as a bound local service does.
        @Override
        public IInterface queryLocalInterface(String descriptor)
        {
            // The descriptor is ignored, so any name gets this object. Android's Binder returns
            // its owner only for the descriptor it was attached with, and null otherwise.
            return this;
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }
}
