package eu.fenrozo.netguard;

import android.content.Context;
import android.os.Build;

public class Util {
    // Per-app filtering goes through Android's VpnService, which needs Android 5.0 (API 21).
    public static boolean canFilter(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
