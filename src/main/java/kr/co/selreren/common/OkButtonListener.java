/*
 * OK-button handler for showAlertDialog. It dismisses, then reports "ok" with empty data. Unlike
 * the close and cancel listeners it passes null as the dialog, so callbacks must not rely on that
 * argument.
 */
package kr.co.selreren.common;

import android.view.View;

import kr.co.selreren.widget.AlertDialogBuilder;

class OkButtonListener implements View.OnClickListener {
    private final AlertDialogBuilder dialog;
    private final AlertCallback callback;

    OkButtonListener(AlertDialogBuilder dialog, AlertCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onResult(null, "ok", "");
    }
}
