// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// The requested size of a native ad. Only the members the app calls.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
