/*
 * Click handler for one list row that sends a "zzim_add" request for that row's saying id through
 * the list fragment's request method, with the progress flag set. The reply reaches
 * SayingListFragment.onResponse through BaseFragment's forwarder.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.co.selreren.common.SayingRequestFactory;
import kr.co.selreren.net.HttpRequest;
import kr.pelrerio.saying_v2.vo.SayingVo;

class ZzimAddItemListener implements View.OnClickListener {
	final SayingListAdapter adapter;
	private final SayingVo saying;

	ZzimAddItemListener(SayingListAdapter adapter, SayingVo saying) {
		this.adapter = adapter;
		this.saying = saying;
	}

	@Override
	public void onClick(View view) {
		SayingRequestFactory factory = SayingRequestFactory.getInstance();
		HttpRequest request = factory.zzimActRequest("zzim_add",
				saying.getPrb_id());
		adapter.fragment.request(true, request);
	}
}
