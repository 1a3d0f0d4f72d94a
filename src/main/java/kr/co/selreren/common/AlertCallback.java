/*
 * Receives dialog results as an event name ("ok", "close" or "cancel") and a data string.
 */
package kr.co.selreren.common;

import android.app.Dialog;

public interface AlertCallback {
    void onResult(Dialog dialog, String event, String data);
}
