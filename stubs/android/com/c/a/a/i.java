/*
 * Stand-in for the channel reader com.c.a.a.i (not served here): the app's channel from the
 * manifest's "CHANNEL" meta-data, else the default.
 */
package com.c.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class i {
    public static String a(Context context, String defaultChannel) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
