/*
 * Binds rows and loads pages for the saying list's AppListView. getView fills a row from the item
 * at index and wires the row's zzim, copy and share buttons to that item. loadPage requests the
 * given page through the fragment with the progress flag set. onEvent does nothing.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

import kr.co.selreren.net.HttpRequest;
import kr.co.selreren.widget.AppListListener;
import kr.pelrerio.saying_v2.R;
import kr.pelrerio.saying_v2.holder.ViewHolder;
import kr.pelrerio.saying_v2.vo.SayingVo;

class SayingListAdapter implements AppListListener {
	final SayingListFragment fragment;

	SayingListAdapter(SayingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View getView(View row, int index) {

		SayingVo saying = (SayingVo) fragment.listView.getItem(index);

		ViewHolder holder;

		// An untagged row has its child views looked up into a new holder; otherwise the holder is
		// read back from the row's tag.
		if (row.getTag() == null) {
			holder = new ViewHolder();
			holder.wordView = row.findViewById(R.id.tv_saying);
			holder.sourceView = row.findViewById(R.id.tv_saying2);
			holder.zzimButton = row.findViewById(R.id.iv_btn1);
			holder.copyButton = row.findViewById(R.id.iv_btn2);
			holder.shareButton = row.findViewById(R.id.iv_btn3);

		} else {
			holder = (ViewHolder) row.getTag();
		}

		// A null item leaves the row unchanged, so the row keeps any text and listeners it already
		// had.
		if (saying != null) {

			holder.wordView.setText(saying.getPrb_word());
			// An empty source empties the source view, so a reused row keeps no earlier source.
			if (!saying.getPrb_source().equals("")) {
				holder.sourceView.setText("- " + saying.getPrb_source() + " -");
			} else {
				holder.sourceView.setText("");
			}

			holder.zzimButton.setOnClickListener(new ZzimAddItemListener(this,
					saying));
			holder.copyButton.setOnClickListener(new CopyItemListener(this,
					saying));
			holder.shareButton.setOnClickListener(new ShareItemListener(this,
					saying));

		}

		return row;
	}

	@Override
	public void loadPage(int index) {
		HttpRequest request = fragment.createRequest(index);
		fragment.request(true, request);
	}

	@Override
	public void onEvent(String str, int i) {
	}
}
