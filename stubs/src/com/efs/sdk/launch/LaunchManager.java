// Stand-in for the APM SDK's LaunchManager (not served): launch tracing is a no-op that only
// remembers the last trace point. Only the members the app calls.
package com.efs.sdk.launch;

import android.content.Context;

public class LaunchManager {
    public static String lastTrace;

    public static void onTraceApp(Context context, String point, boolean start) {
        lastTrace = point + (start ? ":start" : ":end");
    }
}
