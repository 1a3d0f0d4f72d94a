package kr.co.selreren.net;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the net layer once for the app: the worker threads that HttpManager and ImageLoader use.
 */
public class SdkInitializer {
    static ExecutorService executor;

    public static void init(Application app) {
        // A cached pool starts a thread for each task that finds none idle, so requests and image
        // loads never wait in a queue.
        executor = Executors.newCachedThreadPool();
    }
}
