/*
 * Click handler that requests the saying numbered by nextNumber, with the progress flag set, on
 * the fragment's own HttpManager, so the reply reaches InfoResponseListener.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.co.selreren.net.HttpRequest;

class NextClickListener implements View.OnClickListener {
	final SayingInfoFragment fragment;

	NextClickListener(SayingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		HttpRequest request = fragment.createRequest(fragment.nextNumber);

		fragment.network.execute(true, request);
	}
}
