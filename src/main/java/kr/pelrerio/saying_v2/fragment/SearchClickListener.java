/*
 * Search button handler. An empty search box shows a prompt dialog and changes nothing; whitespace
 * alone does not count as empty. Otherwise the text becomes the fragment's keyword, the list
 * reloads from page 1 with the progress flag set, and the soft keyboard is hidden.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kr.co.selreren.common.DialogHelper;

class SearchClickListener implements View.OnClickListener {
	final SayingListFragment fragment;

	SearchClickListener(SayingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		String val = fragment.searchInput.getText().toString();

		if (val.equalsIgnoreCase("")) {
			DialogHelper.showMessageDialog(fragment.activity,
					"검색어를 입력해 주십시오.");
		} else {
			fragment.keyword = val;
			fragment.reload(true);
			InputMethodManager imm = (InputMethodManager) fragment.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(),
					0);
		}

	}
}
