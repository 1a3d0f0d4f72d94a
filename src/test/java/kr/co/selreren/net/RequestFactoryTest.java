/*
 * Checks the ids, the POST method, the urls and the encoded pairs of the requests that
 * SayingRequestFactory builds. assertRequest compares the whole params string: first the basic
 * pairs from AppTestBase.appParams(), then each request's own pairs, which start with '&' because
 * addParam puts it before every pair after the first.
 */
package kr.co.selreren.net;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import kr.co.selreren.common.SayingRequestFactory;
import kr.pelrerio.saying_v2.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestFactoryTest {
	private static final String HOST = "http://api.service.example/v2/";
	private final SayingRequestFactory factory = SayingRequestFactory.getInstance();

	private static void assertRequest(String id, String url, String params, HttpRequest request) {
		assertEquals(id, request.getId());
		assertEquals("post", request.method);
		assertEquals(url, request.url);
		// Comparing the full string also checks the order of the pairs, not only which pairs are
		// present.
		assertEquals(AppTestBase.appParams() + params, request.params.toString());
	}

	@Test
	public void requestsNoScreenSendsCarryTheBasicPairsAndTheirOwn() {
		assertRequest("GCM_CHECK", HOST + "gcm_check.html", "&regid=r1", factory.gcmCheckRequest("r1"));
		assertRequest("GCM_REG", HOST + "gcm.html", "&ort=o&gcmver=1&pmodel=" + Build.MODEL.replace(' ', '+')
				+ "&osv=" + Build.VERSION.RELEASE + "&regid=r1&project=YOUR_GCM_SENDER_ID",
				factory.gcmRegRequest("o", "t", "r1"));
		// This is URLEncoder's output: "a=b c" becomes "a%3Db+c", and a non-ASCII value becomes
		// its UTF-8 bytes in percent form.
		assertRequest("APP_REF", HOST + "referrer.html", "&uuid=u&referrer=a%3Db+c&utm_source=s&utm_medium=m"
				+ "&utm_term=t&utm_content=c&utm_campaign=%EC%BA%A0",
				factory.appReferrerRequest("u", "a=b c", "s", "m", "t", "c", "캠"));
		// An empty suffix means the banner request carries only the basic pairs.
		assertRequest("APP_BANNER", HOST + "banner.html", "", factory.bannerRequest());
	}
}
