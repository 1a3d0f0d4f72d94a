/*
 * Runs HTTP requests on the worker pool that SdkInitializer creates and reports each result on the
 * main thread. execute can show a progress dialog, send does the blocking GET or POST on a worker,
 * and a runnable posted to the main thread then dismisses the dialog. That runnable then either
 * shows the net-fail dialog or stores the body on the request and passes the request to the
 * callback. SdkInitializer.init must run before execute, and setCallback before an answer arrives,
 * because both are used as they are.
 */
package kr.co.selreren.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kr.co.selreren.common.DialogHelper;

/**
 * Sends requests off the main thread and hands each answer to the callback on the main thread.
 * A request that gets no answer, or not 200, shows the net-fail dialog instead.
 */
public class HttpManager {
    private final Activity activity;
    /**
     * Bound to the main looper, so dialogs and callbacks are touched only on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HttpCallback callback;

    public HttpManager(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * progress: true shows a progress indicator while the request runs.
     */
    public void execute(boolean progress, final HttpRequest request) {
        // The dialog is created on the calling thread before the task is queued; the worker only
        // carries the reference to the main-thread runnable that dismisses it.
        final ProgressDialog dialog = progress ? ProgressDialog.show(activity, null, null) : null;
        SdkInitializer.executor.execute(new Runnable() {
            @Override
            public void run() {
                final String body = send(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A null body stands for every failure that send reports: any thrown
                        // exception and any status other than 200.
                        if (body == null) {
                            DialogHelper.showNetFailDialog(activity);
                        } else {
                            request.response = body;
                            callback.onReceive(request);
                        }
                    }
                });
            }
        });
    }

    // the body, or null when the request failed
    private static String send(HttpRequest request) {
        try {
            // Only the exact lowercase "post" sends a form body; any other method is a GET with
            // the pairs in the query string, so url "u" with pairs "a=1" becomes "u?a=1", and with
            // no pairs the url is left unchanged.
            boolean post = request.method.equals("post");
            String query = request.params.toString();
            String url = post || query.isEmpty() ? request.url : request.url + "?" + query;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A non-200 status returns before the body is read, so error pages never reach the
            // callback.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        }
    }
}
