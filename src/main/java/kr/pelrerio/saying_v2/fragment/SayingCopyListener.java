/*
 * Click handler that copies a given saying to the clipboard of the fragment reached through
 * parent. The text is the word, a newline, "- source -", and a fixed address on a further line. It
 * then shows a confirmation through that fragment's messenger.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.pelrerio.saying_v2.vo.SayingVo;

class SayingCopyListener implements View.OnClickListener {
	private final SayingVo saying;
	final SayingDetailFragment parent;

	SayingCopyListener(SayingDetailFragment parent, SayingVo saying) {
		this.parent = parent;
		this.saying = saying;
	}

	@Override
	public void onClick(View view) {
		parent.fragment.clipboard.setText((new StringBuilder(String.valueOf(saying
				.getPrb_word()))).append("\n- ")
				.append(saying.getPrb_source()).append(" -\n http://share.example/u")
				.toString());
		parent.fragment.getMessenger().showMessage("클립보드에 복사되었습니다.");
	}
}
