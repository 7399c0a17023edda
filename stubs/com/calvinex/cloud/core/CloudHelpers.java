// Stand-in for the Calvinex cloud core (absent): runs the SDK's background tasks.
package com.calvinex.cloud.core;

import android.os.AsyncTask;

public final class CloudHelpers {
    private CloudHelpers() {
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <P> void executeAsyncTask(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
