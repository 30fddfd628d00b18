// Stand-in for anyRTC's older audio manager (org.ar.common.utils.AR_AudioManager): init reports
// the audio state once on the main thread through the given Runnable, until close.
package org.ar.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AR_AudioManager {

    private Runnable onStateChange;

    public static AR_AudioManager create(Context context, Runnable onStateChange) {
        AR_AudioManager manager = new AR_AudioManager();
        manager.onStateChange = onStateChange;
        return manager;
    }

    public void init() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onStateChange != null) {
                    onStateChange.run();
                }
            }
        });
    }

    public void close() {
        onStateChange = null;
    }
}
