package kr.co.selreren.widget;

import android.content.Intent;

/**
 * What a BaseWebView asks of its screen.
 */
public interface AppWebViewListener {
    // start the picker for a page's file input; its result comes back through handleActivityResult
    void onFileChooser(Intent intent);

    // the page asked to step back; called off the main thread
    void onBack();
}
