// Stand-in for the Tencent GDT ad SDK's splash-ad listener (not served; ad services are not
// rebuilt). Only the callbacks the stand-in SplashAD reports.
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADPresent();

    void onADDismissed();
}
