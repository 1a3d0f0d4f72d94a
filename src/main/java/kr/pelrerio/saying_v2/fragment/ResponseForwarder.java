/*
 * Callback that passes every received request to its owning BaseFragment's onResponse, so
 * subclasses handle replies without implementing HttpCallback.
 */
package kr.pelrerio.saying_v2.fragment;

import kr.co.selreren.net.HttpCallback;
import kr.co.selreren.net.HttpRequest;

class ResponseForwarder implements HttpCallback {
	final BaseFragment owner;

	ResponseForwarder(BaseFragment baseFragment) {
		owner = baseFragment;
	}

	@Override
	public void onReceive(HttpRequest request) {
		owner.onResponse(request);
	}
}
