package kr.co.selreren.net;

/**
 * Gets each request back on the main thread once its answer has arrived.
 */
public interface HttpCallback {
    /**
     * Called only for answers with status 200; every other outcome shows the net-fail dialog
     * instead.
     */
    void onReceive(HttpRequest request);
}
