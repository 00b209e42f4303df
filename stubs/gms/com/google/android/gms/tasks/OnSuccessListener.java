// Stand-in for the Google Play services interface OnSuccessListener, used because the real library is not served here.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
