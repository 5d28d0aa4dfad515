// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// Video callbacks of a native ad. Only the members the app implements.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoCached(NativeExpressADView view);
    void onVideoComplete(NativeExpressADView view);
    void onVideoError(NativeExpressADView view, AdError error);
    void onVideoInit(NativeExpressADView view);
    void onVideoLoading(NativeExpressADView view);
    void onVideoPageClose(NativeExpressADView view);
    void onVideoPageOpen(NativeExpressADView view);
    void onVideoPause(NativeExpressADView view);
    void onVideoReady(NativeExpressADView view, long duration);
    void onVideoStart(NativeExpressADView view);
}
