// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt): init only
// records the app id. Only the members the app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
