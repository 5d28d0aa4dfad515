// Stand-in for the Tencent GDT ad SDK's splash ad (not served; ad services are not rebuilt):
// fetchAndShowIn reports an ad that was shown and closed, and shows nothing. Only the members
// the app calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        listener.onADPresent();
        listener.onADDismissed();
    }
}
