// Stand-in for the Umeng analytics SDK's MobclickAgent (not served): events are kept in memory
// and sent nowhere. Only the members the app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;
    public static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        events.add(eventId);
    }

    public static void onKillProcess(Context context) {
    }
}
