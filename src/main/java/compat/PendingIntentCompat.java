/*
 * Works out once, at class load, the mutability flag to OR into PendingIntent flags, and offers a
 * pass-through for creating broadcast PendingIntents.
 */
package compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PendingIntentCompat {
    public static final int MUTABLE_FLAG;

    // FLAG_MUTABLE on Android S and later (S previews on API 30 included), otherwise 0.
    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int flag = 33554432;
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                String codename = Build.VERSION.CODENAME;
                // Only a one-letter codename from S to Z keeps the flag on API 30; for example "S"
                // keeps it, while "R" or "REL" gives 0.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        MUTABLE_FLAG = flag;
    }

    /**
     * The flags are passed to PendingIntent unchanged, so callers must add MUTABLE_FLAG
     * themselves.
     */
    public static PendingIntent createBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
