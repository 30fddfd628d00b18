// Stand-in for anyRTC's audio routing manager (org.ar.common.utils.ARAudioManager). This device
// has one route, the speaker; start reports it once on the main thread.
package org.ar.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

public class ARAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedDevice, java.util.Set<AudioDevice> availableDevices);
    }

    private AudioManagerEvents events;

    public static ARAudioManager create(Context context) {
        return new ARAudioManager();
    }

    public void start(AudioManagerEvents audioManagerEvents) {
        events = audioManagerEvents;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (events != null) {
                    events.onAudioDeviceChanged(AudioDevice.SPEAKER_PHONE, EnumSet.of(AudioDevice.SPEAKER_PHONE));
                }
            }
        });
    }

    public void stop() {
        events = null;
    }
}
