/*
 * Robolectric tests of the app's dialogs: the network-failure dialog, the alert dialog in its
 * text, image and web forms, the alert that back cannot dismiss, and the banner dialog. Each test
 * launches MainActivity and makes DialogHelper or HttpManager show a dialog. It then finds and
 * clicks views by their text inside the newest dialog's decor view, reached through shown(). Alert
 * listeners append to the events field, so its order follows the order of the clicks and cancels.
 */
package kr.pelrerio.saying_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import kr.co.selreren.AppBase;
import kr.co.selreren.common.DialogHelper;
import kr.co.selreren.common.SayingRequestFactory;
import kr.co.selreren.net.HttpManager;
import kr.co.selreren.net.JsonData;
import kr.co.selreren.util.AppInfo;
import kr.co.selreren.vo.AlertVo;
import kr.co.selreren.vo.AppBanVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogTest extends AppTestBase {
	/**
	 * Holds the event string each alert listener receives. JUnit 4 builds a new test instance for
	 * each test method, so every test starts with an empty list.
	 */
	private final List<String> events = new ArrayList<>();

	/**
	 * Turns a JSON literal into a bean of the given class through JsonData, so each test states
	 * only the fields it needs.
	 */
	private static <T> T bean(String json, Class<T> type) {
		return new JsonData(json).getBean(type);
	}

	/**
	 * Root view of the most recently shown dialog. Each lookup therefore targets whatever dialog
	 * the last step opened, and a later dialog replaces it.
	 */
	private static View shown() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	// a small PNG file, as an image url
	private static String imageUrl() throws Exception {
		// A real image file is written because the dialogs load the picture from a URL. Its
		// 40-pixel width lets the image test see the bitmap come out at a different, fixed width.
		File file = File.createTempFile("banner", ".png");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.toURI().toString();
	}

	/**
	 * Returns the first view in the latest dialog that is an instance of the class, using the base
	 * class's find with a predicate.
	 */
	private static View shownOfType(Class<?> type) {
		return find(shown(), type::isInstance);
	}

	@Test
	public void failedRequestsShowTheNetFailDialogThatFinishes() throws Exception {
		// Stopping the server first makes the launch's requests fail. That failure must bring up
		// the dialog with the failure message, and its OK button must finish the activity.
		server.stop();
		MainActivity activity = launch(new Intent());
		waitFor(() -> ShadowDialog.getLatestDialog() != null && withText(shown(), "네트워크 연결에 실패했습니다.") != null);
		withText(shown(), "확인").performClick();
		assertTrue(activity.isFinishing());

		// With the server back, a banner request made directly on a second activity is expected to
		// show a new dialog. Cancelling that dialog, rather than clicking a button, must also
		// finish the activity.
		startServer();
		MainActivity other = launch(new Intent());
		// Kept so the wait below can tell a newly shown dialog from one left by the launch.
		Dialog before = ShadowDialog.getLatestDialog();
		new HttpManager(other).execute(false, SayingRequestFactory.getInstance().bannerRequest());
		waitFor(() -> ShadowDialog.getLatestDialog() != before);
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertTrue(other.isFinishing());
	}

	@Test
	public void alertDialogReportsOkCloseAndCancel() throws Exception {
		MainActivity activity = launch(new Intent());
		// Both ok and close are set, so both buttons show. The three dialogs are ended by OK, by
		// Close and by cancel(), and the listener must report ok, close and cancel in that order.
		AlertVo vo = bean("{title:'T', type:'text', message:'M', ok:'y', close:'y'}", AlertVo.class);
		DialogHelper.showAlertDialog(activity, vo, (dialog, event, data) -> events.add(event));
		assertTrue(withText(shown(), "T") != null && withText(shown(), "M") != null);
		withText(shown(), "확인").performClick();
		DialogHelper.showAlertDialog(activity, vo, (dialog, event, data) -> events.add(event));
		withText(shown(), "닫기").performClick();
		DialogHelper.showAlertDialog(activity, vo, (dialog, event, data) -> events.add(event));
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals(List.of("ok", "close", "cancel"), events);

		// With no close field the alert must show no Close button, and a null listener must not
		// stop it from showing.
		DialogHelper.showAlertDialog(activity, bean("{message:'M', ok:'y'}", AlertVo.class), null);
		assertNull(withText(shown(), "닫기"));
	}

	@Test
	public void alertDialogShowsAnImageOrAPage() throws Exception {
		MainActivity activity = launch(new Intent());
		// An image alert carries the image URL in message. The loaded bitmap must be 280 dp wide
		// although the file is 40 pixels wide, so the dialog rescales it.
		DialogHelper.showAlertDialog(activity, bean("{type:'image', message:'" + imageUrl() + "', ok:'y'}", AlertVo.class), null);
		ImageView image = (ImageView) shownOfType(ImageView.class);
		// The image arrives asynchronously, so the test waits for a drawable before checking its
		// width.
		waitFor(() -> image.getDrawable() != null);
		assertEquals(AppInfo.dpToPx(280), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

		// A web alert loads the URL given as message into a WebView, and Robolectric's shadow
		// reports the last URL loaded.
		DialogHelper.showAlertDialog(activity, bean("{type:'web', message:'http://web.example/a', ok:'y'}", AlertVo.class), null);
		assertEquals("http://web.example/a", shadowOf((WebView) shownOfType(WebView.class)).getLastLoadedUrl());
	}

	@Test
	public void notCancelableAlertIgnoresBackAndReportsItsButtons() throws Exception {
		MainActivity activity = launch(new Intent());
		AlertVo vo = bean("{type:'text', message:'M', ok:'y', close:'y'}", AlertVo.class);
		// The not-cancelable variant must stay open when back is pressed and still report ok and
		// close from its buttons.
		DialogHelper.showAlertDialogNotCancelable(activity, vo, (dialog, event, data) -> events.add(event));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		withText(shown(), "확인").performClick();
		// The lambda parameter is named d because the local variable dialog is already in scope.
		DialogHelper.showAlertDialogNotCancelable(activity, vo, (d, event, data) -> events.add(event));
		withText(shown(), "닫기").performClick();
		assertEquals(List.of("ok", "close"), events);
	}

	@Test
	public void bannerOpensItsLinkAndTheCheckBoxKeepsTheFlag() throws Exception {
		MainActivity activity = launch(new Intent());
		String url = imageUrl();
		ArrayList<AppBanVo> banners = new ArrayList<>();
		// Both banners use the same image. The first has a link and the second an empty one, which
		// must leave the second image without a click listener.
		banners.add(bean("{txt:'" + url + "', link:'http://ad.example/1'}", AppBanVo.class));
		banners.add(bean("{txt:'" + url + "', link:''}", AppBanVo.class));
		DialogHelper.showBannerDialog(activity, "ban_flag", banners);
		// The banner images share one parent, found from the first ImageView in the dialog.
		// Children 0 and 1 follow the order of the list.
		ViewGroup images = (ViewGroup) shownOfType(ImageView.class).getParent();
		waitFor(() -> ((ImageView) images.getChildAt(1)).getDrawable() != null);
		images.getChildAt(0).performClick();
		// Robolectric records started activities instead of launching them. Clicking the linked
		// image must have started an ACTION_VIEW intent for its link.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://ad.example/1", opened.getDataString());
		assertFalse(images.getChildAt(1).hasOnClickListeners());

		// Checking the box must store the did pref's value under the key passed to
		// showBannerDialog. Unchecking must store an empty string there.
		CheckBox check = (CheckBox) withText(shown(), "다시 보지 않기");
		check.performClick();
		assertEquals(AppBase.getInstance().getPref("did"), AppBase.getInstance().getPref("ban_flag"));
		check.performClick();
		assertEquals("", AppBase.getInstance().getPref("ban_flag"));
	}
}
