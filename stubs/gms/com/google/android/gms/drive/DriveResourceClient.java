// Stand-in for the Google Play services class DriveResourceClient, used because the real library is not served here.
package com.google.android.gms.drive;

import com.google.android.gms.tasks.Task;

public class DriveResourceClient {
    DriveResourceClient() {
    }

    /** New, empty contents held in memory until a file is created from them. */
    public Task<DriveContents> createContents() {
        return Task.completed(new DriveContents());
    }
}
