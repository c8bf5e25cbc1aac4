/*
 * Defines a Binder interface with one one-way call, checkLicense, plus the stub and proxy that
 * carry it between processes. A client wraps an IBinder with asInterface and calls the proxy,
 * which parcels the id, the text and the callback binder. The service side's onTransact unparcels
 * them in the same order and calls its own checkLicense. Both sides identify the interface by
 * DESCRIPTOR.
 */
package com.drabedex.utils.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.drabedex.crypto.AesCipher;
import com.drabedex.crypto.CipherFactory;
import com.drabedex.utils.license.checker.callback.LicenseCallback;

public interface LicenseService extends IInterface
{
    void checkLicense(long id, String text, LicenseCallback callback) throws RemoteException;

    abstract class LicenseServiceStub extends Binder implements LicenseService
    {
        private static final String DESCRIPTOR;

        static
        {
            // Built once when the class loads. The proxy writes it as the interface token and
            // onTransact checks it, so both ends must agree on these bytes.
            DESCRIPTOR = new String(new byte[]{99, 111, 109, 46, 97, 110, 100, 114, 111, 105, 100, 46, 118, 101, 110, 100, 105, 110, 103, 46, 108, 105, 99, 101, 110, 115, 105, 110, 103, 46, 73, 76, 105, 99, 101, 110, 115, 105, 110, 103, 83, 101, 114, 118, 105, 99, 101});
        }

        /**
         * Returns null for a null binder and the local object when the binder lives in this
         * process. Otherwise it returns a proxy that sends calls over the binder.
         */
        public static LicenseService asInterface(IBinder obj)
        {
            LicenseService service;
            if (obj == null)
            {
                service = null;
            }
            else
            {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                if (iInterface != null && iInterface instanceof LicenseService)
                {
                    service = (LicenseService) iInterface;
                }
                else
                {
                    service = new LicenseServiceProxy(obj);
                }
            }
            return service;
        }

        private static final class LicenseServiceProxy implements LicenseService
        {
            private IBinder remote;

            LicenseServiceProxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public final void checkLicense(long id, String text, LicenseCallback callback) throws RemoteException
            {
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(LicenseServiceStub.DESCRIPTOR);
                    data.writeLong(id);
                    data.writeString(text);
                    if (callback != null)
                    {
                        binder = callback.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    // Code 1 selects checkLicense in onTransact. Flag 1 is IBinder.FLAG_ONEWAY, so
                    // no reply parcel is passed and the call returns without waiting for the
                    // service.
                    this.remote.transact(1, data, null, 1);
                }
                finally
                {
                    // Recycling happens in finally so the pooled parcel goes back even when
                    // transact throws RemoteException.
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case 1:
                {
                    // Throws SecurityException for parcels whose token differs from DESCRIPTOR,
                    // before any field is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in exactly the order the proxy wrote them: long, then
                    // string, then binder.
                    long id = data.readLong();
                    String text = data.readString();
                    IBinder binder = data.readStrongBinder();
                    LicenseCallback callback;
                    if (binder == null)
                    {
                        callback = null;
                    }
                    else
                    {
                        // The callback interface descriptor is stored encrypted
                        IInterface iInterface = binder.queryLocalInterface(((AesCipher) CipherFactory.create("troedrianlejlugi"))
                                .decrypt("DofbKZwAtfVPl+O+3/gPQg3laeKbsBz+1W+PhP3lr3BnGIjwSZChZhNpCMXjVoSs+1PiQd8P6zToPm1n/hls7Q=="));
                        // Makes the same local-or-proxy choice as asInterface, keyed on a
                        // descriptor that is decrypted anew on every incoming call.
                        callback = iInterface != null && iInterface instanceof LicenseCallback ? (LicenseCallback) iInterface
                                : new LicenseCallback.LicenseCallbackStub.LicenseCallbackProxy(binder);
                    }
                    checkLicense(id, text, callback);
                    return true;
                }
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply names this interface's
                // descriptor.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }

}
