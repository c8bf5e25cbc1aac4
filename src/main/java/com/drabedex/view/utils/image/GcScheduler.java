/*
 * Debounces explicit garbage collection: each scheduleGc call drops pending messages and posts one
 * 500 ms ahead, so a burst of calls yields a single gc 500 ms after the last. The Handler is bound
 * to the constructing thread's Looper.
 */
package com.drabedex.view.utils.image;

import android.os.Handler;
import android.os.Message;

public final class GcScheduler{
    public GcScheduler(){
        instance = this;
    }
    private static GcScheduler instance;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Runtime.getRuntime().gc();
        }
    };

    public final void scheduleGc(){
        int MIN_INTERVAL = 500;
        int MAX_INTERVAL = 1000;
        if(MIN_INTERVAL<=MAX_INTERVAL){
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(1, MIN_INTERVAL);
        }
        else{
            if(!handler.hasMessages(1)){
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, MIN_INTERVAL);
            }
        }
    }
}
