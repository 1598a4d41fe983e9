/*
 * Toasts the first error message only when errno is nonzero, then finishes the activity whenever
 * isFinish is set, even for errno 0.
 */
package com.pelvofen.httpclient;

import android.app.Activity;
import android.widget.Toast;

public class DefaultRequestFail implements RequestFail {

	@Override
	public final void handleFailure(boolean isFinish, Activity mcontext, int errno, String... errmes) {
		if (errno != 0)
			Toast.makeText(mcontext, errmes[0], Toast.LENGTH_SHORT).show();
		if (isFinish)
			mcontext.finish();
	}
}
