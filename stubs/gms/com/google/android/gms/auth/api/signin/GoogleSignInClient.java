// Stand-in for the Google Play services class GoogleSignInClient, used because the real library is not served here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Hands out the Intent of the sign-in screen; nothing in the stand-in answers it. */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * An Intent with action {@link GoogleSignIn#ACTION_SIGN_IN}. Whoever answers it puts the
     * account e-mail under {@link GoogleSignIn#EXTRA_ACCOUNT_EMAIL} in the result Intent.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        return intent;
    }
}
