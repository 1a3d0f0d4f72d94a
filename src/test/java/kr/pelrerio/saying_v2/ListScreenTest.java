/*
 * Robolectric tests of the list screen, opened through the frag extra "list". They cover paging as
 * the last row comes into view, keyword search by button and by keyboard, the empty-search
 * message, the clear button, and each row's save, copy and share buttons. Rows come from the stub
 * server ten at a time. Counts of 10, 20 and 25 are therefore successive pages, the third page
 * holding the last five sayings.
 */
package kr.pelrerio.saying_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import kr.pelrerio.saying_v2.vo.SayingVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ListScreenTest extends AppTestBase {
	/**
	 * The first saying in the server's data, as {id, word, source}. The unfiltered list starts
	 * with it.
	 */
	private static final String[] FIRST = {"101", "천 리 길도 한 걸음부터", "속담"};
	private MainActivity activity;
	private ListView list;

	private void openList() throws InterruptedException {
		activity = launch(new Intent().putExtra("frag", "list"));
		// The list view is reached as the first child of the content container, not by its own id.
		list = (ListView) ((ViewGroup) activity.findViewById(R.id.lay_contents)).getChildAt(0);
		waitFor(() -> list.getCount() == 10);
	}

	private void search(String keyword, int found) throws InterruptedException {
		((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
		activity.findViewById(R.id.iv_search).performClick();
		waitFor(() -> list.getCount() == found);
	}

	@Test
	public void pagesLoadAsTheUserReachesTheLastRow() throws Exception {
		openList();
		assertFalse(loadingShown(activity));
		// Selecting the last row of the first page loads the next page, so 10 rows become 20. Row
		// 10 is id 111, the eleventh id counting from 101.
		list.setSelection(9);
		waitFor(() -> list.getCount() == 20);
		assertEquals("111", ((SayingVo) list.getItemAtPosition(10)).getPrb_id());
		list.setSelection(19);
		// The third page adds the remaining five sayings, 25 in all.
		waitFor(() -> list.getCount() == 25);
		// the list hands a row that shows a source to the saying at index 7, which has none
		View row = list.getAdapter().getView(7, list.getChildAt(0), list);
		assertEquals("", text(row, R.id.tv_saying2));
	}

	@Test
	public void searchByButtonAndByKeyboardShowsOnlyMatches() throws Exception {
		openList();
		// Three sayings match this name, and the first row shows its source wrapped in dashes.
		search("프랭클린", 3);
		assertEquals("- 벤저민 프랭클린 -", text(list.getChildAt(0), R.id.tv_saying2));
		EditText input = activity.findViewById(R.id.et_search);
		input.setText("공자");
		// Sending IME_ACTION_SEARCH to the field must search just as the icon does.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.getCount() == 1);
		// The row text is waited for separately from the count.
		waitFor(() -> text(list.getChildAt(0), R.id.tv_saying2).equals("- 공자 -"));
	}

	@Test
	public void emptySearchOnlyShowsAMessage() throws Exception {
		openList();
		// Tapping search with an empty field must only show an alert. After it closes, the list is
		// still the first page of ten, starting with FIRST.
		activity.findViewById(R.id.iv_search).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog.getWindow().getDecorView();
		assertTrue(withText(root, "검색어를 입력해 주십시오.") != null);
		withText(root, "확인").performClick();
		assertFalse(dialog.isShowing());
		idle();
		assertEquals(10, list.getCount());
		assertEquals(FIRST[1], text(list.getChildAt(0), R.id.tv_saying));
	}

	@Test
	public void clearDropsTheKeywordAndReloads() throws Exception {
		openList();
		search("프랭클린", 3);
		// The refresh icon must empty the field and reload the unfiltered first page.
		activity.findViewById(R.id.iv_btn_re).performClick();
		waitFor(() -> list.getCount() == 10);
		assertEquals("", text(activity, R.id.et_search));
		assertEquals(FIRST[1], text(list.getChildAt(0), R.id.tv_saying));
	}

	@Test
	public void rowButtonsSaveCopyAndShareTheirSaying() throws Exception {
		openList();
		View row = list.getChildAt(0);
		row.findViewById(R.id.iv_btn1).performClick();
		waitForToast("찜 목록에 저장되었습니다.");
		row.findViewById(R.id.iv_btn2).performClick();
		// Copy puts the word and the dashed source on the clipboard. Share, checked next, adds the
		// share link after a newline and a space.
		assertEquals(FIRST[1] + "\n- " + FIRST[2] + " -", clipboard(activity));
		row.findViewById(R.id.iv_btn3).performClick();
		assertEquals(FIRST[1] + "\n- " + FIRST[2] + " -\n http://share.example/u", sharedText(activity));
	}
}
