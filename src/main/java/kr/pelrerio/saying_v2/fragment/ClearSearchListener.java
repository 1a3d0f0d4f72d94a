/*
 * Click handler that clears the stored keyword and the search box, then reloads page 1 with the
 * progress flag set.
 */
package kr.pelrerio.saying_v2.fragment;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
	final SayingListFragment fragment;

	ClearSearchListener(SayingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.keyword = "";
		fragment.searchInput.setText("");
		fragment.reload(true);
	}
}
