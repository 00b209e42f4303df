// Stand-in for the Google Play services interface Continuation, used because the real library is not served here.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
