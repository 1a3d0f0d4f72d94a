package kr.pelrerio.saying_v2.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The back key steps the web view back while it can. Otherwise the key is left to the activity.
 */
class WebKeyListener implements View.OnKeyListener {
	final WebFragment fragment;

	WebKeyListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only the key-down counts. Without that check, the matching key-up would step back a
		// second time.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& ((WebView) view).canGoBack()) {
			fragment.goBack();
			return true;
		}
		// With no history left, false lets the activity handle the back key.
		return false;
	}
}
