/*
 * Passes each message whose what is 65289 and whose arg1 is one of ten fixed codes to every
 * PanoramaListener in its list, with arg1 and arg2; any other message, or an empty list, is
 * ignored.
 */
package com.baidu.pplatform.comapi.panorama;

import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

class PanoramaMessageDispatcher {
	private ArrayList listeners;
	
	public PanoramaMessageDispatcher() {
		listeners = new ArrayList();
	}
	
	public void dispatchMessage(Message message) {
		if (message.what != 65289
				|| listeners == null || listeners.size() == 0) {
			return;
		}

		switch (message.arg1) {
			case 91:
			case 90:
			case 92:
			case 93:
			case 94:
			case 66:
			case 62:
			case 69:
			case 61:
			case 70:
				for (Iterator it = listeners.iterator(); it.hasNext();) {
					((PanoramaListener) it.next()).onPanoramaMessage(
							message.arg1, message.arg2);
				}

				break;
			default:
				break;
		}
	}
}
