/*
 * Keyboard action handler for the search box that repeats SearchClickListener's logic, but only
 * for the IME search action. Empty text shows a prompt dialog; any other text becomes the keyword,
 * reloads the list and hides the keyboard.
 */
package kr.pelrerio.saying_v2.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kr.co.selreren.common.DialogHelper;

class SearchEditorListener implements TextView.OnEditorActionListener {
	final SayingListFragment fragment;

	SearchEditorListener(SayingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int action, KeyEvent event) {
		if (action == EditorInfo.IME_ACTION_SEARCH) {
			String val = fragment.searchInput.getText().toString();

			if (val.equalsIgnoreCase("")) {
				DialogHelper.showMessageDialog(fragment.activity,
						"검색어를 입력해 주십시오.");
			} else {
				fragment.keyword = val;
				fragment.reload(true);
				InputMethodManager imm = (InputMethodManager) fragment.activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						fragment.searchInput.getWindowToken(), 0);
			}
		}
		// Returning false for every action reports it as not consumed, so the editor's default
		// handling still runs.
		return false;
	}
}
