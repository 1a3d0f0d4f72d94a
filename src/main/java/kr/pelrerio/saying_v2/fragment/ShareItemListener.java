/*
 * Click handler for one list row that shares that row's saying as plain text through an
 * ACTION_SEND chooser started from the list fragment. The text is the word, a newline, "- source
 * -", and a fixed address on the next line.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Intent;
import android.view.View;

import kr.pelrerio.saying_v2.vo.SayingVo;

class ShareItemListener implements View.OnClickListener {
	final SayingListAdapter adapter;
	private final SayingVo saying;

	ShareItemListener(SayingListAdapter adapter, SayingVo saying) {
		this.adapter = adapter;
		this.saying = saying;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		intent.putExtra("android.intent.extra.TEXT", (new StringBuilder(String.valueOf(saying.getPrb_word()))).append("\n- ").append(saying.getPrb_source())
				.append(" -\n http://share.example/u").toString());
		intent.setType("text/plain");
		adapter.fragment.startActivity(Intent.createChooser(intent, "오늘의명언 공유하기"));
	}
}
