/*
 * A WebView that runs JavaScript, keeps navigation inside itself and links two page actions to the
 * listener: a file input starts a picker intent, and script that calls app.goBack() leads to
 * onBack. The page's file callback is held until handleActivityResult delivers the picker's
 * result. setAppWebViewListener must be called before a page uses either action.
 */
package kr.co.selreren.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: pages load inside it, their file inputs open a picker through the
 * listener, and script may call app.goBack().
 */
public class BaseWebView extends WebView {
    private AppWebViewListener listener;
    private ValueCallback<Uri[]> fileCallback;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load in this view instead of leaving the app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The callback is kept for handleActivityResult; returning true tells WebView that
                // the chooser is handled and the callback will be answered.
                fileCallback = callback;
                listener.onFileChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"));
                return true;
            }
        });
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void goBack() {
                listener.onBack();
            }
        }, "app");
    }

    public void setAppWebViewListener(AppWebViewListener listener) {
        this.listener = listener;
    }

    // the picker's result, handed to the page that asked for it
    public void handleActivityResult(int resultCode, Intent data) {
        if (fileCallback != null) {
            Uri uri = data == null ? null : data.getData();
            // The page gets a one-item array only for RESULT_OK with a uri, and null otherwise,
            // which cancels its choice; the callback is then cleared so it is answered only once.
            fileCallback.onReceiveValue(resultCode == Activity.RESULT_OK && uri != null ? new Uri[] {uri} : null);
            fileCallback = null;
        }
    }
}
