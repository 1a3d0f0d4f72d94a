/*
 * Mirror of NextClickListener that uses prevNumber: it builds the info request for that number and
 * runs it with the progress flag set.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.co.selreren.net.HttpRequest;

class PrevClickListener implements View.OnClickListener {
	final SayingInfoFragment fragment;

	PrevClickListener(SayingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		HttpRequest request = fragment.createRequest(fragment.prevNumber);

		fragment.network.execute(true, request);
	}
}
