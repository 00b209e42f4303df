// Stand-in for the Google Play services class Task, used because the real library is not served here.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * A task that is already complete when created. Listeners and continuations run at once on the
 * calling thread.
 */
public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Stand-in helper: a successful task carrying result. */
    public static <T> Task<T> completed(T result) {
        return new Task<>(result, null);
    }

    /** Stand-in helper: a failed task carrying exception. */
    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Returns the result, or throws an unchecked exception wrapping the failure. */
    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeException(exception.getMessage(), exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** Runs continuation now; whatever it throws becomes the failure of the returned task. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        try {
            return completed(continuation.then(this));
        } catch (Exception e) {
            return failed(e);
        }
    }
}
