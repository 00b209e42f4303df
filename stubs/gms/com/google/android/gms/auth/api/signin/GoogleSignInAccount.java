// Stand-in for the Google Play services class GoogleSignInAccount, used because the real library is not served here.
package com.google.android.gms.auth.api.signin;

/** A signed-in account, known only by its e-mail address. */
public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
