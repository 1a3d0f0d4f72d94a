/*
 * Close-button handler for showAlertDialog. It dismisses the dialog first, then reports "close"
 * with empty data and the builder's dialog to the callback.
 */
package kr.co.selreren.common;

import android.view.View;

import kr.co.selreren.widget.AlertDialogBuilder;

class CloseButtonListener implements View.OnClickListener {
    private final AlertDialogBuilder dialog;
    private final AlertCallback callback;

    CloseButtonListener(AlertDialogBuilder dialog, AlertCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.onResult(dialog.getDialog(), "close", "");
    }
}
