/*
 * Static helpers that read device facts: SDK level, processor count, primary ABI, a Google account
 * email and the ANDROID_ID. getMetrics joins several of them into one line tagged OS, DEV and CPU.
 */
package com.dorvatra.comp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Patterns;

import java.util.regex.Pattern;

public class DeviceInfo {
    /**
     * Characters that getMetrics replaces with spaces.
     */
    private static final String RemoveRegExp = "[<>'\"&]";

    public static int getAndroidVersion() { return Build.VERSION.SDK_INT; }

    public static int getCpuCount() { return Runtime.getRuntime().availableProcessors(); }

    /**
     * Falls back from Build.CPU_ABI to the os.arch property and then to "Unknown", so the result
     * is never null or empty.
     */
    public static String getPrimaryAbi() {
        String result = Build.CPU_ABI;

        if (result == null || result.length() == 0)
            result = System.getProperty("os.arch");

        if (result == null || result.length() == 0)
            result = "Unknown";

        return result;
    }

    /**
     * Returns the first account whose name is an email address and whose type is com.google, or an
     * empty string if no account qualifies.
     */
    public static String getEmail(@NonNull Context context) {
        String result = "";

        final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        final Account[] accounts = AccountManager.get(context).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches() &&
                    account.type.equalsIgnoreCase("com.google")
            )
                return account.name;
        }

        return result;
    }

    public static String getUniqueID(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMetrics() {
        String os = "OS[" + "Android " + getAndroidVersion() + "]";
        String cpu = "CPU[" + getPrimaryAbi() + " x " + getCpuCount() + "]";
        String dev = "DEV[" + Build.MANUFACTURER + ";" + Build.MODEL + "]";

        String metrics = os + " " + dev + " " + cpu;
        // Gives a line such as "OS[Android 30] DEV[maker;model] CPU[arm64-v8a x 8]". A model named
        // "A&B" would appear as "A B".
        metrics = metrics.replaceAll(RemoveRegExp, " ");

        return metrics;
    }

}
