// Stand-in for Huawei HMF tasks (com.huawei.hmf.tasks): a finished task whose listeners are called on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TResult mResult;
    private final Exception mException;

    public Task(TResult result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (mException == null) {
            mHandler.post(() -> listener.onSuccess(mResult));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (mException != null) {
            mHandler.post(() -> listener.onFailure(mException));
        }
        return this;
    }
}
