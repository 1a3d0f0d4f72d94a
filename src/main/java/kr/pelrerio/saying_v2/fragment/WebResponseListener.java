/*
 * Callback for WebFragment's HttpManager that wraps each reply's body in a JsonData and does
 * nothing further with it.
 */
package kr.pelrerio.saying_v2.fragment;

import kr.co.selreren.net.HttpCallback;
import kr.co.selreren.net.HttpRequest;
import kr.co.selreren.net.JsonData;

class WebResponseListener implements HttpCallback {
	final WebFragment fragment;

	WebResponseListener(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(HttpRequest request) {
		new JsonData(request.getResponse());
	}
}
