// Stand-in for the Google Play services class GoogleApiAvailability, used because the real library is not served here.
package com.google.android.gms.common;

import android.content.Context;

/** Always reports Play services as available. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
