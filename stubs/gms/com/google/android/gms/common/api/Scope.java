// Stand-in for the Google Play services class Scope, used because the real library is not served here.
package com.google.android.gms.common.api;

/** An OAuth scope, kept as its URI string. */
public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public String getScopeUri() {
        return uri;
    }
}
