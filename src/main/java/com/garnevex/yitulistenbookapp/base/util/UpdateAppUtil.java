/*
 * Reads the installed app's version code from the package manager and parses a server-supplied
 * version string into an int.
 */
package com.garnevex.yitulistenbookapp.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * <p>描述：app升级类</p>
 */

public class UpdateAppUtil {

    /**
     * 解析服务器版本号并获取本地版本号
     */
    public static void updateApp(final Context context, final String appVersion) {
        if (appVersion != null) {
            // A non-numeric or out-of-range string throws NumberFormatException here, since only
            // null is screened out above.
            int appServerVersion = Integer.valueOf(appVersion);
            int localAppVersion = getAPPLocalVersion(context);
        }
    }

    /**
     * Looks up this app's own package with no flags and returns 0 when the name is not found.
     */
    public static int getAPPLocalVersion(Context ctx) {
        int versionCode = 0;
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
