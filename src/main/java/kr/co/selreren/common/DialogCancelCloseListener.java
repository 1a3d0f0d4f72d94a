/*
 * Cancel handler for the banner dialog. It only dismisses the dialog, calling no callback and
 * leaving the activity running.
 */
package kr.co.selreren.common;

import android.content.DialogInterface;

import kr.co.selreren.widget.AlertDialogBuilder;

class DialogCancelCloseListener implements DialogInterface.OnCancelListener {
    private final AlertDialogBuilder dialog;

    DialogCancelCloseListener(AlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
