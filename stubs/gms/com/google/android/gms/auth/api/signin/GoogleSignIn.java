// Stand-in for the Google Play services class GoogleSignIn, used because the real library is not served here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Signs nobody in by itself. A sign-in succeeds only when the result Intent of the sign-in
 * screen carries an account e-mail under {@link #EXTRA_ACCOUNT_EMAIL}; that account then becomes
 * the last signed-in account.
 */
public final class GoogleSignIn {
    /** Action of the Intent returned by {@link GoogleSignInClient#getSignInIntent()}. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    /** Result-Intent extra (String) with the e-mail of the account that signed in. */
    public static final String EXTRA_ACCOUNT_EMAIL = "authAccount";

    /** Extra (boolean) on the sign-in Intent: whether the caller asked for the e-mail. */
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.REQUEST_EMAIL";

    /** Status code carried in the message of the failure when no account came back (cancelled). */
    public static final int STATUS_SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastAccount;
    // The application that was current when lastAccount signed in. Each Robolectric test gets a
    // fresh application, so an account does not leak from one test into the next.
    private static Object lastAccountApplication;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account of the last successful sign-in result, or null if there was none. */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        if (lastAccount == null) {
            return null;
        }
        Object app = context == null ? null : context.getApplicationContext();
        if (lastAccountApplication != null && app != null && app != lastAccountApplication) {
            return null;
        }
        return lastAccount;
    }

    /**
     * A completed task: successful with the account whose e-mail the Intent carries under
     * {@link #EXTRA_ACCOUNT_EMAIL}, else failed (data null or without an e-mail: cancelled).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null || email.isEmpty()) {
            return Task.failed(new Exception(STATUS_SIGN_IN_CANCELLED + ": sign-in cancelled or failed"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email);
        synchronized (GoogleSignIn.class) {
            lastAccount = account;
            lastAccountApplication = currentApplication();
        }
        return Task.completed(account);
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
