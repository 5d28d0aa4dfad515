// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// The native-express ad: a load always reports "no ad" (posted to the main thread, as the SDK
// answers asynchronously), so the app shows its placeholder. Only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import java.util.List;

public class NativeExpressAD {
    public static final int NO_AD_CODE = 5004;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) { videoOption = option; }

    public VideoOption getVideoOption() { return videoOption; }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD_CODE, "no ad")));
    }

    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onADLoaded(List<NativeExpressADView> views);
        void onNoAD(AdError error);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
    }
}
