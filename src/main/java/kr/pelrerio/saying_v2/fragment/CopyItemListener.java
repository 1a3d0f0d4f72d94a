/*
 * Click handler for one list row. It copies that row's saying to the list fragment's clipboard as
 * the word, a newline and then "- source -", and shows a confirmation message.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.pelrerio.saying_v2.vo.SayingVo;

class CopyItemListener implements View.OnClickListener {
	private final SayingVo saying;
	final SayingListAdapter adapter;

	CopyItemListener(SayingListAdapter adapter, SayingVo saying) {
		this.adapter = adapter;
		this.saying = saying;
	}

	@Override
	public void onClick(View view) {
		adapter.fragment.clipboard.setText((new StringBuilder(String
				.valueOf(saying.getPrb_word()))).append("\n- ")
				.append(saying.getPrb_source()).append(" -").toString());
		adapter.fragment.getMessenger().showMessage("클립보드에 복사되었습니다.");
	}
}
