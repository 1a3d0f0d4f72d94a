/*
 * Click handler that only dismisses the dialog. showMessageDialog puts it on the OK button, so the
 * message expects no response.
 */
package kr.co.selreren.common;

import android.view.View;

import kr.co.selreren.widget.AlertDialogBuilder;

class DialogCloseListener implements View.OnClickListener {
    private final AlertDialogBuilder dialog;

    DialogCloseListener(AlertDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
