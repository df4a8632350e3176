// Stand-in for the StartApp ad SDK, which can't be had here: a load reports onReceiveAd later on the
// main thread; showing a loaded ad logs it, as if the user closed it at once.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(AdEventListener listener) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onReceiveAd(this);
            }
        });
    }

    public void showAd() {
        if (loaded) {
            loaded = false;
            Log.i("StartAppAd", "shown");
        }
    }
}
