/*
 * Click handler that shares a given saying as plain text through an ACTION_SEND chooser started
 * from the fragment reached through parent. The text is the word, a newline and "- source -", with
 * no address appended, unlike ShareItemListener.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Intent;
import android.view.View;

import kr.pelrerio.saying_v2.vo.SayingVo;

class SayingShareListener implements View.OnClickListener {
	final SayingDetailFragment parent;

	private final SayingVo saying;

	SayingShareListener(SayingDetailFragment parent, SayingVo saying) {
		this.parent = parent;
		this.saying = saying;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		intent.putExtra("android.intent.extra.TEXT", (new StringBuilder(String.valueOf(saying.getPrb_word()))).append("\n- ").append(saying.getPrb_source()).append(" -")
				.toString());
		intent.setType("text/plain");
		parent.fragment.startActivity(Intent.createChooser(intent, "오늘의명언 공유하기"));
	}
}
