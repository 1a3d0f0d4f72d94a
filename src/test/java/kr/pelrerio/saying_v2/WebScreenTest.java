/*
 * Robolectric tests of the web screen, opened with the frag extra "good" and the web_url,
 * web_param and method_type extras. For a GET, the app params and the page param must join the
 * URL, and for a POST they must form the body. The back key and the page's app bridge must step
 * back through history while there is history left. A file chooser result must reach the page's
 * callback.
 */
package kr.pelrerio.saying_v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Installs PostRecordingWebView for every WebView in this class's tests, which is what lets
 * Shadow.extract return that type.
 */
@Config(shadows = WebScreenTest.PostRecordingWebView.class)
public class WebScreenTest extends AppTestBase {
	private static final String PAGE = "http://web.example/page";
	private MainActivity activity;

	/**
	 * Robolectric's web view with what postUrl was asked to send kept.
	 */
	@Implements(WebView.class)
	public static class PostRecordingWebView extends ShadowWebView {
		/**
		 * The URL and body last passed to postUrl. Both stay null until a POST is made.
		 */
		String postedUrl;
		byte[] postedData;

		@Implementation
		protected void postUrl(String url, byte[] data) {
			postedUrl = url;
			postedData = data;
		}
	}

	/**
	 * A null param or method leaves that extra null. The first test shows a null method gives a
	 * GET.
	 */
	private WebView open(String url, String param, String method) {
		activity = launch(new Intent().putExtra("frag", "good").putExtra("web_url", url)
				.putExtra("web_param", param).putExtra("method_type", method));
		return activity.findViewById(R.id.webview);
	}

	@Test
	public void getJoinsTheAppParamsToTheUrl() {
		WebView web = open(PAGE, "a=1", null);
		// With no query in the URL, the app params follow a ?, and the page param comes after
		// them. With a query already present, the app params are appended after it with &.
		assertEquals(PAGE + "?" + appParams() + "&a=1", shadowOf(web).getLastLoadedUrl());
		assertFalse(loadingShown(activity));
		// A method_type of "get" in lower case must behave like the default.
		web = open(PAGE + "?x=1", null, "get");
		assertEquals(PAGE + "?x=1&" + appParams(), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void postSendsTheAppParamsAsTheBody() {
		// A POST goes to the bare URL, with the app params then the page param as its body,
		// encoded in the default charset.
		PostRecordingWebView web = Shadow.extract(open(PAGE, "a=1", "post"));
		assertEquals(PAGE, web.postedUrl);
		assertArrayEquals((appParams() + "&a=1").getBytes(), web.postedData);
	}

	// the key as the web view hands it to its key listener
	private static boolean pressBack(WebView web) {
		// Reads the key listener through View's internal fields mListenerInfo and mOnKeyListener,
		// since View has no getter for it. This depends on those framework field names.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		// Returns whether the listener consumed the back key.
		return keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyAndPageStepBackWhileTheyCan() throws Exception {
		WebView web = open(PAGE, null, null);
		// Three pushed entries leave the view on page 3, so one back must land on page 2.
		shadowOf(web).pushEntryToHistory("http://web.example/1");
		shadowOf(web).pushEntryToHistory("http://web.example/2");
		shadowOf(web).pushEntryToHistory("http://web.example/3");
		assertTrue(pressBack(web));
		assertEquals("http://web.example/2", web.getOriginalUrl());

		// The object the page sees as app. goBack is called from another thread, as JavaScript
		// bridge calls arrive off the main thread, and the wait gives the main thread time to step
		// back.
		Object page = shadowOf(web).getJavascriptInterface("app");
		Thread bridge = new Thread(() -> ReflectionHelpers.callInstanceMethod(page, "goBack"));
		bridge.start();
		bridge.join();
		waitFor(() -> "http://web.example/1".equals(web.getOriginalUrl()));
		// On the first entry the listener must no longer consume back, so the key falls through.
		assertFalse(pressBack(web));
	}

	@Test
	public void filePickerResultReachesThePage() {
		WebView web = open(PAGE, null, null);
		AtomicReference<Uri[]> picked = new AtomicReference<>();
		// Calls the chrome client's onShowFileChooser with a callback that stores the picked URIs.
		// The activity must then start a picker with request code 1 and pass the result's data
		// back as a one-element array.
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		Uri file = Uri.parse("content://files/1");
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] {file}, picked.get());
	}
}
