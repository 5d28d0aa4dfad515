// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// The view of a loaded native ad (never built, as no ad loads). Only the members the app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() { return boundData; }

    public void setMediaListener(NativeExpressMediaListener listener) { mediaListener = listener; }

    public void render() {}

    public void destroy() { removeAllViews(); }
}
