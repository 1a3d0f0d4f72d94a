/*
 * Click handler that shares the current saying as plain text through an ACTION_SEND chooser. The
 * text is the word, a newline, "- source -", and a fixed address on the following line.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Intent;
import android.view.View;

class InfoShareListener implements View.OnClickListener {
	final SayingInfoFragment fragment;

	InfoShareListener(SayingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		intent.putExtra("android.intent.extra.TEXT", (new StringBuilder(String.valueOf(fragment.saying.getPrb_word())))
				.append("\n- ").append(fragment.saying.getPrb_source())
				.append(" -\n http://share.example/u").toString());
		intent.setType("text/plain");
		fragment.startActivity(Intent.createChooser(intent, "오늘의명언 공유하기"));
	}
}
