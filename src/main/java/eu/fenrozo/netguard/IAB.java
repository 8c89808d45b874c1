package eu.fenrozo.netguard;

import android.content.Context;

/**
 * Purchase record, a boolean per sku in the preferences "IAB". No billing service is wired in:
 * nothing in the app records a purchase, so every sku reads unpaid.
 */
public class IAB {
    public static boolean isPurchased(String sku, Context context) {
        return context.getSharedPreferences("IAB", Context.MODE_PRIVATE).getBoolean(sku, false);
    }
}
