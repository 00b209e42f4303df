// Stand-in for the Google Play services class ConnectionResult, used because the real library is not served here.
package com.google.android.gms.common;

/** Status codes of Play services availability. Only SUCCESS is ever reported here. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 4;
    public static final int SERVICE_UPDATING = 5;

    private ConnectionResult() {
    }
}
