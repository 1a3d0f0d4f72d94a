/*
 * Shows a web page in a BaseWebView, configured from the fragment's arguments. onCreate reads act,
 * web_url, web_param and method_type and builds an HttpManager. onActivityCreated shows the
 * loading view, wires the web view's event and key listeners, and calls buildParams. buildParams
 * joins app and device details with the page parameters and then calls loadUrl. goBack is what
 * WebHandler calls for message 1.
 */
package kr.pelrerio.saying_v2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.selreren.AppBase;
import kr.co.selreren.activity.LoadingFragment;
import kr.co.selreren.net.HttpCallback;
import kr.co.selreren.net.HttpManager;
import kr.co.selreren.util.AppInfo;
import kr.co.selreren.util.AppLog;
import kr.co.selreren.widget.BaseWebView;
import kr.pelrerio.saying_v2.R;

import org.apache.http.util.EncodingUtils;

public class WebFragment extends LoadingFragment {

	HttpManager network;

	Activity activity;
	private View contentView;

	private String act = "";
	private String webUrl = "";
	private String webParam = "";
	private String methodType = "";
	private String urlParams = "";
	private String baseParams = "";

	private boolean loaded = false;

	private BaseWebView webView;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new WebHandler(this);

	public void goBack() {
		// When there is no history, nothing happens.
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	public static WebFragment create(Bundle bundle) {

		WebFragment fragment = new WebFragment();
		fragment.setArguments(bundle);

		return fragment;

	}

	public void buildParams() {

		// The app and device fields always come first, in this fixed order, joined by &.
		baseParams = "appcode=saying_v2&appid=" + AppBase.getInstance().getPackageName() + "&uuid=" + AppBase.getInstance().getPref("uuid") + "&num="
				+ AppInfo.getNumber() + "&did=" + AppBase.getInstance().getPref("did") + "&lang=" + AppInfo.getLanguage() + "&ctr=" + AppInfo.getCountry() + "&appver=" + AppInfo.getAppVersion();

		urlParams = baseParams;

		// Example: a base ending in "&appver=3" plus a webParam of "a=1" gives "...&appver=3&a=1";
		// an empty webParam leaves the base as it is.
		if (!webParam.equals("")) {
			if (!urlParams.equals("")) {
				urlParams += "&";
			}
			urlParams += webParam;
		}

		loadUrl();

	}

	public void loadUrl() {
		AppLog.log("web_url::" + webUrl);
		AppLog.log("url_params::" + urlParams);

		// For "post", urlParams is sent as the UTF-8 request body; any other method type appends
		// the parameters to the address instead.
		if (methodType.equals("post")) {
			webView.postUrl(webUrl, EncodingUtils.getBytes(urlParams, "UTF-8"));
			AppLog.log(webUrl);
			AppLog.log(urlParams);
		} else {
			if (urlParams.equals("")) {
				webView.loadUrl(webUrl);
				AppLog.log(webUrl);
			} else {
				// A '?' after the first character means the address already has a query, so the
				// parameters join with &; otherwise '?' starts the query. For example, "a/b?x=1"
				// plus "p=2" loads "a/b?x=1&p=2".
				if (webUrl.indexOf("?") > 0) {
					webView.loadUrl(webUrl + "&" + urlParams);
					AppLog.log(webUrl + "&" + urlParams);
				} else {
					webView.loadUrl(webUrl + "?" + urlParams);
					AppLog.log(webUrl + "?" + urlParams);
				}

			}
		}

		finishLoading();

	}

	public void finishLoading() {
		try {
			hideLoading(true); // 화면 로딩 해제
		} catch (Exception e) {
			AppLog.log("loading fragment 오류");
		}
	}

	HttpCallback responseListener = new WebResponseListener(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		showLoading(contentView); // 화면 로딩중 출력

		webView = contentView.findViewById(R.id.webview);
		webView.setAppWebViewListener(new WebViewEventListener(this));

		webView.setOnKeyListener(new WebKeyListener(this));
		buildParams();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		// Results for request code 1 go to the web view; results for any other code are ignored.
		case 1:
			webView.handleActivityResult(resultCode, data);
			break;
		default:
			break;
		}

	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(this.activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getArguments();

		act = extras.getString("act");
		webUrl = extras.getString("web_url");
		webParam = extras.getString("web_param");
		methodType = extras.getString("method_type");

		// A missing argument becomes an empty string, and a missing method becomes "get", so the
		// later equals calls never see null.
		if (act == null) {
			act = "";
		}

		if (webUrl == null) {
			webUrl = "";
		}

		if (webParam == null) {
			webParam = "";
		}

		if (methodType == null) {
			methodType = "get";
		}

		network = new HttpManager(activity);
		network.setCallback(responseListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		contentView = inflater.inflate(R.layout.mh_webview, null);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
