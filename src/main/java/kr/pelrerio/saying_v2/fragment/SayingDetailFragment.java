/*
 * Acts as the AppListView listener for ZzimListFragment. getView binds a SayingVo to a row's text
 * and its copy and share buttons, and loadPage sends the fragment's list request for the requested
 * page, whose answer comes back through ZzimListFragment.onResponse. onEvent ignores every event.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.co.selreren.widget.AppListListener;
import kr.pelrerio.saying_v2.R;
import kr.pelrerio.saying_v2.holder.ViewHolder;
import kr.pelrerio.saying_v2.vo.SayingVo;

/**
 * Fills rows and loads further pages for ZzimListFragment's AppListView. A saved row's save
 * button has no listener.
 */
class SayingDetailFragment implements AppListListener {
	final ZzimListFragment fragment;

	SayingDetailFragment(ZzimListFragment zzimlistfragment) {
		fragment = zzimlistfragment;
	}

	@Override
	public View getView(View row, int index) {

		// The list holds SayingVo objects from getBeanList, so the cast matches what
		// ZzimListFragment puts in.
		SayingVo saying = (SayingVo) fragment.listView.getItem(index);

		// A new holder is made on every bind, so the row's views are looked up each time, even for
		// a reused row.
		ViewHolder holder = new ViewHolder();
		holder.wordView = row.findViewById(R.id.tv_saying);
		holder.sourceView = row.findViewById(R.id.tv_saying2);
		holder.copyButton = row.findViewById(R.id.iv_btn2);
		holder.shareButton = row.findViewById(R.id.iv_btn3);

		holder.wordView.setText(saying.getPrb_word());
		// The source is framed by dashes, so "abc" is shown as "- abc -".
		holder.sourceView.setText("- " + saying.getPrb_source() + " -");
		holder.copyButton.setOnClickListener(new SayingCopyListener(this, saying));
		holder.shareButton.setOnClickListener(new SayingShareListener(this, saying));

		return row;
	}

	@Override
	public void loadPage(int index) {
		fragment.request(true, fragment.createRequest(index));
	}

	@Override
	public void onEvent(String str, int i) {
	}
}
