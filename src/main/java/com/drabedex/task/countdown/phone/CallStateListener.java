package com.drabedex.task.countdown.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.drabedex.task.countdown.CountdownListener;

import java.lang.ref.WeakReference;

/**
 * Listens to phone call state.
 */
public final class CallStateListener extends PhoneStateListener {

    /**
     * Held weakly so that registering this listener with the telephony service does not keep the
     * countdown listener alive.
     */
    private final WeakReference<CountdownListener> controller;

    public CallStateListener(CountdownListener countdownListener) {
        controller = new WeakReference<CountdownListener>(countdownListener);
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // Ringing or off-hook states pause the countdown. Idle and a cleared reference are ignored, and
        // any exception from pause is swallowed.
        if (state != TelephonyManager.CALL_STATE_IDLE && controller != null && controller.get() != null) {
            try {
                controller.get().pause();
            } catch (Exception ex) {
                // does not matter
            }
        }
    }
}
