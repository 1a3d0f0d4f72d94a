package kr.pelrerio.saying_v2.fragment;

import android.content.Intent;

import kr.co.selreren.widget.AppWebViewListener;

/**
 * Starts the web view's file picker as request code 1, whose result onActivityResult hands back,
 * and passes a page's step back to the main thread as WebHandler's message 1.
 */
class WebViewEventListener implements AppWebViewListener {
	final WebFragment fragment;

	WebViewEventListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFileChooser(Intent intent) {
		// Request code 1 has to match what onActivityResult checks before it hands the result to
		// the web view.
		fragment.startActivityForResult(intent, 1);
	}

	@Override
	public void onBack() {
		// onBack comes on the script thread, so the step back is done through the handler on the
		// main thread.
		fragment.handler.sendEmptyMessage(1);
	}
}
