// Stand-in for the Google Play services class Drive, used because the real library is not served here.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;

/**
 * Entry point of the Drive stand-in. Files "created on Drive" are written into a local folder:
 * the system property {@link #DIR_PROPERTY}, default {@code <java.io.tmpdir>/drive}.
 */
public final class Drive {
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

    /** System property naming the local folder that plays the part of Drive. */
    public static final String DIR_PROPERTY = "gms.drive.dir";

    private Drive() {
    }

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        return new DriveClient(context);
    }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient();
    }

    static File directory() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "drive");
    }
}
