// Stand-in for the Umeng analytics SDK's MobclickAgent (not served): events go nowhere. Only the
// members the app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
    }

    public static void onKillProcess(Context context) {
    }
}
