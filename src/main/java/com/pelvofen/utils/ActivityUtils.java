/*
 * Starts an activity of a given class from any context, adding fixed flags and letting an optional
 * listener put extras into the intent before launch.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
	
	public static void startActivity(Context context,Class cl){
		startActivity(context, cl, null);
	}
	
	public static void startActivity(Context context,Class cl,OnIntentPutListener listener){
		Intent intent = new Intent(context,cl);
		intent.addFlags(603979776);
		if(listener != null){
			listener.onIntentPut(intent);
		}
		context.startActivity(intent);
	}

	public interface OnIntentPutListener {
		void onIntentPut(Intent intent);
	}
	
}
