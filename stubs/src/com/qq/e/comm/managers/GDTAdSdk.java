// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt): init does
// nothing. Only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String id) {
    }
}
