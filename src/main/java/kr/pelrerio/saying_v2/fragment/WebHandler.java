/*
 * Handler that calls the fragment's goBack for messages whose what is 1 and ignores all other
 * messages.
 */
package kr.pelrerio.saying_v2.fragment;

import android.os.Handler;
import android.os.Message;

class WebHandler extends Handler {
	final WebFragment fragment;

	WebHandler(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			fragment.goBack();
			break;
		default:
			break;
		}
	}
}
