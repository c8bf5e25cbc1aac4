/*
 * Binds to the store's licensing service, sends it this check's nonce, the package name and a
 * Result binder, and waits for the service to call that binder back. The answer arrives on a
 * binder thread, so finish posts to the main thread before it does anything. There it unbinds,
 * downgrades a licensed answer that fails verify, saves the code through CheckData and then calls
 * exactly one listener method. Each instance has one nonce, so a verified answer always belongs to
 * a check started by that instance.
 */
package com.drabedex.utils.server.client.check;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.drabedex.utils.license.checker.callback.LicenseCallback;
import com.drabedex.utils.licensing.LicenseService;
import com.drabedex.utils.server.client.data.CheckData;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the store's licensing service whether this package is licensed and reports the answer on
 * the main thread. An answer is accepted only when its signed data carries this check's nonce and
 * package and its signature verifies with the app id's public key.
 */
public final class AsyncChecker
{
    static final String ACTION = "com.android.vending.licensing.ILicensingService";
    static final String HOST_PACKAGE = "com.android.vending";
    static final String RESULT_DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";
    /**
     * The service's response codes. ERROR_NOT_AVAILABLE is also what the listener gets when
     * binding or the remote call fails.
     */
    static final int LICENSED = 0;
    static final int NOT_LICENSED = 1;
    static final int ERROR_NOT_AVAILABLE = 3;

    private final Context context;
    private final CheckData data;
    private final String appId;
    /**
     * Main-looper handler: the listener and CheckData always run on the main thread, whatever
     * thread the binder answer came in on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Drawn once per checker. verify requires the signed data to echo it, so a signed answer saved
     * from another check is rejected.
     */
    private final long nonce = new SecureRandom().nextLong();

    public AsyncChecker(Context context, CheckData data, String appId)
    {
        // Application context, so the bound connection does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.data = data;
        this.appId = appId;
    }

    public final void start(final CheckListener listener)
    {
        ServiceConnection connection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder)
            {
                // asInterface may return null for a missing binder. The code throws instead, so
                // that case takes the same failure path as a remote error.
                LicenseService service = LicenseService.LicenseServiceStub.asInterface(binder);
                try
                {
                    if (service == null)
                        throw new RemoteException();
                    // The Result holds this connection so that finish can unbind it once the
                    // answer comes in.
                    service.checkLicense(nonce, context.getPackageName(), new Result(listener, this));
                }
                catch (RemoteException e)
                {
                    // A negative code marks a failed call. finish turns it into
                    // onError(ERROR_NOT_AVAILABLE) and saves nothing.
                    finish(this, listener, -1, null, null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name)
            {
            }
        };
        boolean bound;
        try
        {
            // setPackage limits the intent to the store package. bindService returns false when no
            // matching service exists.
            bound = context.bindService(new Intent(ACTION).setPackage(HOST_PACKAGE), connection, Context.BIND_AUTO_CREATE);
        }
        catch (SecurityException e)
        {
            bound = false;
        }
        // This failure path calls onError right away on the caller's thread. Every other outcome
        // reaches the listener later, posted to the main thread.
        if (!bound)
            listener.onError(ERROR_NOT_AVAILABLE);
    }

    private void finish(final ServiceConnection connection, final CheckListener listener, final int code,
                        final String signedData, final String signature)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Unbinding a connection that is no longer registered throws
                    // IllegalArgumentException. The catch keeps that from crashing the main
                    // thread.
                    context.unbindService(connection);
                }
                catch (IllegalArgumentException e)
                {
                }
                if (code < 0)
                {
                    listener.onError(ERROR_NOT_AVAILABLE);
                    return;
                }
                // Only LICENSED answers are verified; other codes pass through unchanged. Example:
                // code 0 whose signature fails gives 1, which is saved and reported as
                // onResponse(1).
                int result = code == LICENSED && !verify(signedData, signature) ? NOT_LICENSED : code;
                // Saved before the listener runs, so a listener that reads the stored data already
                // sees this result.
                data.save(result);
                if (result == LICENSED)
                    listener.onAccepted();
                else
                    listener.onResponse(result);
            }
        });
    }

    private boolean verify(String signedData, String signature)
    {
        try
        {
            // appId is read as a Base64 X.509 public key. A bad key, a bad signature encoding or a
            // null argument all land in the catch and count as not verified.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(appId, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            // Example: with nonce 42 and package p the data must begin "0|42|p|". A valid
            // signature over data for another nonce or package still fails.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT))
                    && signedData.startsWith(LICENSED + "|" + nonce + "|" + context.getPackageName() + "|");
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Receives the service's one-way answer: transaction 1 with the response code, the signed
     * response data and its signature.
     */
    private final class Result extends LicenseCallback.LicenseCallbackStub
    {
        private final CheckListener listener;
        private final ServiceConnection connection;

        Result(CheckListener listener, ServiceConnection connection)
        {
            this.listener = listener;
            this.connection = connection;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Other transaction codes are left to the stub's own handling.
            if (code != 1)
                return super.onTransact(code, data, reply, flags);
            // Rejects a parcel whose interface token is not the result listener's descriptor.
            data.enforceInterface(RESULT_DESCRIPTOR);
            // Arguments are evaluated left to right, so the parcel is read in the order code,
            // signed data, signature.
            finish(connection, listener, data.readInt(), data.readString(), data.readString());
            return true;
        }
    }
}
