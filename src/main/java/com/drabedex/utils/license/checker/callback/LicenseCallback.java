/*
 * Gives the licence check callback both a local binder form and a remote proxy form.
 */
package com.drabedex.utils.license.checker.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which a licence check answers LicenseService; the proxy stands for a
 * callback that lives in another process.
 */
public interface LicenseCallback extends IInterface
{
    abstract class LicenseCallbackStub extends Binder implements LicenseCallback
    {
        @Override
        public IBinder asBinder()
        {
            // The stub is itself the binder, so a local caller gets this object back.
            return this;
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
                // The proxy only wraps the remote handle and returns it unchanged.
                return remote;
            }
        }
    }
}
