package kr.pelrerio.saying_v2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/**
 * The start: launches MainActivity in Robolectric against the server stand-in and prints what the
 * today screen shows. Run it with the README's start command; the test run leaves it out.
 */
public class AppLauncher extends AppTestBase {

	@Test
	public void run() throws Exception {
		// An intent with no extras makes MainActivity show the today screen.
		MainActivity activity = launch(new Intent());
		// Fails after waitFor's 10 seconds if the saying text never appears.
		waitFor(() -> text(activity, R.id.tv_saying).length() > 0);
		System.out.println("MainActivity shows: " + shadowOf(activity.getWindow().getDecorView()).innerText());
	}
}
