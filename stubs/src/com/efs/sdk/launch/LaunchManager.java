// Stand-in for the APM SDK's LaunchManager (not served): launch tracing does nothing. Only the
// members the app calls.
package com.efs.sdk.launch;

import android.content.Context;

public class LaunchManager {
    public static void onTraceApp(Context context, String point, boolean start) {
    }
}
