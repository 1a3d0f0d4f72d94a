package kr.pelrerio.saying_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import example.service.api.ApiServer;

import kr.co.selreren.AppBase;
import kr.co.selreren.util.AppInfo;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the server stand-in on 127.0.0.1 for each test and points the app's HTTP at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		// The port is read back from the server, so each test can run on its own.
		server = new ApiServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static MainActivity launch(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	// the pairs that the app adds to each of its requests
	public static String appParams() {
		return "appcode=saying_v2&appid=kr.pelrerio.saying_v2&uuid=&num=" + AppInfo.getNumber() + "&did="
				+ AppBase.getInstance().getPref("did") + "&lang=" + AppInfo.getLanguage() + "&ctr="
				+ AppInfo.getCountry() + "&appver=2.0";
	}

	// runs the main looper until the condition holds, while the app's requests go on in the background
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Idle runs before the time check, and the condition is checked only after that. Even a
		// condition already true costs one pass of sleep and idle.
		long end = System.currentTimeMillis() + 10000;
		do {
			Thread.sleep(5);
			idle();
			if (System.currentTimeMillis() > end) {
				// Throws, which ends the test; it does not return.
				fail("timed out");
			}
		} while (!condition.getAsBoolean());
	}

	protected static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String clipboard(Activity activity) {
		return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	// the text of the share chooser that the app started last
	protected static String sharedText(Activity activity) {
		// Each call takes the next started activity, so a second call sees the one after.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
	}

	// the first view under root, depth first, that matches
	protected static View find(View root, Predicate<View> match) {
		// The root itself is tested first, then its children in order. Returns null when nothing
		// matches.
		if (match.test(root)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected static View withText(View root, String text) {
		return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// whether the shown fragment's loading cover, laid over its content, is still up
	protected static boolean loadingShown(Activity activity) {
		ViewGroup root = (ViewGroup) activity.getFragmentManager().findFragmentById(R.id.container).getView();
		// Child 1 is the cover that showLoading adds after the content.
		return root.getChildAt(1).getVisibility() == View.VISIBLE;
	}
}
