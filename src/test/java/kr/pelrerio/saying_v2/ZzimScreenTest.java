/*
 * Robolectric tests of the zzim screen, filled by first saving sayings from the start screen. They
 * cover a saved saying showing there, its rows' copy and share buttons, and a second page once
 * more than ten are saved. The stub server keeps saved sayings per did in memory, so each test
 * builds its own list.
 */
package kr.pelrerio.saying_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ZzimScreenTest extends AppTestBase {
	private MainActivity activity;

	// saves the day's saying and the count - 1 after it from the today screen
	private void saveFromToday(int count) throws InterruptedException {
		activity = launch(new Intent());
		waitFor(() -> text(activity, R.id.tv_saying).length() > 0);
		for (int i = 0; i < count; i++) {
			activity.findViewById(R.id.iv_btn1).performClick();
			waitForToast("찜 목록에 저장되었습니다.");
			// Clears the recorded toasts so the next wait for the same message sees a new toast
			// rather than this one.
			ShadowToast.reset();
			String shown = text(activity, R.id.tv_saying);
			activity.findViewById(R.id.iv_btn5).performClick();
			// The loop moves on only once the text changes. Each save therefore hits a different
			// saying, and none is refused as already saved.
			waitFor(() -> !text(activity, R.id.tv_saying).equals(shown));
		}
	}

	private ListView openZzim(int rows) throws InterruptedException {
		// btn_zzim opens the screen. The content container is looked up only after it exists.
		activity.findViewById(R.id.btn_zzim).performClick();
		waitFor(() -> activity.findViewById(R.id.lay_contents) != null);
		ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.lay_contents)).getChildAt(0);
		// Also waits for child views, so callers can read a row straight away.
		waitFor(() -> list.getCount() == rows && list.getChildCount() > 0);
		return list;
	}

	@Test
	public void aSavedSayingShowsOnTheZzimScreen() throws Exception {
		saveFromToday(1);
		View row = openZzim(1).getChildAt(0);
		assertFalse(loadingShown(activity));
		assertEquals(server.sayingOfTheDay()[1], text(row, R.id.tv_saying));
	}

	@Test
	public void zzimRowsCopyWithTheLinkAndShareWithout() throws Exception {
		saveFromToday(1);
		View row = openZzim(1).getChildAt(0);
		String[] today = server.sayingOfTheDay();
		row.findViewById(R.id.iv_btn2).performClick();
		// Unlike the start and list screens, copy here adds the share link and share leaves it
		// off.
		assertEquals(today[1] + "\n- " + today[2] + " -\n http://share.example/u", clipboard(activity));
		waitForToast("클립보드에 복사되었습니다.");
		row.findViewById(R.id.iv_btn3).performClick();
		assertEquals(today[1] + "\n- " + today[2] + " -", sharedText(activity));
	}

	@Test
	public void moreThanAPageLoadsTheSecondPage() throws Exception {
		// Eleven saves fill one ten-row page plus one more. Selecting row 9 must load the second
		// page with the eleventh.
		saveFromToday(11);
		ListView list = openZzim(10);
		list.setSelection(9);
		waitFor(() -> list.getCount() == 11);
	}
}
