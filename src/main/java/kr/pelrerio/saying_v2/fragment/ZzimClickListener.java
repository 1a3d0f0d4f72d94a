/*
 * Detail-screen counterpart of ZzimAddItemListener. It sends a "zzim_add" request for the current
 * saying's id on the fragment's HttpManager with the progress flag set, so InfoResponseListener
 * receives the reply.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.co.selreren.common.SayingRequestFactory;
import kr.co.selreren.net.HttpRequest;

class ZzimClickListener implements View.OnClickListener {
	final SayingInfoFragment fragment;

	ZzimClickListener(SayingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		SayingRequestFactory factory = SayingRequestFactory.getInstance();

		HttpRequest request = factory.zzimActRequest("zzim_add",
				fragment.saying.getPrb_id());
		fragment.network.execute(true, request);
	}
}
