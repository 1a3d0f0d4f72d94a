/*
 * Robolectric tests of the start screen, which shows one saying at a time: the day's saying on
 * launch, next and previous, save, copy and share. Expected texts are read from the stub server's
 * own data, so the tests hold on any day of the year.
 */
package kr.pelrerio.saying_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;

public class TodayScreenTest extends AppTestBase {
	/**
	 * Suffix that share adds after the saying on this screen; copy leaves it off.
	 */
	private static final String LINK = "\n http://share.example/u";

	private MainActivity openToday() throws InterruptedException {
		MainActivity activity = launch(new Intent());
		// These tests treat the screen as ready once the saying text is non-empty.
		waitFor(() -> text(activity, R.id.tv_saying).length() > 0);
		return activity;
	}

	/**
	 * Gives the saying that lies by steps from from, in the ring of ids 101 to 125. From 125 with
	 * by 1: (24 + 25 + 1) % 25 = 0, which is id 101. From 101 with by -1: 24, which is id 125.
	 * Adding 25 keeps the sum non-negative when by is -1.
	 */
	private String[] step(String[] from, int by) {
		return server.find(String.valueOf(101 + (Integer.parseInt(from[0]) - 101 + 25 + by) % 25));
	}

	@Test
	public void startShowsTheSayingOfTheDay() throws Exception {
		MainActivity activity = openToday();
		String[] today = server.sayingOfTheDay();
		assertEquals(today[1], text(activity, R.id.tv_saying));
		assertEquals("- " + today[2] + " -", text(activity, R.id.tv_saying2));
		assertFalse(loadingShown(activity));
	}

	@Test
	public void nextAndPrevLoadTheNeighbouringSayings() throws Exception {
		MainActivity activity = openToday();
		String[] today = server.sayingOfTheDay();
		// iv_btn5 moves to the next saying and iv_btn4 to the previous one. Next, then previous
		// twice, ends one before the day's saying.
		activity.findViewById(R.id.iv_btn5).performClick();
		waitFor(() -> text(activity, R.id.tv_saying).equals(step(today, 1)[1]));
		activity.findViewById(R.id.iv_btn4).performClick();
		waitFor(() -> text(activity, R.id.tv_saying).equals(today[1]));
		activity.findViewById(R.id.iv_btn4).performClick();
		waitFor(() -> text(activity, R.id.tv_saying).equals(step(today, -1)[1]));
		assertEquals("- " + step(today, -1)[2] + " -", text(activity, R.id.tv_saying2));
	}

	@Test
	public void saveShowsTheServersMessage() throws Exception {
		MainActivity activity = openToday();
		activity.findViewById(R.id.iv_btn1).performClick();
		waitForToast("찜 목록에 저장되었습니다.");
		// Saving the same saying a second time must show the server's already-saved message
		// instead.
		activity.findViewById(R.id.iv_btn1).performClick();
		waitForToast("이미 찜한 명언입니다.");
	}

	@Test
	public void copyPutsTheSayingOnTheClipboard() throws Exception {
		MainActivity activity = openToday();
		String[] today = server.sayingOfTheDay();
		activity.findViewById(R.id.iv_btn2).performClick();
		// On this screen the clipboard gets the word and dashed source without the link.
		assertEquals(today[1] + "\n- " + today[2] + " -", clipboard(activity));
		waitForToast("클립보드에 복사되었습니다.");
	}

	@Test
	public void shareOpensTheChooserWithTheLink() throws Exception {
		MainActivity activity = openToday();
		String[] today = server.sayingOfTheDay();
		activity.findViewById(R.id.iv_btn3).performClick();
		assertEquals(today[1] + "\n- " + today[2] + " -" + LINK, sharedText(activity));
	}
}
