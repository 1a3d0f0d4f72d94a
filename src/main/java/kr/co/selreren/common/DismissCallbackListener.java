/*
 * Cancel handler for showAlertDialogNotCancelable. Like CancelCallbackListener, it reports
 * "cancel" with empty data and the builder's dialog, and dismisses nothing itself.
 */
package kr.co.selreren.common;

import android.content.DialogInterface;

import kr.co.selreren.widget.AlertDialogBuilder;

class DismissCallbackListener implements DialogInterface.OnCancelListener {
    private final AlertCallback callback;
    private final AlertDialogBuilder dialog;

    DismissCallbackListener(AlertCallback callback, AlertDialogBuilder dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        callback.onResult(dialog.getDialog(), "cancel", "");
    }
}
