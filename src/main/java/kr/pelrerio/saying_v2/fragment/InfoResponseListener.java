/*
 * Handles the detail fragment's server replies by request id. For SAYING_INFO it stores the
 * neighbour numbers and the parsed saying, redraws the views and removes the loading view. For
 * ZZIM_ACT it shows the server's msg whatever the result value is. Replies with any other id are
 * ignored.
 */
package kr.pelrerio.saying_v2.fragment;

import kr.co.selreren.net.HttpCallback;
import kr.co.selreren.net.HttpRequest;
import kr.co.selreren.net.JsonData;
import kr.pelrerio.saying_v2.vo.SayingVo;

class InfoResponseListener implements HttpCallback {
	final SayingInfoFragment fragment;

	InfoResponseListener(SayingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(HttpRequest request) {
		JsonData json = new JsonData(request.getResponse());
		if (request.getId().equals("SAYING_INFO")) {

			fragment.nextNumber = json.getValueInt("pn_n");
			fragment.prevNumber = json.getValueInt("pn_p");

			fragment.saying = json.getBean(SayingVo.class);

			fragment.bindSaying();
			fragment.finishLoading();

		} else if (request.getId().equals("ZZIM_ACT")) {

			if (json.getValue("result").equals("Y")) {
				fragment.getMessenger().showMessage(json.getValue("msg"));
			} else {
				fragment.getMessenger().showMessage(json.getValue("msg"));
			}

		}
	}
}
