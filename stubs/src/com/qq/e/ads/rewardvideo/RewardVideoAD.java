// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// The reward video: loadAD reports a loaded ad; showAD reports an ad that was shown, watched to
// the end (reward) and closed. Callbacks are posted to the main thread, as the SDK answers
// asynchronously. Only the members the app calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.Collections;

public class RewardVideoAD {
    /** How long a loaded ad may still be shown. */
    public static final long VALID_MS = 30 * 60 * 1000L;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    public long getExpireTimestamp() { return expireTimestamp; }

    public void showAD() {
        shown = true;
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(Collections.<String, Object>emptyMap());
            listener.onADClose();
        });
    }
}
