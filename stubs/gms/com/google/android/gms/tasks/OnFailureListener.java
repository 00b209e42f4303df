// Stand-in for the Google Play services interface OnFailureListener, used because the real library is not served here.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
