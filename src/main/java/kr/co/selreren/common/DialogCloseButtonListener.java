/*
 * Close-button handler for the banner dialog. It dismisses the dialog and reports nothing anywhere
 * else.
 */
package kr.co.selreren.common;

import android.view.View;

import kr.co.selreren.widget.AlertDialogBuilder;

class DialogCloseButtonListener implements View.OnClickListener {
    private final AlertDialogBuilder dialog;

    DialogCloseButtonListener(AlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
