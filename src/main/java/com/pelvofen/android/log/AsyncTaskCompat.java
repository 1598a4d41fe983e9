/*
 * On API 11 and later, starts the AsyncTask on the shared thread pool executor so tasks can run in
 * parallel; older versions use plain execute.
 */
package com.pelvofen.android.log;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

@TargetApi(11)
public final class AsyncTaskCompat {
	
	@SafeVarargs
	public static void executeTask(AsyncTask task, Object... params) {
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			task.execute(params);
		}
	}
}
