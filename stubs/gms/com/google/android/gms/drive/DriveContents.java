// Stand-in for the Google Play services class DriveContents, used because the real library is not served here.
package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/** File contents kept in memory; closing the stream keeps what was written. */
public class DriveContents {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    DriveContents() {
    }

    public OutputStream getOutputStream() {
        return bytes;
    }

    byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
